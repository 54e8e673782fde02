/*
 * Serializable holder for one entry of a product list: id, price, image, name, category and shop
 * name, a URL, and several time values, all Strings with plain getters and setters that store and
 * return values unchanged.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class MobileProductListObj implements Serializable {
    protected String product_id;

    /**
     * Price is a String, so sorting or summing list entries by price needs parsing first.
     */
    protected String product_price;

    /**
     * Only a String reference; nothing here loads or checks it.
     */
    protected String product_image;

    protected String product_name;

    protected String product_category_name;

    protected String product_shop_name;

    /**
     * product_hot_time and hot_time are separate fields with their own accessors; setting one does
     * not change the other.
     */
    protected String product_hot_time;

    /**
     * Its accessors keep the same spelling, getProduct_share_tim and setProduct_share_tim, and it
     * is a separate field from share_time below.
     */
    protected String product_share_tim;

    /**
     * url is its own field; nothing here builds it from product_id.
     */
    protected String url;

    /**
     * The four time fields from here down are independent Strings; nothing parses them or checks
     * their order.
     */
    protected String download_time;

    protected String fav_time;

    protected String hot_time;

    protected String share_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_category_name() {
        return product_category_name;
    }

    public void setProduct_category_name(String product_category_name) {
        this.product_category_name = product_category_name;
    }

    public String getProduct_shop_name() {
        return product_shop_name;
    }

    public void setProduct_shop_name(String product_shop_name) {
        this.product_shop_name = product_shop_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_share_tim() {
        return product_share_tim;
    }

    public void setProduct_share_tim(String product_share_tim) {
        this.product_share_tim = product_share_tim;
    }

    public String getProduct_hot_time() {
        return product_hot_time;
    }

    public void setProduct_hot_time(String product_hot_time) {
        this.product_hot_time = product_hot_time;
    }

    public String getShare_time() {
        return share_time;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }

    public String getDownload_time() {
        return download_time;
    }

    public void setDownload_time(String download_time) {
        this.download_time = download_time;
    }

    public String getFav_time() {
        return fav_time;
    }

    public void setFav_time(String fav_time) {
        this.fav_time = fav_time;
    }

    public String getHot_time() {
        return hot_time;
    }

    public void setHot_time(String hot_time) {
        this.hot_time = hot_time;
    }
}
