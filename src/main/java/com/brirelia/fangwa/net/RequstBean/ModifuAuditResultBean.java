/*
 * Wraps one page of modification audit rows: getData returns the nested Data, whose total counts
 * all rows and whose items hold this page's ModifyHsBean entries.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.ModifyHsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged modification audit rows.
 */
public class ModifuAuditResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<ModifyHsBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<ModifyHsBean> getItems() {
            return items;
        }
    }
}
