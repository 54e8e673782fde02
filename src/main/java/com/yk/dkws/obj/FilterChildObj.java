package com.yk.dkws.obj;

import java.util.ArrayList;

/**
 * A category (with its children) or a discount type of the filter conditions.
 */
public class FilterChildObj {
    protected String id;
    protected String name;
    /**
     * Children have the same shape and may nest further. A leaf may have none.
     */
    protected ArrayList<FilterChildObj> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<FilterChildObj> getChildren() {
        return children;
    }
}
