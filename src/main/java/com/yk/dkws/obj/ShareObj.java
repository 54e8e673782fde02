/*
 * Holds what to share (text, link, image) and which platform it goes to. It is filled through
 * setters and is Serializable, so it can be passed between screens as the "data" extra.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * What is shared and to which platform.
 */
public class ShareObj implements Serializable {
    protected String content;
    protected String url;
    protected String imageUrl;
    protected String platName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPlatName() {
        return platName;
    }

    public void setPlatName(String platName) {
        this.platName = platName;
    }
}
