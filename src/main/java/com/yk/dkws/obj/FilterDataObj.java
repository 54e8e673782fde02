/*
 * Serializable holder for four String filter values (area, category id, discount ids and nums),
 * each stored and returned unchanged by its setter and getter.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

public class FilterDataObj implements Serializable {

    protected String area;

    protected String global_category_id;

    /**
     * Plural name but a single String: if several ids are packed into one value, splitting them is
     * left to the caller.
     */
    protected String discount_ids;

    protected String nums;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGlobal_category_id() {
        return global_category_id;
    }

    public void setGlobal_category_id(String global_category_id) {
        this.global_category_id = global_category_id;
    }

    public String getDiscount_ids() {
        return discount_ids;
    }

    public void setDiscount_ids(String discount_ids) {
        this.discount_ids = discount_ids;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
