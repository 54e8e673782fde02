/*
 * Holds the data for a user center page as plain strings: counts of favourite shops and products
 * and of orders waiting for payment, shipment or receipt, each paired with a URL field, plus
 * address, charge and all-orders URLs and shop_feeds. Every field is a String, counts included, so
 * a caller must parse a quantity before comparing or adding it, and any field never set reads as
 * null. Each getter and setter only reads or writes its own field, with no checks or conversion.
 * Implementing Serializable lets a whole instance be written out or passed as a serializable
 * extra.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class UserCenterInfoObj implements Serializable {


    /**
     * The three URL fields declared first have no quantity field of their own; only the
     * waiting-order and favourite entries come in count and URL pairs.
     */
    protected String user_rec_addr_url;

    protected String all_orders_url;

    protected String wait_ship_order_url;

    /**
     * shop_feeds has neither a _qty nor a _url partner and, like the other fields, is kept as a
     * String.
     */
    protected String shop_feeds;
    /**
     * 收藏店铺数量
     */
    protected String fav_shop_qty;
    /**
     * 待收货订单数量
     */
    protected String wait_rec_order_qty;
    /**
     * 商品收藏地址
     */
    protected String fav_product_url;
    /**
     * 商品收藏数量
     */
    protected String fav_product_qty;
    /**
     * 待付款订单数量
     */
    protected String wait_pay_order_qty;
    /**
     * 待发货订单数量
     */
    protected String wait_ship_order_qty;

    /**
     * These four URLs complete the pairs whose quantity fields are declared above: waiting
     * payment, waiting receipt and favourite shop, with user_charge_url standing alone.
     */
    protected String wait_pay_order_url;
    protected String user_charge_url;
    protected String wait_rec_order_url;
    protected String fav_shop_url;

    /**
     * Accessors follow no order tied to the field declarations, so look up a pair by field name
     * when adding or renaming a field.
     */
    public String getShop_feeds() {
        return shop_feeds;
    }

    public void setShop_feeds(String shop_feeds) {
        this.shop_feeds = shop_feeds;
    }

    public String getWait_pay_order_qty() {
        return wait_pay_order_qty;
    }

    public void setWait_pay_order_qty(String wait_pay_order_qty) {
        this.wait_pay_order_qty = wait_pay_order_qty;
    }

    public String getWait_rec_order_url() {
        return wait_rec_order_url;
    }

    public void setWait_rec_order_url(String wait_rec_order_url) {
        this.wait_rec_order_url = wait_rec_order_url;
    }

    public String getWait_pay_order_url() {
        return wait_pay_order_url;
    }

    public void setWait_pay_order_url(String wait_pay_order_url) {
        this.wait_pay_order_url = wait_pay_order_url;
    }

    public String getWait_rec_order_qty() {
        return wait_rec_order_qty;
    }

    public void setWait_rec_order_qty(String wait_rec_order_qty) {
        this.wait_rec_order_qty = wait_rec_order_qty;
    }

    public String getUser_rec_addr_url() {
        return user_rec_addr_url;
    }

    public void setUser_rec_addr_url(String user_rec_addr_url) {
        this.user_rec_addr_url = user_rec_addr_url;
    }

    public String getFav_product_url() {
        return fav_product_url;
    }

    public void setFav_product_url(String fav_product_url) {
        this.fav_product_url = fav_product_url;
    }

    public String getAll_orders_url() {
        return all_orders_url;
    }

    public void setAll_orders_url(String all_orders_url) {
        this.all_orders_url = all_orders_url;
    }

    public String getFav_shop_url() {
        return fav_shop_url;
    }

    public void setFav_shop_url(String fav_shop_url) {
        this.fav_shop_url = fav_shop_url;
    }

    public String getFav_product_qty() {
        return fav_product_qty;
    }

    public void setFav_product_qty(String fav_product_qty) {
        this.fav_product_qty = fav_product_qty;
    }

    public String getWait_ship_order_url() {
        return wait_ship_order_url;
    }

    public void setWait_ship_order_url(String wait_ship_order_url) {
        this.wait_ship_order_url = wait_ship_order_url;
    }

    public String getFav_shop_qty() {
        return fav_shop_qty;
    }

    public void setFav_shop_qty(String fav_shop_qty) {
        this.fav_shop_qty = fav_shop_qty;
    }

    public String getUser_charge_url() {
        return user_charge_url;
    }

    public void setUser_charge_url(String user_charge_url) {
        this.user_charge_url = user_charge_url;
    }

    public String getWait_ship_order_qty() {
        return wait_ship_order_qty;
    }

    public void setWait_ship_order_qty(String wait_ship_order_qty) {
        this.wait_ship_order_qty = wait_ship_order_qty;
    }
}
