/*
 * Collects the fields of a house listing as a request body: a caller fills it through setters,
 * most values as free-form strings and photos, tags and ctags as string lists, and reads back a
 * subset through getters. No setter checks, trims or converts its input, and none depends on
 * another, so they may be called in any order; every field left unset stays null. Getters exist
 * for only some fields, so values such as advantage, comment, land or the school names are read
 * only by same-package code, serialization or reflection.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddHouseReqBean implements Serializable {
    String address;
    String advantage;
    String area;
    String certificate;
    String cityId;
    String comment;
    ArrayList<String> ctags;
    String direction;
    String districtId;
    String ecoration;
    String elevator;
    String floor;
    String garage;
    String hall;
    String id;
    String land;
    /**
     * latitude and longitude are plain strings: no parsing or range check happens here, so any
     * text, an empty string included, is stored as given.
     */
    String latitude;
    String longitude;
    String middleSchool;
    String mind;
    String name;
    String orderNo;
    ArrayList<String> photos;
    /**
     * price, total, area and floor are strings as well; a caller doing arithmetic must parse them
     * and handle null for unset values.
     */
    String price;
    String primarySchool;
    String property;
    String propertyYears;
    String room;
    String streetId;
    ArrayList<String> tags;
    String title;
    String toilet;
    String total;
    String unit;
    String year;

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

    public void setCertificate(String certificate) {
        this.certificate = certificate;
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
     * Keeps the very list passed in, not a copy, so changes the caller makes to that list later
     * show up in this bean; passing null sets the field back to null.
     */
    public void setCtags(ArrayList<String> ctags) {
        this.ctags = ctags;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getEcoration() {
        return ecoration;
    }

    public void setEcoration(String ecoration) {
        this.ecoration = ecoration;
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

    public void setGarage(String garage) {
        this.garage = garage;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLand(String land) {
        this.land = land;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMiddleSchool(String middleSchool) {
        this.middleSchool = middleSchool;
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
     * Same reference rule as setCtags: the photos list is shared with the caller, so any edit to
     * it after hand-off becomes part of this bean.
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

    public void setPrimarySchool(String primarySchool) {
        this.primarySchool = primarySchool;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getPropertyYears() {
        return propertyYears;
    }

    public void setPropertyYears(String propertyYears) {
        this.propertyYears = propertyYears;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    /**
     * tags is likewise stored by reference; tags and ctags are separate fields, and setting one
     * leaves the other as it was.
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

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
