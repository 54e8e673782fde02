package com.yk.dkws.obj;

import com.yk.dkws.finals.InterfaceFinals;

/**
 * The server's reply: is_succ ("1" for success), error_msg, datas and url; WeChat replies fill
 * their own top-level fields. infCode is set by the app and is not part of the reply.
 */
public class BaseModel<T> {
    /**
     * Text, not a boolean: success is the string "1".
     */
    protected String is_succ;
    protected String error_msg;
    /**
     * The shape of datas depends on the request, so T is chosen by the caller.
     */
    protected T datas;
    protected String url;
    protected String access_token;
    protected String openid;
    protected String nickname;
    protected String headimgurl;
    /**
     * transient: Java serialization skips it, so it never travels with the reply.
     */
    protected transient InterfaceFinals infCode;

    public String getIs_succ() {
        return is_succ;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public InterfaceFinals getInfCode() {
        return infCode;
    }

    public void setInfCode(InterfaceFinals infCode) {
        this.infCode = infCode;
    }

    public T getDatas() {
        return datas;
    }

    public String getUrl() {
        return url;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
