/*
 * Response body whose data holds the two totals as strings, exactly as received. data, and either
 * total, stays null unless deserialization fills it.
 */
package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import java.io.Serializable;

/**
 * The agent's distribution totals: customers reported and commission earned.
 */
public class BBUserBean extends BaseBean {
    private BBUserData data;

    public static class BBUserData implements Serializable {
        private String customer;
        private String commission;

        public String getCustomer() {
            return customer;
        }

        public String getCommission() {
            return commission;
        }
    }

    public BBUserData getData() {
        return data;
    }
}
