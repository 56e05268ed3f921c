/*
 * Names one house by houseId and houseType, with a stage, for a key request; every field is a
 * string and stays null until set.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class KeyReqBean implements Serializable {
    String houseId;
    String houseType;
    String stage;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
