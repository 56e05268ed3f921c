/*
 * Wraps one page of allocation audit rows: the nested Data pairs the overall total with this
 * page's FpManageHsBean items.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.FpManageHsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged allocation (分配) audit rows.
 */
public class FpManageResultBean extends BaseBean {
    /**
     * Null until set, so callers check getData before reading the page.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<FpManageHsBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<FpManageHsBean> getItems() {
            return items;
        }
    }
}
