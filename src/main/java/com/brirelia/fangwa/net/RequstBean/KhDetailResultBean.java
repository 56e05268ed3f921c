/*
 * Holds a response whose data payload is a single KhHouseBeanDetail, extending BaseBean with a
 * getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.KhHouseBeanDetail;

public class KhDetailResultBean extends BaseBean{
    KhHouseBeanDetail data;

    public KhHouseBeanDetail getData() {
        return data;
    }

    public void setData(KhHouseBeanDetail data) {
        this.data = data;
    }
}
