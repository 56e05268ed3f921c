/*
 * Wraps one page of history rows: getData returns the nested Data, whose total counts all rows and
 * whose items hold this page's HistoryHouseBean entries.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.HistoryHouseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged viewing history / appointment rows.
 */
public class HisHouseResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<HistoryHouseBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<HistoryHouseBean> getItems() {
            return items;
        }
    }
}
