/*
 * Request parameters for a paged house audit query: company id, stage, page number and page size,
 * plus a search term.
 */
package com.brirelia.fangwa.net.RequstBean;

public class AuditHouseReqBean {

    String companyId, stage;

    int page, limit;
    String keyword, houseName;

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
     * Setting the keyword also overwrites houseName with the same text, so only a later
     * setHouseName call can make the two differ.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.houseName = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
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
