/*
 * Collects a property listing that includes a businessStatus field as a request body, filled field
 * by field through setters and partly read back through getters. The setters only assign, with no
 * checks or conversion, so order does not matter and unset fields stay null. Unlike
 * AddHouseReqBean it has no room, hall, toilet or direction fields.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddHousebusReqBean implements Serializable {
    String address;
    String advantage;
    String area;
    /**
     * businessStatus has both getter and setter; which values it may take is not checked here.
     */
    String businessStatus;
    String cityId;
    String comment;
    ArrayList<String> ctags;
    String districtId;
    String elevator;
    String floor;
    String id;
    /**
     * Coordinates are strings, stored without parsing or range checks.
     */
    String latitude;
    String longitude;
    String mind;
    String name;
    String orderNo;
    ArrayList<String> photos;
    /**
     * price and area are text; parse them before comparing or summing, and expect null if unset.
     */
    String price;
    String property;
    String streetId;
    ArrayList<String> tags;
    String title;
    String unit;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Stores the caller's list itself, so edits made to it after this call appear in the bean;
     * null clears the field.
     */
    public void setCtags(ArrayList<String> ctags) {
        this.ctags = ctags;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMind(String mind) {
        this.mind = mind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * photos follows the same reference rule as ctags and tags.
     */
    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    /**
     * tags and ctags are independent lists; setting one never touches the other.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
