/*
 * Wraps one page of viewing demands: the nested Data pairs the overall total with this page's
 * KFxqBean items.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.KFxqBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged viewing-demand (看房需求) list.
 */
public class KFxqResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        /**
         * Starts empty rather than null, so a Data built in code still yields a list.
         */
        ArrayList<KFxqBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<KFxqBean> getItems() {
            return items;
        }
    }
}
