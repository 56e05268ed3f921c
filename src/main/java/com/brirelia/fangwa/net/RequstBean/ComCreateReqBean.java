/*
 * Gathers an agency creation request field by field through setters; it has no getters, and every
 * field stays null until its setter runs.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ComCreateReqBean implements Serializable {
    String address;
    /**
     * Kept by reference: the setter stores the caller's list itself, so changes made to that list
     * later also show in this request.
     */
    ArrayList<String> businessLicenses;
    String captcha;
    /**
     * Region ids are held as strings, like every other field here except the licence list, so an
     * unset id stays null rather than zero.
     */
    String cityId;
    String credit;
    String department;
    String districtId;
    String mobile;
    String name;
    String provinceId;
    String scale;
    String type;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessLicenses(ArrayList<String> businessLicenses) {
        this.businessLicenses = businessLicenses;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setType(String type) {
        this.type = type;
    }
}
