/*
 * Holds one feed post: the shop's logo, name and link, the post's time, text, pictures and link,
 * whether it is promoted, and a product id. It has no setters.
 */
package com.yk.dkws.obj;

import java.util.ArrayList;

/**
 * A shop post of the news feed.
 */
public class GroupObj {
    protected String shop_logo;
    protected String shop_name;
    /**
     * Kept as text, as received; it is not parsed into a time.
     */
    protected String create_time;
    protected String summary;
    protected boolean is_popularise;
    protected ArrayList<String> imgs;
    protected String url;
    protected String shop_url;
    protected String product_id;

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The getter keeps the field's name, so the flag is read with is_popularise().
     */
    public boolean is_popularise() {
        return is_popularise;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public String getUrl() {
        return url;
    }

    public String getShop_url() {
        return shop_url;
    }

    public String getProduct_id() {
        return product_id;
    }
}
