/*
 * Query body for a paged list of listings: filter strings, agent and street id lists, and page and
 * limit numbers, all set through setters. Only page and limit have getters, so a caller can read
 * back the paging it set. Setters assign without checks and in any order.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BusniHouseReqBean implements Serializable {
    ArrayList<String> agents;
    String area;
    String cityId;
    String districtId;
    String id;
    /**
     * limit and page are ints, so unset they hold 0, not null like the String filters.
     */
    int limit;
    /**
     * The unit-price bounds are strings; they are neither parsed nor compared here.
     */
    String maxUnitPrice;
    String minUnitPrice;
    String name;
    int page;
    String property;
    String saleStatus;
    String status;
    ArrayList<String> streetIds;
    String title;

    public void setAgents(ArrayList<String> agents) {
        this.agents = agents;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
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

    public void setMaxUnitPrice(String maxUnitPrice) {
        this.maxUnitPrice = maxUnitPrice;
    }

    public void setMinUnitPrice(String minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the caller's list itself; later edits to it change the query.
     */
    public void setStreetIds(ArrayList<String> streetIds) {
        this.streetIds = streetIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
