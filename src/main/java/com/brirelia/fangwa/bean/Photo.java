/*
 * Keeps a group name and its list of photo path strings, and derives a second list from those
 * paths on demand.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of photos (效果图, 户型图 …), held as server paths.
 */
public class Photo implements Serializable {
    private String name;
    private ArrayList<String> items;

    /**
     * Nothing is stored: each call hands the current items to HouseShow.thumbnails and returns
     * whatever it gives, so setItems changes the result of the next call.
     */
    public ArrayList<String> getPhotosAll() {
        return HouseShow.thumbnails(items);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
