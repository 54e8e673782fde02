/*
 * Serializable holder for a start ad's image, URL and time Strings plus a cart-hidden flag, each
 * stored and returned unchanged.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class StartAdObj implements Serializable {
    protected String start_ad_img;

    protected String start_ad_url;

    /**
     * A String, so a caller must parse it before using it as a number or time.
     */
    protected String start_ad_time;

    protected boolean is_cart_hidden;

    public String getStart_ad_img() {
        return start_ad_img;
    }

    public void setStart_ad_img(String start_ad_img) {
        this.start_ad_img = start_ad_img;
    }

    public String getStart_ad_url() {
        return start_ad_url;
    }

    public void setStart_ad_url(String start_ad_url) {
        this.start_ad_url = start_ad_url;
    }

    public String getStart_ad_time() {
        return start_ad_time;
    }

    public void setStart_ad_time(String start_ad_time) {
        this.start_ad_time = start_ad_time;
    }

    /**
     * Named after the field rather than isIs_cart_hidden; returns false until
     * setIs_cart_hidden(true) is called.
     */
    public boolean is_cart_hidden() {
        return is_cart_hidden;
    }

    public void setIs_cart_hidden(boolean is_cart_hidden) {
        this.is_cart_hidden = is_cart_hidden;
    }
}
