/*
 * Carries the result of an app version check: whether an update exists and whether it is forced,
 * plus the version number, publish time, download URL and content text. The two flags are
 * primitive booleans, so an instance never filled in reports no update and no forced update, while
 * the text fields stay null.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class VersionMsgObj implements Serializable {


    protected String content;
    /**
     * 发布时间
     */
    protected String publish_time;
    /**
     * 下载地址
     */
    protected String download_url;
    /**
     * 版本号
     */
    protected String version_no;
    /**
     * 是否是强制更新
     */
    protected boolean is_force;

    /**
     * 是否有更新
     */
    protected boolean has_update;

    /**
     * Callers should check this flag before reading version_no or download_url, which have no
     * meaning of their own when it is false.
     */
    public boolean isHas_update() {
        return has_update;
    }

    public void setHas_update(boolean has_update) {
        this.has_update = has_update;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    /**
     * The getter for is_force is named is_force() rather than isIs_force(), so code that looks up
     * bean getters by name will not pair it with setIs_force.
     */
    public boolean is_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }


}
