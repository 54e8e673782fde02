package com.yk.dkws.obj;

/**
 * A child category row: its title and more link, and its top label and link.
 */
public class TypeChildObj {
    /**
     * TypeChildAdapter shows title, or top_label when title is empty. "more" appears only with a
     * more_url.
     */
    protected String title;
    protected String more_url;
    protected String top_label;
    protected String top_url;

    public String getTitle() {
        return title;
    }

    public String getMore_url() {
        return more_url;
    }

    public String getTop_label() {
        return top_label;
    }

    public String getTop_url() {
        return top_url;
    }
}
