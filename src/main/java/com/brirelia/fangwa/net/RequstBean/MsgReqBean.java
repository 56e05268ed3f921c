/*
 * Asks for one page of messages, narrowed by a list of badge strings.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgReqBean implements Serializable {
    /**
     * Stored by reference and null until set.
     */
    ArrayList<String> badgesList;
    int limit;
    int page;

    public void setBadgesList(ArrayList<String> badgesList) {
        this.badgesList = badgesList;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
