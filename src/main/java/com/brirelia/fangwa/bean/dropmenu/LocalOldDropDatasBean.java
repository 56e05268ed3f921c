/*
 * Holds the filter state for the agency's sale stock, with a getter and setter for each field
 * except provinceId, which has only a getter. Unit price, sell price, building area and floor each
 * come as a min and max pair of strings; ecorations, stages and catalogs are lists. Two nested
 * request beans carry the contact and publisher filters. There is no isEmpty.
 */
package com.brirelia.fangwa.bean.dropmenu;

import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.UserRequest;
import java.util.ArrayList;

/**
 * Filters of the agency's sale stock: catalogs picks valid/invalid stock, userRequest the publisher
 * and companyHouseContactRequest the owner's phone.
 */
public class LocalOldDropDatasBean {
    private String name;
    private String type;
    /**
     * provinceId has a getter but no setter, and nothing in this class assigns it.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private ArrayList<String> streetIds;
    /**
     * Both unit-price and sell-price bounds exist. Each bound is a separate string, and none is
     * checked against its pair.
     */
    private String minUnitPrice;
    private String maxUnitPrice;
    private String minSellPrice;
    private String maxSellPrice;
    private String minBuildingArea;
    private String maxBuildingArea;
    /**
     * The floor bounds are strings too, so a range of 3 to 12 is held as "3" and "12" and left to
     * the receiver to compare.
     */
    private String minFloor;
    private String maxFloor;
    private ArrayList<String> ecorations;
    /**
     * stages, like ecorations, is a list of string values; an empty list and null are not told
     * apart here.
     */
    private ArrayList<String> stages;
    private ArrayList<String> catalogs;
    /**
     * The setters keep the given ContactBean and UserRequest references, so changing those objects
     * afterwards changes this filter as well.
     */
    private ContactBean companyHouseContactRequest;
    private UserRequest userRequest;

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

    public String getProvinceId() {
        return provinceId;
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

    public String getMinUnitPrice() {
        return minUnitPrice;
    }

    public void setMinUnitPrice(String minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public String getMaxUnitPrice() {
        return maxUnitPrice;
    }

    public void setMaxUnitPrice(String maxUnitPrice) {
        this.maxUnitPrice = maxUnitPrice;
    }

    public String getMinSellPrice() {
        return minSellPrice;
    }

    public void setMinSellPrice(String minSellPrice) {
        this.minSellPrice = minSellPrice;
    }

    public String getMaxSellPrice() {
        return maxSellPrice;
    }

    public void setMaxSellPrice(String maxSellPrice) {
        this.maxSellPrice = maxSellPrice;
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
