/*
 * Response holding one page: data wraps the page's items and a separate total. items stays null
 * and total stays 0 when the response lacks them.
 */
package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of contact records.
 */
public class ContactRecordResultBean extends BaseBean {
    private Records data;

    public static class Records implements Serializable {
        private ArrayList<ContactRecordBean> items;
        private int total;

        public ArrayList<ContactRecordBean> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }
    }

    public Records getData() {
        return data;
    }
}
