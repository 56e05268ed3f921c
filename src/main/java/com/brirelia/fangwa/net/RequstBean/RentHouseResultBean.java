/*
 * Holds one decoded page of rental results; getData() is null until the field is filled.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.LeaseHouseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged rental listings.
 */
public class RentHouseResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        /**
         * Starts empty, so a page without items gives an empty list, not null.
         */
        ArrayList<LeaseHouseBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<LeaseHouseBean> getItems() {
            return items;
        }
    }
}
