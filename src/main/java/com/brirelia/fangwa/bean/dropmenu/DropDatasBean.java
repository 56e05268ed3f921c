/*
 * Holds the filter state for the new and second-hand lists, written and read through setters and
 * getters. It keeps a district with its street ids, unit and total price bounds as strings, and
 * six further multi-select lists. isEmpty covers the twelve fields other than title, so a search
 * with only text still reads as empty.
 */
package com.brirelia.fangwa.bean.dropmenu;

import com.brirelia.fangwa.utils.StringUtil;
import java.util.ArrayList;

/**
 * Filters of the new and second-hand lists; title is the search text. isEmpty: no filter besides
 * the search text is set.
 */
public class DropDatasBean {
    private String title;
    private String districtId;
    /**
     * Street ids go with districtId, but neither setter checks that the streets belong to that
     * district.
     */
    private ArrayList<String> streetIds;
    private String minUnitPrice;
    private String maxUnitPrice;
    /**
     * The total-price bounds sit beside the unit-price ones. Both pairs are strings, and isEmpty
     * counts each bound on its own.
     */
    private String minTotalPrice;
    private String maxTotalPrice;
    private ArrayList<String> rooms;
    private ArrayList<String> specials;
    private ArrayList<String> areas;
    private ArrayList<String> ecorations;
    private ArrayList<String> propertys;
    private ArrayList<String> ways;

    /**
     * Joins one check per filter with and: strings go through StringUtil.isStringEmpty, and lists
     * count as unset when null or of size zero. Any one set filter makes the result false; for
     * example, rooms with one entry gives false, while an empty rooms list with everything else
     * unset still gives true. A new filter field needs its own clause here, or isEmpty will not
     * see it.
     */
    public boolean isEmpty() {
        return StringUtil.isStringEmpty(districtId)
                && (streetIds == null || streetIds.isEmpty())
                && StringUtil.isStringEmpty(minUnitPrice)
                && StringUtil.isStringEmpty(maxUnitPrice)
                && StringUtil.isStringEmpty(minTotalPrice)
                && StringUtil.isStringEmpty(maxTotalPrice)
                && (rooms == null || rooms.isEmpty())
                && (specials == null || specials.isEmpty())
                && (areas == null || areas.isEmpty())
                && (ecorations == null || ecorations.isEmpty())
                && (propertys == null || propertys.isEmpty())
                && (ways == null || ways.isEmpty());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getMinTotalPrice() {
        return minTotalPrice;
    }

    public void setMinTotalPrice(String minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }

    public String getMaxTotalPrice() {
        return maxTotalPrice;
    }

    public void setMaxTotalPrice(String maxTotalPrice) {
        this.maxTotalPrice = maxTotalPrice;
    }

    public ArrayList<String> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<String> rooms) {
        this.rooms = rooms;
    }

    public ArrayList<String> getSpecials() {
        return specials;
    }

    public void setSpecials(ArrayList<String> specials) {
        this.specials = specials;
    }

    public ArrayList<String> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<String> areas) {
        this.areas = areas;
    }

    public ArrayList<String> getEcorations() {
        return ecorations;
    }

    public void setEcorations(ArrayList<String> ecorations) {
        this.ecorations = ecorations;
    }

    public ArrayList<String> getPropertys() {
        return propertys;
    }

    public void setPropertys(ArrayList<String> propertys) {
        this.propertys = propertys;
    }

    public ArrayList<String> getWays() {
        return ways;
    }

    public void setWays(ArrayList<String> ways) {
        this.ways = ways;
    }
}
