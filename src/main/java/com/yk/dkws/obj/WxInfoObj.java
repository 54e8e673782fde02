/*
 * Holds the WeChat identity a sign-in returns: access token, open id, nickname and avatar link.
 * Being Serializable, it can travel as an intent extra (the tests pass one to AddWxMsgActivity as
 * "data") or be stored whole through PrefUtil.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * The WeChat account that signed in.
 */
public class WxInfoObj implements Serializable {
    protected String access_token;
    protected String openid;
    protected String nickname;
    protected String headimgurl;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
