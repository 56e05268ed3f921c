/*
 * Holds the filter state for the rental list. The rent price bounds and room are single strings,
 * while streetIds, ecorations, ways and agents are lists. isEmpty checks every field except title,
 * so search text alone leaves it true.
 */
package com.brirelia.fangwa.bean.dropmenu;

import com.brirelia.fangwa.utils.StringUtil;
import java.util.ArrayList;

/**
 * Filters of the rental list; title is the search text. isEmpty: no filter besides the search text
 * is set.
 */
public class LeaseDropDatasBean {
    private String title;
    private String districtId;
    private ArrayList<String> streetIds;
    private String minPrice;
    private String maxPrice;
    /**
     * room is a single string here, not a list as in DropDatasBean, so it can hold only one room
     * choice.
     */
    private String room;
    private ArrayList<String> ecorations;
    private ArrayList<String> ways;
    private ArrayList<String> agents;

    /**
     * Strings count as unset under StringUtil.isStringEmpty, and lists when they are null or
     * empty. Example: title "x" with ways set to an empty list gives true, while ways with one
     * item gives false. Price is checked as one minPrice and maxPrice pair, not as the unit and
     * total pairs of DropDatasBean.
     */
    public boolean isEmpty() {
        return StringUtil.isStringEmpty(districtId)
                && (streetIds == null || streetIds.isEmpty())
                && StringUtil.isStringEmpty(minPrice)
                && StringUtil.isStringEmpty(maxPrice)
                && StringUtil.isStringEmpty(room)
                && (ecorations == null || ecorations.isEmpty())
                && (ways == null || ways.isEmpty())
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

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public ArrayList<String> getEcorations() {
        return ecorations;
    }

    public void setEcorations(ArrayList<String> ecorations) {
        this.ecorations = ecorations;
    }

    public ArrayList<String> getWays() {
        return ways;
    }

    public void setWays(ArrayList<String> ways) {
        this.ways = ways;
    }

    public ArrayList<String> getAgents() {
        return agents;
    }

    public void setAgents(ArrayList<String> agents) {
        this.agents = agents;
    }
}
