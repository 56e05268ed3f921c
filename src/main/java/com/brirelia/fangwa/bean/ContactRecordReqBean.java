/*
 * Write-only request body: it has only setters and is sent as set. page and limit stay 0 and
 * houseId and houseType stay null when not set.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * Page request for a listing's contact records.
 */
public class ContactRecordReqBean implements Serializable {
    private String houseId;
    private String houseType;
    private int page;
    private int limit;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
