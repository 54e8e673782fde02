/*
 * Title, image and link of one menu entry; it is Serializable, so it can be passed as the "data"
 * extra.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * A home menu button or rolling notice.
 */
public class MenusObj implements Serializable {
    protected String title;
    protected String img;
    protected String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
