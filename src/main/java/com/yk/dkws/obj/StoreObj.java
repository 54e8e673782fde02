/*
 * Holds one store search result, with getters only. It is not Serializable, so it cannot be passed
 * as the "data" extra.
 */
package com.yk.dkws.obj;

import java.util.ArrayList;

/**
 * A shop found by store search; labels are "1" to "5".
 */
public class StoreObj {
    protected String logo;
    protected String name;
    protected String province;
    protected String city;
    protected ArrayList<String> labels;
    protected String url;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public String getUrl() {
        return url;
    }
}
