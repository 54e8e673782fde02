/*
 * A top category's name and its child rows, held in the list type TypeChildAdapter takes.
 */
package com.yk.dkws.obj;

import java.util.ArrayList;

/**
 * A top category with its children.
 */
public class TypeObj {
    protected String name;
    protected ArrayList<TypeChildObj> children;

    public String getName() {
        return name;
    }

    public ArrayList<TypeChildObj> getChildren() {
        return children;
    }
}
