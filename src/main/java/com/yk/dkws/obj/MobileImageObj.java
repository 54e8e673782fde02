package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * A home banner: its image and link.
 */
public class MobileImageObj implements Serializable {
    /**
     * img is the url BannerAdapter loads. An empty one shows the default picture.
     */
    protected String img;
    protected String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
