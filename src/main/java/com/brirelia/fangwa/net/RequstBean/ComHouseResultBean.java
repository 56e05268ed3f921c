/*
 * Wraps one page of commercial listings: getData returns the nested Data, whose total counts all
 * matches and whose items hold this page's BusinessHouseBean rows.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.BusinessHouseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged commercial listings.
 */
public class ComHouseResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<BusinessHouseBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<BusinessHouseBean> getItems() {
            return items;
        }
    }
}
