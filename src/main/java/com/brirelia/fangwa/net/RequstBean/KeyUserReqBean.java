/*
 * Asks for one page of users matching a keyword; page and limit stay zero unless set.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class KeyUserReqBean implements Serializable {
    String keyword;
    int limit;
    int page;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
