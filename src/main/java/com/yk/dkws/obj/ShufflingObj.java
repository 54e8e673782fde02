/*
 * Serializable holder for one entry of HomeDataObj's shuffling list: poster image and size, title
 * with its color and visibility, a more link and type, url, type, floor image, a product list, and
 * lists of Img5Obj and MenusObj items. Each list getter except getProducts creates an empty
 * ArrayList when its field is null. It returns the stored list itself, so changes to the result
 * change this object.
 */
package com.yk.dkws.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class ShufflingObj implements Serializable {

    protected String poster_image;

    /**
     * Width and height are Strings and are not checked against poster_image or floor_img.
     */
    protected String image_width;

    protected String image_height;

    protected String title;

    protected String more_url;

    protected String more_type;

    /**
     * isTitle_visible returns false until setTitle_visible(true) is called.
     */
    protected boolean title_visible;

    protected String product_category_name;

    /**
     * Backs two accessor pairs, Mobile_product_list and Products; both setters replace the same
     * list.
     */
    protected ArrayList<MobileProductListObj> products;

    protected String url;

    /**
     * type and more_type are separate Strings; setting one does not affect the other.
     */
    protected String type;

    protected String floor_img;

    protected String title_color;

    /**
     * Despite the name, nothing here limits the list to five entries.
     */
    protected ArrayList<Img5Obj> five_images;

    protected ArrayList<MenusObj> menus;

    /**
     * Holds the same MenusObj type as menus, but in a separate list; filling one leaves the other
     * untouched.
     */
    protected ArrayList<MenusObj> notices;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFloor_img() {
        return floor_img;
    }

    public void setFloor_img(String floor_img) {
        this.floor_img = floor_img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Creates and stores an empty list if products is null. Example: on a fresh object getProducts
     * returns null, this returns an empty list, and getProducts then returns that same list.
     */
    public ArrayList<MobileProductListObj> getMobile_product_list() {
        if (null == products) {
            products = new ArrayList<>();
        }
        return products;
    }

    public void setMobile_product_list(ArrayList<MobileProductListObj> mobile_product_list) {
        this.products = mobile_product_list;
    }

    public String getMore_type() {
        return more_type;
    }

    public void setMore_type(String more_type) {
        this.more_type = more_type;
    }

    public String getProduct_category_name() {
        return product_category_name;
    }

    public void setProduct_category_name(String product_category_name) {
        this.product_category_name = product_category_name;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMore_url() {
        return more_url;
    }

    public void setMore_url(String more_url) {
        this.more_url = more_url;
    }

    public boolean isTitle_visible() {
        return title_visible;
    }

    public void setTitle_visible(boolean title_visible) {
        this.title_visible = title_visible;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    /**
     * Can return null, since it skips the lazy creation done by getMobile_product_list.
     */
    public ArrayList<MobileProductListObj> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<MobileProductListObj> products) {
        this.products = products;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public ArrayList<Img5Obj> getFive_images() {
        if (null == five_images) {
            five_images = new ArrayList<>();
        }
        return five_images;
    }

    public void setFive_images(ArrayList<Img5Obj> five_images) {
        this.five_images = five_images;
    }

    public ArrayList<MenusObj> getMenus() {
        if (null == menus) {
            menus = new ArrayList<>();
        }
        return menus;
    }

    public void setMenus(ArrayList<MenusObj> menus) {
        this.menus = menus;
    }

    public ArrayList<MenusObj> getNotices() {
        if (null == notices) {
            notices = new ArrayList<>();
        }
        return notices;
    }

    public void setNotices(ArrayList<MenusObj> notices) {
        this.notices = notices;
    }
}
