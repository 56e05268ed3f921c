/*
 * Response wrapper whose data field carries a single BusinessHouseDetailBean, read and written
 * through its getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.BusinessHouseDetailBean;

public class BusHouseDetailResultBean extends BaseBean {

    BusinessHouseDetailBean data;

    public BusinessHouseDetailBean getData() {
        return data;
    }

    public void setData(BusinessHouseDetailBean data) {
        this.data = data;
    }


}
