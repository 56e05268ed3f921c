/*
 * Wraps one page of customers: getData returns the nested Data, pairing the overall total with
 * this page's KhHouseBean items.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.KhHouseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged customers (客户) list.
 */
public class KhResultBean extends BaseBean {
    /**
     * Null until filled; check it before reading the page.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<KhHouseBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<KhHouseBean> getItems() {
            return items;
        }
    }
}
