/*
 * Filter values for an audit drop menu: keyword, house name, company id and stage, each with plain
 * accessors.
 */
package com.brirelia.fangwa.bean.dropmenu;

public class AuditDropDatasBean {
    String keyword;
    String houseName;
    String companyId;
    String stage;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Also copies the keyword into houseName, so call order matters: a later setHouseName
     * overrides it, and a later setKeyword replaces any house name set earlier.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.houseName = keyword;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
