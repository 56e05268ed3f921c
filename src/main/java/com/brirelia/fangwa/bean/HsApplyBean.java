/*
 * Abstract base for a local listing's application beans. It holds the listing the application is
 * for, the kind of application and its audit stage. Fields are private, so subclasses add their
 * own fields and reach these only through accessors. type, stage and createTime have no setters
 * and come only from deserialization; the six listing fields can also be set by callers.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * What a local listing's applications (promotion audit, key, change, seal) share: the listing it is
 * for, its type and its audit stage.
 */
public abstract class HsApplyBean implements Serializable {
    private String id;
    private String houseId;
    /**
     * houseType is the listing's kind, where 11 means a lease. type below is the application's
     * kind, for example the promotion types 10 and 11, so the two must not be confused.
     */
    private String houseType;
    private String houseCode;
    private String houseName;
    private String companyId;
    private String type;
    private String stage;
    private String createTime;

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

    /**
     * The audit stage is kept as the received string, with no parsing.
     */
    public String getStage() {
        return stage;
    }

    public String getCreateTime() {
        return createTime;
    }
}
