/*
 * Holds the follow-up feed's filter values as plain strings: a keyword, a start and end time, a
 * user id and a house type. Nothing is checked on the way in, and any field left unset reads back
 * as null.
 */
package com.brirelia.fangwa.bean.dropmenu;

/**
 * Filters of the follow-up feed; houseType 10 sale, 11 lease.
 */
public class LocalOldFolloupDropDatasBean {
    private String keyword;
    private String startTime;
    private String endTime;
    private String userId;
    /**
     * This is a free string, so nothing limits it to the two codes named above.
     */
    private String houseType;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }
}
