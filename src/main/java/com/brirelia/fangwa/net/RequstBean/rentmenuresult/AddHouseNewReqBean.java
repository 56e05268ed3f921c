/*
 * Request body for a new-house project. Callers set its location, pricing, company, property,
 * school, parking, sale and photo details through setters, then pass the whole object on. Every
 * field is a String or an ArrayList<String>, so Java serialization can write it with no extra
 * work, and no value is parsed or checked here. Unset fields stay null, and each list is stored by
 * reference, so the caller's later edits to a list show in the request.
 */
package com.brirelia.fangwa.net.RequstBean.rentmenuresult;

import java.io.Serializable;
import java.util.ArrayList;

public class AddHouseNewReqBean implements Serializable {
    String address;
    String apartment;
    String area;
    /**
     * averageUnit, area and the rate, fee and count fields are all strings, so units and number
     * formats are left entirely to whoever fills and reads them.
     */
    String averageUnit;
    String builtup;
    /**
     * Of the location ids, only cityId and districtId can be read back; streetId is set-only.
     */
    String cityId;
    String company;
    String covered;
    /**
     * ctags and tags are separate lists, each stored as given, with no merging or copying.
     */
    ArrayList<String> ctags;
    String direction;
    String districtId;
    /**
     * A single value here, while the listing query beans take a list named ecorations; it also has
     * a getter.
     */
    String ecoration;
    String greeningRate;
    String handover;
    String heating;
    String id;
    /**
     * Latitude and longitude are text, so nothing here checks that they are numbers or in range;
     * any code that parses them must cope with null or malformed values.
     */
    String latitude;
    String longitude;
    String middleSchool;
    String name;
    String nearbyUnit;
    String number;
    String opening;
    String orderNo;
    String parkNumber;
    String parkRatio;
    String phone;
    /**
     * Seven photo lists, one per named kind of picture, each with its own setter; setting one
     * leaves the others null until they are set too.
     */
    ArrayList<String> photoDiagrams;
    ArrayList<String> photoEffectss;
    ArrayList<String> photoLayouts;
    ArrayList<String> photoLocations;
    ArrayList<String> photoPictorials;
    ArrayList<String> photoSamples;
    ArrayList<String> photoSupports;
    String presalePermit;
    String primarySchool;
    String progress;
    String property;
    String propertyCompany;
    String propertyFee;
    String propertyYears;
    String saleAddress;
    /**
     * saleStatus and saleAddress both have getters, so they can be read back from a filled
     * request, along with address, company, direction, phone and property.
     */
    String saleStatus;
    String streetId;
    ArrayList<String> tags;
    String volumeRate;
    /**
     * year and propertyYears are separate text fields; neither is parsed or compared here.
     */
    String year;

    /**
     * Only thirteen fields have getters: address, cityId, company, direction, districtId,
     * ecoration, id, name, phone, property, propertyYears, saleAddress and saleStatus. The rest
     * can only be set.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAverageUnit(String averageUnit) {
        this.averageUnit = averageUnit;
    }

    public void setBuiltup(String builtup) {
        this.builtup = builtup;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCovered(String covered) {
        this.covered = covered;
    }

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

    public void setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
    }

    public void setHandover(String handover) {
        this.handover = handover;
    }

    public void setHeating(String heating) {
        this.heating = heating;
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

    public void setMiddleSchool(String middleSchool) {
        this.middleSchool = middleSchool;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNearbyUnit(String nearbyUnit) {
        this.nearbyUnit = nearbyUnit;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setParkNumber(String parkNumber) {
        this.parkNumber = parkNumber;
    }

    public void setParkRatio(String parkRatio) {
        this.parkRatio = parkRatio;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoDiagrams(ArrayList<String> photoDiagrams) {
        this.photoDiagrams = photoDiagrams;
    }

    public void setPhotoEffectss(ArrayList<String> photoEffectss) {
        this.photoEffectss = photoEffectss;
    }

    public void setPhotoLayouts(ArrayList<String> photoLayouts) {
        this.photoLayouts = photoLayouts;
    }

    public void setPhotoLocations(ArrayList<String> photoLocations) {
        this.photoLocations = photoLocations;
    }

    public void setPhotoPictorials(ArrayList<String> photoPictorials) {
        this.photoPictorials = photoPictorials;
    }

    public void setPhotoSamples(ArrayList<String> photoSamples) {
        this.photoSamples = photoSamples;
    }

    public void setPhotoSupports(ArrayList<String> photoSupports) {
        this.photoSupports = photoSupports;
    }

    public void setPresalePermit(String presalePermit) {
        this.presalePermit = presalePermit;
    }

    public void setPrimarySchool(String primarySchool) {
        this.primarySchool = primarySchool;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getPropertyYears() {
        return propertyYears;
    }

    public void setPropertyYears(String propertyYears) {
        this.propertyYears = propertyYears;
    }

    public String getSaleAddress() {
        return saleAddress;
    }

    public void setSaleAddress(String saleAddress) {
        this.saleAddress = saleAddress;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setVolumeRate(String volumeRate) {
        this.volumeRate = volumeRate;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
