/*
 * Holds the filter state for the agency's lease stock, with a getter and setter for every field
 * except title, which can only be set. Rent, building area and floor each come as a min and max
 * pair of strings; room, hall, toilet and balcony are separate strings; ecorations, stages and
 * catalogs are lists. Two nested request beans, a ContactBean and a UserRequest, carry the contact
 * and user filters. There is no isEmpty, so the caller must judge whether any filter is set.
 */
package com.brirelia.fangwa.bean.dropmenu;

import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.UserRequest;
import java.util.ArrayList;

/**
 * Filters of the agency's lease stock, as LocalOldDropDatasBean.
 */
public class LocalLeaseDropDatasBean {
    /**
     * Write-only: title has a setter but no getter, unlike this class's other fields and unlike
     * the title of the list filter beans.
     */
    private String title;
    private String name;
    private String type;
    /**
     * The region narrows from cityId to districtId to streetIds; unlike LocalOldDropDatasBean,
     * this class has no provinceId.
     */
    private String cityId;
    private String districtId;
    private ArrayList<String> streetIds;
    /**
     * The rent bounds are strings and are never compared here, so a minimum above the maximum is
     * kept as given.
     */
    private String minRentPrice;
    private String maxRentPrice;
    /**
     * The layout is split into four independent strings, so room, hall, toilet and balcony can
     * each be filtered alone.
     */
    private String room;
    private String hall;
    private String toilet;
    private String balcony;
    private String minBuildingArea;
    private String maxBuildingArea;
    private String minFloor;
    private String maxFloor;
    /**
     * ecorations, stages and catalogs are lists of string values; nothing here tells null apart
     * from an empty list.
     */
    private ArrayList<String> ecorations;
    private ArrayList<String> stages;
    private ArrayList<String> catalogs;
    /**
     * The nested filter objects are null until set. Their setters keep the reference given, so
     * later changes to that object show through this filter.
     */
    private ContactBean companyHouseContactRequest;
    private UserRequest userRequest;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public ArrayList<String> getStreetIds() {
        return streetIds;
    }

    public void setStreetIds(ArrayList<String> streetIds) {
        this.streetIds = streetIds;
    }

    public String getMinRentPrice() {
        return minRentPrice;
    }

    public void setMinRentPrice(String minRentPrice) {
        this.minRentPrice = minRentPrice;
    }

    public String getMaxRentPrice() {
        return maxRentPrice;
    }

    public void setMaxRentPrice(String maxRentPrice) {
        this.maxRentPrice = maxRentPrice;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getMinBuildingArea() {
        return minBuildingArea;
    }

    public void setMinBuildingArea(String minBuildingArea) {
        this.minBuildingArea = minBuildingArea;
    }

    public String getMaxBuildingArea() {
        return maxBuildingArea;
    }

    public void setMaxBuildingArea(String maxBuildingArea) {
        this.maxBuildingArea = maxBuildingArea;
    }

    public String getMinFloor() {
        return minFloor;
    }

    public void setMinFloor(String minFloor) {
        this.minFloor = minFloor;
    }

    public String getMaxFloor() {
        return maxFloor;
    }

    public void setMaxFloor(String maxFloor) {
        this.maxFloor = maxFloor;
    }

    public ArrayList<String> getEcorations() {
        return ecorations;
    }

    public void setEcorations(ArrayList<String> ecorations) {
        this.ecorations = ecorations;
    }

    public ArrayList<String> getStages() {
        return stages;
    }

    public void setStages(ArrayList<String> stages) {
        this.stages = stages;
    }

    public ArrayList<String> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(ArrayList<String> catalogs) {
        this.catalogs = catalogs;
    }

    public ContactBean getCompanyHouseContactRequest() {
        return companyHouseContactRequest;
    }

    public void setCompanyHouseContactRequest(ContactBean companyHouseContactRequest) {
        this.companyHouseContactRequest = companyHouseContactRequest;
    }

    public UserRequest getUserRequest() {
        return userRequest;
    }

    public void setUserRequest(UserRequest userRequest) {
        this.userRequest = userRequest;
    }
}
