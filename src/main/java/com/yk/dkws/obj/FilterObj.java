/*
 * Holds the filter choices. Areas are plain names, while categories and discount types are
 * FilterChildObj entries, and categories can nest through their children.
 */
package com.yk.dkws.obj;

import java.util.List;

/**
 * The filter conditions: areas, categories and discount types.
 */
public class FilterObj {
    protected List<String> areas;
    protected List<FilterChildObj> categories;
    protected List<FilterChildObj> discount_types;

    public List<String> getAreas() {
        return areas;
    }

    public List<FilterChildObj> getCategories() {
        return categories;
    }

    public List<FilterChildObj> getDiscount_types() {
        return discount_types;
    }
}
