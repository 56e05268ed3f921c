/*
 * Collects filters and paging for a rental listing query; callers set only what they need and pass
 * the object on. Unset strings and lists stay null, limit and page stay 0, and each list is stored
 * by reference.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RentHouseReqBean implements Serializable {
    ArrayList<String> agents;
    String cityId;
    String districtId;
    ArrayList<String> ecorations;
    String id;
    /**
     * Only limit and page have getters, so paging code can read them back when it asks for the
     * next page.
     */
    int limit;
    /**
     * The price range is kept as text; nothing here keeps it numeric or in order.
     */
    String maxPrice;
    String minPrice;
    int page;
    String room;
    ArrayList<String> streetIds;
    String title;
    ArrayList<String> ways;

    public void setAgents(ArrayList<String> agents) {
        this.agents = agents;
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

    public void setId(String id) {
        this.id = id;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStreetIds(ArrayList<String> streetIds) {
        this.streetIds = streetIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWays(ArrayList<String> ways) {
        this.ways = ways;
    }
}
