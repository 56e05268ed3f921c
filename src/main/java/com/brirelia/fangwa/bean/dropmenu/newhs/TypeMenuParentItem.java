/*
 * Pairs a group name, which has no setter, with that group's options.
 */
package com.brirelia.fangwa.bean.dropmenu.newhs;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of single-choice menu options.
 */
public class TypeMenuParentItem implements Serializable {
    private String name;
    /**
     * There is no default, so getChilds returns null until setChilds is called.
     */
    private ArrayList<TypeMenuChildItem> childs;

    public String getName() {
        return name;
    }

    public ArrayList<TypeMenuChildItem> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<TypeMenuChildItem> childs) {
        this.childs = childs;
    }
}
