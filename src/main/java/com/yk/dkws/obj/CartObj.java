/*
 * Serializable holder for three String values, a product id, an item id and a count, read and
 * written only through its plain getters and setters.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class CartObj implements Serializable {

    protected String product_id;

    protected String product_item_id;

    /**
     * Kept as a String, so a caller must parse it before doing any arithmetic with it.
     */
    protected String num;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_item_id() {
        return product_item_id;
    }

    public void setProduct_item_id(String product_item_id) {
        this.product_item_id = product_item_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
