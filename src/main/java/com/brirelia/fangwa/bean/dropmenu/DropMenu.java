/*
 * Container for a drop menu's parent items.
 */
package com.brirelia.fangwa.bean.dropmenu;

import java.util.ArrayList;

public class DropMenu {
    /**
     * Starts as an empty list rather than null; setList replaces the reference with whatever list
     * is passed.
     */
    ArrayList<MenuParentItem> list = new ArrayList<>();

    public ArrayList<MenuParentItem> getList() {
        return list;
    }

    public void setList(ArrayList<MenuParentItem> list) {
        this.list = list;
    }
}
