/*
 * Asks for one page of rows for one house, by houseId, page and limit; page and limit stay zero
 * unless set.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class HxReqBean implements Serializable {
    String houseId;
    int limit;
    int page;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
