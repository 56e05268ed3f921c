/*
 * Wraps one page of agents: getData returns the nested Data, pairing the overall total with this
 * page's OtherBean items.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.OtherBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged agents (经纪人) list.
 */
public class JJrResultBean extends BaseBean {
    /**
     * Null unless filled, unlike the items list inside, which starts empty.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<OtherBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<OtherBean> getItems() {
            return items;
        }
    }
}
