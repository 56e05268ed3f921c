package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.LocalOldHourseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged agency stock (sale or lease) and system records, each row a LocalOldHourseBean.
 */
public class LocalOldHouseResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<LocalOldHourseBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<LocalOldHourseBean> getItems() {
            return items;
        }
    }
}
