package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.AuditHsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged audit list: data.items holds the AuditHsBean rows, data.total the count on the server.
 */
public class AuditHouseResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<AuditHsBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<AuditHsBean> getItems() {
            return items;
        }
    }
}
