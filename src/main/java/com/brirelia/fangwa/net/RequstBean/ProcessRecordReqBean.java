/*
 * Request for one page of a house's follow-up records; limit and page read 0 until set, and none
 * of the fields can be read back here.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class ProcessRecordReqBean implements Serializable {
    String houseId;
    String houseType;
    int limit;
    int page;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
