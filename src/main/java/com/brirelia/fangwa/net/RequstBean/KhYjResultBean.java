/*
 * Holds a response whose data carries a commission string and a list of KhHouseBean customers;
 * Data is an inner, non-static class.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class KhYjResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    public class Data{
        String commission;
        ArrayList<KhHouseBean> customers;

        /**
         * Returns the text 0 whenever StringUtil.isStringEmpty judges the stored commission empty,
         * so callers can show it without a null check.
         */
        public String getCommission() {
            if (StringUtil.isStringEmpty(commission))return "0";
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public ArrayList<KhHouseBean> getCustomers() {
            return customers;
        }

        public void setCustomers(ArrayList<KhHouseBean> customers) {
            this.customers = customers;
        }
    }
}
