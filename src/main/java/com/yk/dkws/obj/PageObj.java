/*
 * Holds one checked_at String, stored and returned unchanged with no parsing or format check.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class PageObj implements Serializable {

    protected String checked_at;

    public String getChecked_at() {
        return checked_at;
    }

    public void setChecked_at(String checked_at) {
        this.checked_at = checked_at;
    }
}
