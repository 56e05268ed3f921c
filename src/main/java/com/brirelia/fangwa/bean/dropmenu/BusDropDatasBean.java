/*
 * Holds the filter state for the commercial list: setters write the values and getters read them
 * back. Single-choice filters are strings and multi-select ones are lists. isEmpty tests every
 * field except title, so a search with only text still counts as empty.
 */
package com.brirelia.fangwa.bean.dropmenu;

import com.brirelia.fangwa.utils.StringUtil;
import java.util.ArrayList;

/**
 * Filters of the commercial list; title is the search text. isEmpty: no filter besides the search
 * text is set.
 */
public class BusDropDatasBean {
    private String title;
    private String districtId;
    private ArrayList<String> streetIds;
    /**
     * The unit-price bounds are kept as the strings typed. isEmpty counts each bound on its own,
     * so setting only a minimum is still a set filter.
     */
    private String minUnitPrice;
    private String maxUnitPrice;
    private String property;
    private String area;
    private String status;
    private String saleStatus;
    /**
     * For isEmpty, null and an empty list both mean no agent filter.
     */
    private ArrayList<String> agents;

    /**
     * A string filter counts as unset when StringUtil.isStringEmpty holds for it, and a list when
     * it is null or has no items; one set filter makes the result false. Example: title "A" with
     * an empty agents list gives true, while a streetIds list with one id gives false.
     */
    public boolean isEmpty() {
        return StringUtil.isStringEmpty(districtId)
                && (streetIds == null || streetIds.isEmpty())
                && StringUtil.isStringEmpty(minUnitPrice)
                && StringUtil.isStringEmpty(maxUnitPrice)
                && StringUtil.isStringEmpty(property)
                && StringUtil.isStringEmpty(area)
                && StringUtil.isStringEmpty(status)
                && StringUtil.isStringEmpty(saleStatus)
                && (agents == null || agents.isEmpty());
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

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public ArrayList<String> getAgents() {
        return agents;
    }

    public void setAgents(ArrayList<String> agents) {
        this.agents = agents;
    }
}
