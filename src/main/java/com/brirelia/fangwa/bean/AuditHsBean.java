package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * An application for a promotion (type 10 urgent, 11 top) of a local listing, with its audit stage.
 * houseType 11 is a lease, else a sale.
 */
public class AuditHsBean implements Serializable {
    private String id;
    private String houseId;
    private String houseType;
    private String houseCode;
    private String houseName;
    private String companyId;
    private String type;
    private String stage;
    private String createTime;
    private String day;
    private String authDatetime;
    private UserResponseBean createUserResponse;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getType() {
        return type;
    }

    public String getStage() {
        return stage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDay() {
        return day;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public UserResponseBean getCreateUserResponse() {
        return createUserResponse;
    }
}
