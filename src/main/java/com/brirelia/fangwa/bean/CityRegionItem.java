package com.brirelia.fangwa.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city with its districts.
 */
public class CityRegionItem implements Serializable {
    private String id;
    private String name;
    private ArrayList<DisRegionItem> districts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DisRegionItem> getDistricts() {
        return districts;
    }
}
