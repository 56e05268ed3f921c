/*
 * Answer bean whose data, when present, holds total and one page of CallProcessRecordBean items;
 * data itself has no initializer and is null until filled.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.CallProcessRecordBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged call records of one house.
 */
public class CallProcessRecordResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        /**
         * Starts empty rather than null.
         */
        ArrayList<CallProcessRecordBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<CallProcessRecordBean> getItems() {
            return items;
        }
    }
}
