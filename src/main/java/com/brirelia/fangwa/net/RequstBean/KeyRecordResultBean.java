/*
 * Wraps one page of a house's key records: getData returns the nested Data, pairing the overall
 * total with this page's KeyRecordBean items.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.KeyRecordBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged key records of one house.
 */
public class KeyRecordResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<KeyRecordBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<KeyRecordBean> getItems() {
            return items;
        }
    }
}
