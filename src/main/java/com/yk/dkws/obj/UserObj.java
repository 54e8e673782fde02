/*
 * Holds the logged-in user. BaseActivity saves it under "user" with setUserData and reads it back
 * with getUserData. Only pswd and login_type have setters, so these are the fields the app fills
 * itself.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * A logged-in user; pswd and login_type ("mobile" or "wx") are set by the app.
 */
public class UserObj implements Serializable {
    protected String user_id;
    protected String mobile;
    protected String head_img;
    protected String open_id;
    protected String pswd;
    protected String login_type;

    public String getUser_id() {
        return user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getPswd() {
        return pswd;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
