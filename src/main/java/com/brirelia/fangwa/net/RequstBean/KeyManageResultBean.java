/*
 * Wraps one page of key audit rows: getData returns the nested Data, whose total counts every row
 * and whose items hold this page's KeyManageHsBean entries.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.KeyManageHsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged key audit rows.
 */
public class KeyManageResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<KeyManageHsBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<KeyManageHsBean> getItems() {
            return items;
        }
    }
}
