/*
 * Wraps one page of notifications: getData returns the nested Data, pairing the overall total with
 * this page's RedPointBean items.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.RedPointBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged notification messages.
 */
public class MsgResultBean extends BaseBean {
    /**
     * Null until filled; check it before reading.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<RedPointBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<RedPointBean> getItems() {
            return items;
        }
    }
}
