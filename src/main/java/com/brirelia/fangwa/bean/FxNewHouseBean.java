/*
 * Read-only row of a project open for distribution, filled by deserialization. It carries the
 * project's place, its photos and its commission plans.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A project open for distribution, with its commission plans.
 */
public class FxNewHouseBean implements Serializable {
    private String id;
    private String houseId;
    private String houseName;
    private int display;
    private String expireTime;
    private String houseDistrict;
    private String houseStreet;
    /**
     * housePhotos starts as an empty list, so it stays non-null unless something writes null into
     * it. commissions has no such default and can be null.
     */
    private ArrayList<String> housePhotos = new ArrayList<>();
    private ArrayList<CommissionsItem> commissions;

    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getDisplay() {
        return display;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getHouseDistrict() {
        return houseDistrict;
    }

    public String getHouseStreet() {
        return houseStreet;
    }

    /**
     * Returns the stored paths as held, with no conversion to thumbnail URLs.
     */
    public ArrayList<String> getHousePhotos() {
        return housePhotos;
    }

    public ArrayList<CommissionsItem> getCommissions() {
        return commissions;
    }
}
