/*
 * Pairs a list of path Strings with an int index; getPathlist never returns null.
 */
package com.yk.dkws.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class PicShowObj implements Serializable {

    protected ArrayList<String> pathlist;
    /**
     * Defaults to 0 and is never checked against pathlist's size.
     */
    protected int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<String> getPathlist() {
        if (null == pathlist) {
            pathlist = new ArrayList<>();
        }
        return pathlist;
    }

    public void setPathlist(ArrayList<String> pathlist) {
        this.pathlist = pathlist;
    }
}
