/*
 * Holds a response whose data payload is a single OldHouseDetailBean, extending BaseBean with a
 * getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.OldHouseDetailBean;

public class OldHouseDetailResultBean extends BaseBean {
    OldHouseDetailBean data;

    public OldHouseDetailBean getData() {
        return data;
    }

    public void setData(OldHouseDetailBean data) {
        this.data = data;
    }
}
