/*
 * Serializable holder for a home screen's logo, link URLs, title color, two hot word lists, and
 * lists of ShufflingObj and MobileImageObj. When its field is null, each of the four list getters
 * creates an empty ArrayList on first call, so they never return null. Each returns the stored
 * list itself, so adding to the result changes this object. Several accessors are named
 * differently from their fields, such as getShop_cart for shop_cart_url.
 */
package com.yk.dkws.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeDataObj implements Serializable {

    protected String logo;

    protected String myhome_url;

    protected String shop_cart_url;

    protected String down_url;

    protected String category_url;

    protected String title_bgcolor;

    protected ArrayList<String> product_hot_words;

    protected ArrayList<String> shop_hot_words;

    protected ArrayList<ShufflingObj> shuffling;

    protected ArrayList<MobileImageObj> mobile_images;


    /**
     * Reads mobile_images despite the singular name; the setter below writes the same field.
     */
    public ArrayList<MobileImageObj> getMobile_image() {
        if (null == mobile_images) {
            mobile_images = new ArrayList<>();
        }
        return mobile_images;
    }

    /**
     * Stores the given list as is; passing null makes the next get create a fresh empty list.
     */
    public void setMobile_image(ArrayList<MobileImageObj> mobile_image) {
        this.mobile_images = mobile_image;
    }


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMyhome_url() {
        return myhome_url;
    }

    public void setMyhome_url(String myhome_url) {
        this.myhome_url = myhome_url;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getCategory_url() {
        return category_url;
    }

    public void setCategory_url(String category_url) {
        this.category_url = category_url;
    }

    public String getTitle_bgcolor() {
        return title_bgcolor;
    }

    public void setTitle_bgcolor(String title_bgcolor) {
        this.title_bgcolor = title_bgcolor;
    }

    public ArrayList<ShufflingObj> getShuffling() {
        if (null == shuffling) {
            shuffling = new ArrayList<>();
        }
        return shuffling;
    }

    /**
     * Pairs with setShop_cart; both use shop_cart_url, which has no accessor under its own name.
     */
    public String getShop_cart() {
        return shop_cart_url;
    }

    public void setShop_cart(String shop_cart_url) {
        this.shop_cart_url = shop_cart_url;
    }

    public void setShuffling(ArrayList<ShufflingObj> shuffling) {
        this.shuffling = shuffling;
    }

    /**
     * The field name is plural but the accessor name is singular, as with getShop_hot_word below.
     */
    public ArrayList<String> getProduct_hot_word() {
        if (null == product_hot_words) {
            product_hot_words = new ArrayList<>();
        }
        return product_hot_words;
    }

    public void setProduct_hot_word(ArrayList<String> product_hot_word) {
        this.product_hot_words = product_hot_word;
    }

    public ArrayList<String> getShop_hot_word() {
        if (null == shop_hot_words) {
            shop_hot_words = new ArrayList<>();
        }
        return shop_hot_words;
    }

    public void setShop_hot_word(ArrayList<String> shop_hot_word) {
        this.shop_hot_words = shop_hot_word;
    }


}
