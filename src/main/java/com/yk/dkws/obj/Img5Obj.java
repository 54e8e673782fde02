/*
 * Title, description, image and link of one picture; it is Serializable, so it can be passed as
 * the "data" extra of BaseActivity.startActivity.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * One of the five pictures of a home section.
 */
public class Img5Obj implements Serializable {
    protected String img_title;
    protected String img_desc;
    protected String img;
    protected String url;

    public String getImg_title() {
        return img_title;
    }

    public String getImg_desc() {
        return img_desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
