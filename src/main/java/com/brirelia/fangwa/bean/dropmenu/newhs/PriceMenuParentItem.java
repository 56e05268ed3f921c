/*
 * Pairs a price menu's title with its list of range options.
 */
package com.brirelia.fangwa.bean.dropmenu.newhs;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A price menu (单价 or 总价).
 */
public class PriceMenuParentItem implements Serializable {
    private String name;
    /**
     * There is no default here, so getItems returns null until setItems is called.
     */
    private ArrayList<PriceMenuChildItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PriceMenuChildItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<PriceMenuChildItem> items) {
        this.items = items;
    }
}
