/*
 * Holds one decoded page of follow-up records; getData() is null until the field is filled.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.ProcessRecordBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged follow-up records of one house.
 */
public class ProcessRecordResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        /**
         * Starts empty, so no records reads as an empty list, not null.
         */
        ArrayList<ProcessRecordBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<ProcessRecordBean> getItems() {
            return items;
        }
    }
}
