/*
 * A request body for profile edits: it has setters that fill the fields to send and no getters.
 * The region is carried as three ids rather than names, and commissions as four strings, split by
 * sale and rent and by first and second tier. Nothing clears the fields, so reusing one instance
 * for a second edit carries the earlier values into the next request.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * Profile edit request; fields left null are not changed.
 */
public class UserreqBean implements Serializable {
    private String name;
    private String gender;
    private String head;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String company;
    private String hotline;
    private String department;
    private String workarea;
    private String introduce;
    private String firstCommission;
    private String secondCommission;
    private String rentFirstCommission;
    private String rentSecondCommission;

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * The province, city and district ids have separate setters. Setting only a new province
     * leaves the city and district null, and by the class note that leaves them unchanged.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setWorkarea(String workarea) {
        this.workarea = workarea;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Commission amounts are passed as text, and their format is not checked here.
     */
    public void setFirstCommission(String firstCommission) {
        this.firstCommission = firstCommission;
    }

    public void setSecondCommission(String secondCommission) {
        this.secondCommission = secondCommission;
    }

    public void setRentFirstCommission(String rentFirstCommission) {
        this.rentFirstCommission = rentFirstCommission;
    }

    public void setRentSecondCommission(String rentSecondCommission) {
        this.rentSecondCommission = rentSecondCommission;
    }
}
