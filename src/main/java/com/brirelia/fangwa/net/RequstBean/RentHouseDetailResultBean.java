/*
 * Holds a response whose data payload is a single LeaseHouseDetailBean, adding only a getter and
 * setter to BaseBean.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.LeaseHouseDetailBean;

public class RentHouseDetailResultBean extends BaseBean {
    LeaseHouseDetailBean data;

    public LeaseHouseDetailBean getData() {
        return data;
    }

    public void setData(LeaseHouseDetailBean data) {
        this.data = data;
    }
}
