/*
 * Builds a paged stock query with many optional filters: region and street ids, layout counts,
 * floor, area and price ranges, catalog, stage and decoration lists, plus a nested contact and
 * user request. Each setter only stores its value; nothing checks that a minimum stays below its
 * maximum.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalOldHouseReqBean implements Serializable {
    String balcony;
    /**
     * List filters are stored by reference, so the caller's later edits to a list also change this
     * query.
     */
    ArrayList<String> catalogs;
    String cityId;
    /**
     * Reuses ContactBean as the nested contact part of the request.
     */
    ContactBean companyHouseContactRequest;
    String districtId;
    ArrayList<String> ecorations;
    /**
     * Layout counts such as hall, room, toilet and balcony are strings, so an unset count stays
     * null rather than zero.
     */
    String hall;
    /**
     * limit and page are the only ints and read zero unless set.
     */
    int limit;
    /**
     * Each min/max pair is held as two strings; an unset bound stays null, and nothing here
     * compares the pair, so a min above its max passes through as given.
     */
    String maxBuildingArea;
    String maxFloor;
    String maxRentPrice;
    String maxSellPrice;
    String maxUnitPrice;
    String minBuildingArea;
    String minFloor;
    String minRentPrice;
    String minSellPrice;
    String minUnitPrice;
    String name;
    int page;
    String provinceId;
    String room;
    ArrayList<String> stages;
    ArrayList<String> streetIds;
    String toilet;
    String type;
    /**
     * A nested object of its own type; this class only stores the reference.
     */
    UserRequest userRequest;

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public void setCatalogs(ArrayList<String> catalogs) {
        this.catalogs = catalogs;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCompanyHouseContactRequest(ContactBean companyHouseContactRequest) {
        this.companyHouseContactRequest = companyHouseContactRequest;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setEcorations(ArrayList<String> ecorations) {
        this.ecorations = ecorations;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMaxBuildingArea(String maxBuildingArea) {
        this.maxBuildingArea = maxBuildingArea;
    }

    public void setMaxFloor(String maxFloor) {
        this.maxFloor = maxFloor;
    }

    public void setMaxRentPrice(String maxRentPrice) {
        this.maxRentPrice = maxRentPrice;
    }

    public void setMaxSellPrice(String maxSellPrice) {
        this.maxSellPrice = maxSellPrice;
    }

    public void setMaxUnitPrice(String maxUnitPrice) {
        this.maxUnitPrice = maxUnitPrice;
    }

    public void setMinBuildingArea(String minBuildingArea) {
        this.minBuildingArea = minBuildingArea;
    }

    public void setMinFloor(String minFloor) {
        this.minFloor = minFloor;
    }

    public void setMinRentPrice(String minRentPrice) {
        this.minRentPrice = minRentPrice;
    }

    public void setMinSellPrice(String minSellPrice) {
        this.minSellPrice = minSellPrice;
    }

    public void setMinUnitPrice(String minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStages(ArrayList<String> stages) {
        this.stages = stages;
    }

    public void setStreetIds(ArrayList<String> streetIds) {
        this.streetIds = streetIds;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserRequest(UserRequest userRequest) {
        this.userRequest = userRequest;
    }
}
