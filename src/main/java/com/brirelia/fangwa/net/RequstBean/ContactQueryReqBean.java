/*
 * Builds a paged contact lookup by phone numbers.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactQueryReqBean implements Serializable {
    int limit;
    int page;
    /**
     * Starts empty, so numbers can be added through getPhones; setPhones swaps in the caller's
     * list, which may be null.
     */
    ArrayList<String> phones = new ArrayList<>();

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<String> getPhones() {
        return phones;
    }

    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }
}
