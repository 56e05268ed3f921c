package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.utils.StringUtil;

import java.io.Serializable;

/**
 * A house owner's contact (联系人). As the data of a ContactResultBean it also carries the sub code of
 * a refused reveal and the house it points to; telX and bindId are the virtual number bound for
 * calls.
 */
public class ContactBean implements Serializable {
    String bindId;
    String datetime;
    String gender;
    String houseId;
    String houseType;
    String id;
    String name;
    String phone;
    String relation;
    int subCode;
    String subMessage;
    String telX;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public String getTelX() {
        return telX;
    }

    public void setTelX(String telX) {
        this.telX = telX;
    }

    /**
     * The number as the row shows it: the full number when show is true, else with the middle four
     * digits masked (numbers longer than 10 digits only).
     */
    public String getPhoneS(boolean show) {
        if (phone == null) return "";
        if (show || phone.length() <= 10) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The virtual number row: the bound number when there is one; with none, a masked placeholder
     * when masked is true (the user must reveal it first), else empty.
     */
    public String getTelXs(boolean masked) {
        if (!StringUtil.isStringEmpty(telX)) return telX;
        return masked ? "***********" : "";
    }
}
