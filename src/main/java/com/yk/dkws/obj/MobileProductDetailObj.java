/*
 * Serializable holder for one product's detail data: identity, texts, prices, images, video, shop
 * data, favourite and salable flags, variant lists, and three blocks of start time, remain time
 * and counts labelled promotion, group and instant. Apart from the lazy list getters, each
 * accessor just stores or returns a field with no checks. Some fields are reached through two
 * accessor pairs: name through getName and getProduct_name, cover_img through getCover_img and
 * getProduct_image, ninePhotos through getNinePhotos and getWechat_images, and is_fav through
 * is_fav() and getIs_fav(). Writing through either pair changes what the other reads.
 */
package com.yk.dkws.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class MobileProductDetailObj implements Serializable {
    /**
     * Separate from product_id below; each has its own accessors, and neither is derived from the
     * other.
     */
    protected String id;

    protected String product_id;

    protected String title;

    protected String url;

    /**
     * Distinct from url above; setUrl and setProduct_url write different fields.
     */
    protected String product_url;

    protected String content;

    /**
     * A String stored and returned as given; nothing in this class branches on it.
     */
    protected String type;

    /**
     * One of several price fields: product_price, retail_price, price and price_range are Strings,
     * while original_price is an int, and none is computed from another here.
     */
    protected String product_price;

    protected String download_time;

    protected String product_category_name;

    protected String shop_id;

    protected String shop_name;

    protected String shop_logo;

    /**
     * Read through isShop_is_fav, while is_fav below has both is_fav() and getIs_fav(); the two
     * flags are independent and default to false.
     */
    protected boolean shop_is_fav;

    protected String shop_hot_line;

    protected String shop_url;

    /**
     * Unlike norms and childProducts, getShop_labels does not create a list, so it returns null
     * until setShop_labels is called.
     */
    protected ArrayList<String> shop_labels;

    protected String inventory;

    protected boolean is_fav;

    /**
     * False until setIs_salable is called, like every boolean here.
     */
    protected boolean is_salable;

    /**
     * These time values are Strings; nothing here parses them or orders them against each other.
     */
    protected String fav_time;

    protected String share_time;

    protected String hot_time;

    protected String name;

    protected String description;

    protected String retail_price;

    protected String price;

    /**
     * Shared by getCover_img/setCover_img and getProduct_image/setProduct_image.
     */
    protected String cover_img;

    /**
     * Height and width are Strings, so using them for layout math needs parsing.
     */
    protected String image_height;

    protected String image_width;

    protected String shop_city;

    protected String shop_province;

    /**
     * Backs both getNinePhotos/setNinePhotos and getWechat_images/setWechat_images.
     */
    protected ArrayList<String> ninePhotos;

    protected String video_url;

    protected String video_img;

    protected String wechat_account;

    protected boolean presell;

    /**
     * An int, unlike the String prices, and 0 when never set.
     */
    protected int original_price;

    /**
     * Defaults to 0; setOrder_qty_mini accepts any int, negatives included.
     */
    protected int order_qty_mini;

    protected boolean free_shipping;

    protected String customer_service_url;

    /**
     * getNorms creates an empty list when this is null; the list itself is returned, so adding to
     * it changes this object.
     */
    protected ArrayList<String> norms;

    /**
     * Holds ChildProductsObj variants, created lazily by getChildProducts as with norms; nothing
     * here keeps price_range, size_exp or color_exp in step with the variants' own price, size and
     * color values.
     */
    protected ArrayList<ChildProductsObj> childProducts;

    protected String size_exp;

    protected String color_exp;

    protected String price_range;

    /**
     * A String like the start and remain times below; no accessor compares them.
     */
    protected String daka_current_time;

    /**
     * The promotion, group and instant blocks each have a start time and a remain time as Strings
     * and two int counters defaulting to 0. Setters store any value, so a sale count above its
     * total, or a join count below the minimum, is not rejected.
     */
    protected String promotion_startup_time;
    protected String promotion_remain_time;
    protected int promotion_total_qty;
    protected int promotion_sale_qty;

    protected String group_startup_time;
    protected String group_remain_time;
    protected int group_mini_qty;
    /**
     * Stored separately from group_mini_qty and never compared with it here.
     */
    protected int group_join_qty;

    protected String instant_startup_time;
    protected String instant_remain_time;
    protected int instant_total_qty;
    protected int instant_sale_qty;

    public String getDaka_current_time() {
        return daka_current_time;
    }

    public void setDaka_current_time(String daka_current_time) {
        this.daka_current_time = daka_current_time;
    }

    public String getPromotion_startup_time() {
        return promotion_startup_time;
    }

    public void setPromotion_startup_time(String promotion_startup_time) {
        this.promotion_startup_time = promotion_startup_time;
    }

    public String getPromotion_remain_time() {
        return promotion_remain_time;
    }

    public void setPromotion_remain_time(String promotion_remain_time) {
        this.promotion_remain_time = promotion_remain_time;
    }

    public int getPromotion_total_qty() {
        return promotion_total_qty;
    }

    public void setPromotion_total_qty(int promotion_total_qty) {
        this.promotion_total_qty = promotion_total_qty;
    }

    public int getPromotion_sale_qty() {
        return promotion_sale_qty;
    }

    public void setPromotion_sale_qty(int promotion_sale_qty) {
        this.promotion_sale_qty = promotion_sale_qty;
    }

    public String getGroup_startup_time() {
        return group_startup_time;
    }

    public void setGroup_startup_time(String group_startup_time) {
        this.group_startup_time = group_startup_time;
    }

    public String getGroup_remain_time() {
        return group_remain_time;
    }

    public void setGroup_remain_time(String group_remain_time) {
        this.group_remain_time = group_remain_time;
    }

    public int getGroup_mini_qty() {
        return group_mini_qty;
    }

    public void setGroup_mini_qty(int group_mini_qty) {
        this.group_mini_qty = group_mini_qty;
    }

    public int getGroup_join_qty() {
        return group_join_qty;
    }

    public void setGroup_join_qty(int group_join_qty) {
        this.group_join_qty = group_join_qty;
    }

    public int getInstant_total_qty() {
        return instant_total_qty;
    }

    public void setInstant_total_qty(int instant_total_qty) {
        this.instant_total_qty = instant_total_qty;
    }

    public String getInstant_startup_time() {
        return instant_startup_time;
    }

    public void setInstant_startup_time(String instant_startup_time) {
        this.instant_startup_time = instant_startup_time;
    }

    public int getInstant_sale_qty() {
        return instant_sale_qty;
    }

    public void setInstant_sale_qty(int instant_sale_qty) {
        this.instant_sale_qty = instant_sale_qty;
    }

    public String getInstant_remain_time() {
        return instant_remain_time;
    }

    public void setInstant_remain_time(String instant_remain_time) {
        this.instant_remain_time = instant_remain_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    /**
     * Boolean read through a get prefix, as with getFree_shipping; returns false until
     * setPresell(true) is called.
     */
    public boolean getPresell() {
        return presell;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public int getOrder_qty_mini() {
        return order_qty_mini;
    }

    public void setOrder_qty_mini(int order_qty_mini) {
        this.order_qty_mini = order_qty_mini;
    }

    public boolean getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(boolean free_shipping) {
        this.free_shipping = free_shipping;
    }

    /**
     * Returns the same field as getIs_fav below; either can be used.
     */
    public boolean is_fav() {
        return is_fav;
    }

    /**
     * Can return null, unlike getWechat_images, which shares this field.
     */
    public ArrayList<String> getNinePhotos() {
        return ninePhotos;
    }

    public void setNinePhotos(ArrayList<String> ninePhotos) {
        this.ninePhotos = ninePhotos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    /**
     * Reads cover_img, the same value as getCover_img; setProduct_image overwrites it too.
     */
    public String getProduct_image() {
        return cover_img;
    }

    public void setProduct_image(String product_image) {
        this.cover_img = product_image;
    }

    public String getProduct_category_name() {
        return product_category_name;
    }

    public void setProduct_category_name(String product_category_name) {
        this.product_category_name = product_category_name;
    }

    /**
     * Both getName and this method read name, and both setProduct_name and setName write it.
     */
    public String getProduct_name() {
        return name;
    }

    public void setProduct_name(String product_name) {
        this.name = product_name;
    }

    /**
     * Creates and stores an empty list when ninePhotos is null, so from then on getNinePhotos also
     * returns that list. Example: a fresh object gives null from getNinePhotos, then an empty list
     * from getWechat_images, then that same empty list from getNinePhotos.
     */
    public ArrayList<String> getWechat_images() {
        if (null == ninePhotos) {
            ninePhotos = new ArrayList<>();
        }
        return ninePhotos;
    }

    /**
     * Replaces ninePhotos, so it also changes what getNinePhotos returns; null makes the next
     * getWechat_images build a new empty list.
     */
    public void setWechat_images(ArrayList<String> wechat_images) {
        this.ninePhotos = wechat_images;
    }

    /**
     * Never returns null; setNorms(null) only lasts until the next call here.
     */
    public ArrayList<String> getNorms() {
        if (null == norms) {
            norms = new ArrayList<>();
        }
        return norms;
    }

    public void setNorms(ArrayList<String> norms) {
        this.norms = norms;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getImage_width() {
        return image_width;
    }

    public void setImage_width(String image_width) {
        this.image_width = image_width;
    }

    public String getImage_height() {
        return image_height;
    }

    public void setImage_height(String image_height) {
        this.image_height = image_height;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getColor_exp() {
        return color_exp;
    }

    public void setColor_exp(String color_exp) {
        this.color_exp = color_exp;
    }

    public String getSize_exp() {
        return size_exp;
    }

    public void setSize_exp(String size_exp) {
        this.size_exp = size_exp;
    }

    /**
     * Returns the stored list itself; an item added to it becomes part of this object's state.
     */
    public ArrayList<ChildProductsObj> getChildProducts() {
        if (null == childProducts) {
            childProducts = new ArrayList<>();
        }
        return childProducts;
    }

    public void setChildProducts(ArrayList<ChildProductsObj> childProducts) {
        this.childProducts = childProducts;
    }

    /**
     * price_range is set on its own; adding or changing childProducts does not update it.
     */
    public String getPrice_range() {
        return price_range;
    }

    public void setPrice_range(String price_range) {
        this.price_range = price_range;
    }

    public String getCustomer_service_url() {
        return customer_service_url;
    }

    public void setCustomer_service_url(String customer_service_url) {
        this.customer_service_url = customer_service_url;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Bean-style partner of setIs_fav; is_fav() above returns the same value.
     */
    public boolean getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_hot_line() {
        return shop_hot_line;
    }

    public void setShop_hot_line(String shop_hot_line) {
        this.shop_hot_line = shop_hot_line;
    }

    /**
     * May return null, since no empty list is created here.
     */
    public ArrayList<String> getShop_labels() {
        return shop_labels;
    }

    public void setShop_labels(ArrayList<String> shop_labels) {
        this.shop_labels = shop_labels;
    }

    public boolean isShop_is_fav() {
        return shop_is_fav;
    }

    public void setShop_is_fav(boolean shop_is_fav) {
        this.shop_is_fav = shop_is_fav;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShop_city() {
        return shop_city;
    }

    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    public String getShop_province() {
        return shop_province;
    }

    public void setShop_province(String shop_province) {
        this.shop_province = shop_province;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    /**
     * Reads is_salable directly; there is no getIs_salable, unlike getIs_fav for the is_fav flag.
     */
    public boolean is_salable() {
        return is_salable;
    }

    public void setIs_salable(boolean is_salable) {
        this.is_salable = is_salable;
    }

    public String getHot_time() {
        return hot_time;
    }

    public void setHot_time(String hot_time) {
        this.hot_time = hot_time;
    }

    public String getFav_time() {
        return fav_time;
    }

    public void setFav_time(String fav_time) {
        this.fav_time = fav_time;
    }

    public String getDownload_time() {
        return download_time;
    }

    public void setDownload_time(String download_time) {
        this.download_time = download_time;
    }

    public String getShare_time() {
        return share_time;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }
}
