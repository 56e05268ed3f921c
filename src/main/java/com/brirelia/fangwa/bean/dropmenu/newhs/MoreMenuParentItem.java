/*
 * Names one group of the more-options menu and keeps its options in order.
 */
package com.brirelia.fangwa.bean.dropmenu.newhs;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of the 更多 menu.
 */
public class MoreMenuParentItem implements Serializable {
    private String name;
    /**
     * Starts as an empty list, so getItems returns null only after setItems(null).
     */
    private ArrayList<MoreMenuChildItem> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<MoreMenuChildItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<MoreMenuChildItem> items) {
        this.items = items;
    }
}
