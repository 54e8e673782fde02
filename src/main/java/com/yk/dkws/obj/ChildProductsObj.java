/*
 * Serializable holder for one variant's price, size and color values, inventory, buy count and id,
 * with plain getters and setters that store values as given and check nothing.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class ChildProductsObj implements Serializable {

    protected String price;

    protected String size_val;

    protected String color_val;

    protected String inventory;

    /**
     * The only int in this class, defaulting to 0 until set; price and inventory stay Strings, so
     * combining them with buy_num first needs parsing.
     */
    protected int buy_num;

    protected String id;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize_val() {
        return size_val;
    }

    public void setSize_val(String size_val) {
        this.size_val = size_val;
    }

    public String getColor_val() {
        return color_val;
    }

    public void setColor_val(String color_val) {
        this.color_val = color_val;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
