/*
 * Builds a paged new-house query: region and street ids, price ranges, several multi-choice lists,
 * a title and optional house and user ids, each set through a setter and otherwise left null or
 * zero.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewHouseReqBean implements Serializable {
    /**
     * Multi-choice filters are lists kept by reference; a null list and an empty one are different
     * values here.
     */
    ArrayList<String> areas;
    String cityId;
    String districtId;
    ArrayList<String> ecorations;
    /**
     * houseId and userId are optional strings and stay null when the query is not tied to one
     * house or user.
     */
    String houseId;
    /**
     * limit and page are ints, reading zero unless set.
     */
    int limit;
    /**
     * Total and unit price bounds are strings; unset ones stay null, and nothing here checks that
     * a minimum is below its maximum.
     */
    String maxTotalPrice;
    String maxUnitPrice;
    String minTotalPrice;
    String minUnitPrice;
    int page;
    ArrayList<String> propertys;
    ArrayList<String> rooms;
    ArrayList<String> specials;
    ArrayList<String> streetIds;
    String title;
    String userId;

    public void setAreas(ArrayList<String> areas) {
        this.areas = areas;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setEcorations(ArrayList<String> ecorations) {
        this.ecorations = ecorations;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMaxTotalPrice(String maxTotalPrice) {
        this.maxTotalPrice = maxTotalPrice;
    }

    public void setMaxUnitPrice(String maxUnitPrice) {
        this.maxUnitPrice = maxUnitPrice;
    }

    public void setMinTotalPrice(String minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }

    public void setMinUnitPrice(String minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPropertys(ArrayList<String> propertys) {
        this.propertys = propertys;
    }

    public void setRooms(ArrayList<String> rooms) {
        this.rooms = rooms;
    }

    public void setSpecials(ArrayList<String> specials) {
        this.specials = specials;
    }

    public void setStreetIds(ArrayList<String> streetIds) {
        this.streetIds = streetIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
