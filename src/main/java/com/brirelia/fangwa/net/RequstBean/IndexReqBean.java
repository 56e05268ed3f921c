/*
 * Asks for one page of rows within a region, narrowed by province, city and district ids.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class IndexReqBean implements Serializable {
    String cityId;
    String districtId;
    int limit;
    int page;
    /**
     * Region ids are strings and stay null when unset; page and limit stay zero.
     */
    String provinceId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
