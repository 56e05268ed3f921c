/*
 * Builds a paged customer query: filters by keyword, name, mobile, state, house, user and a
 * start/end time span, each left null when unset.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class KhReqBean implements Serializable {
    /**
     * Times are plain strings; this class does not check their format or that endTime follows
     * startTime.
     */
    String endTime;
    String houseId;
    String keyword;
    /**
     * limit and page are ints, so an unset one reads zero, not null.
     */
    int limit;
    String mobile;
    String name;
    int page;
    String startTime;
    String state;
    String userId;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
