/*
 * Collects four string parameters through setters only; with no getters, the fields are read only
 * by same-package code, Java serialization or reflection.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class AdReqBean implements Serializable {
    String day;
    String houseId;
    String houseType;
    String type;

    public void setDay(String day) {
        this.day = day;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
