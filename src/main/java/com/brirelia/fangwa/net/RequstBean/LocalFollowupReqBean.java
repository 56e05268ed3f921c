/*
 * Builds a paged follow-up query filtered by house type, keyword, user and time span, through
 * setters only.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class LocalFollowupReqBean implements Serializable {
    /**
     * Both time bounds are plain strings; no format or order check happens here.
     */
    String endTime;
    String houseType;
    String keyword;
    /**
     * Unset page and limit read zero.
     */
    int limit;
    int page;
    String startTime;
    String userId;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
