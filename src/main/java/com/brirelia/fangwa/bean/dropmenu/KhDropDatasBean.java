/*
 * Holds the customer-list filters, all strings, each with a getter and setter and no checks.
 * Unlike DropDatasBean it has no isEmpty, so a caller must test the fields itself to know whether
 * any filter is set. startTime and endTime are separate strings, and nothing here orders them or
 * checks their format.
 */
package com.brirelia.fangwa.bean.dropmenu;

/**
 * Filters of the customer lists.
 */
public class KhDropDatasBean {
    private String keyword;
    private String name;
    private String mobile;
    private String stage;
    private String houseId;
    /**
     * Both ends of the time range are free text, so an empty or reversed range is passed on as it
     * was set.
     */
    private String startTime;
    private String endTime;
    private String userId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
