/*
 * Wraps one PageObj; getPage returns null until setPage stores a value.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class InfoObj implements Serializable {

    protected PageObj page;

    public PageObj getPage() {
        return page;
    }

    public void setPage(PageObj page) {
        this.page = page;
    }
}
