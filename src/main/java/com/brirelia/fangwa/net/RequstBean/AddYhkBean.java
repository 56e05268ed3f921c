/*
 * Request body for a bank card with owner name, bankId, branch, cardFront, mark and province, city
 * and district ids, filled only through setters; unset fields stay null.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class AddYhkBean implements Serializable {
    String bankId;
    String branch;
    /**
     * card is a String, so leading zeros and digit runs longer than a long can hold are kept
     * exactly.
     */
    String card;
    String cardFront;
    String cityId;
    String districtId;
    String mark;
    String name;
    String provinceId;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
