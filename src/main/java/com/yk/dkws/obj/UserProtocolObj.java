/*
 * Holds the user agreement as a single String, null until set, with a plain getter and setter.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class UserProtocolObj implements Serializable {
    protected String user_agreement;

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }
}
