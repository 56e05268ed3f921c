/*
 * Holds a response whose data payload is a single NewHouseDetailBean, extending BaseBean with a
 * getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.NewHouseDetailBean;

public class NewHouseDetailResultBean extends BaseBean {
    NewHouseDetailBean data;

    public NewHouseDetailBean getData() {
        return data;
    }

    public void setData(NewHouseDetailBean data) {
        this.data = data;
    }
}
