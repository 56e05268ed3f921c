/*
 * Holds a response whose data payload is a single HxHouseBeanDetail, extending BaseBean with a
 * getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.HxHouseBeanDetail;

public class HxDetailResultBean extends BaseBean{
    HxHouseBeanDetail data;

    public HxHouseBeanDetail getData() {
        return data;
    }

    public void setData(HxHouseBeanDetail data) {
        this.data = data;
    }
}
