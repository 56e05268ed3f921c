/*
 * Holds one decoded page of second-hand results; getData() is null until the field is filled.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.OldHouseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged second-hand listings.
 */
public class OldHouseResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        /**
         * Starts empty, so a page without items gives an empty list, not null.
         */
        ArrayList<OldHouseBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<OldHouseBean> getItems() {
            return items;
        }
    }
}
