/*
 * Describes one search. Because it is Serializable and has setters, a screen can fill it and pass
 * it on as the "data" extra of BaseActivity.startActivity.
 */
package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * A search to open: its type ("product" or store), keyword and category.
 */
public class SearchObj implements Serializable {
    /**
     * Compared with "product" to choose a product search; any other value stands for a store
     * search.
     */
    protected String search_type;
    protected String search_name;
    /**
     * The category id and its shown name are set together.
     */
    protected String global_category_id;
    protected String global_catefory_name;

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public String getGlobal_category_id() {
        return global_category_id;
    }

    public void setGlobal_category_id(String global_category_id) {
        this.global_category_id = global_category_id;
    }

    public String getGlobal_catefory_name() {
        return global_catefory_name;
    }

    public void setGlobal_catefory_name(String global_catefory_name) {
        this.global_catefory_name = global_catefory_name;
    }
}
