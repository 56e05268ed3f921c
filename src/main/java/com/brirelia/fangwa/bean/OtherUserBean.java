/*
 * Response bean that adds a single OtherBean payload in data to BaseBean, with accessors and a
 * toString that prints only the payload.
 */
package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.net.RequstBean.BaseBean;

public class OtherUserBean extends BaseBean {
    OtherBean data;

    public OtherBean getData() {
        return data;
    }

    public void setData(OtherBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OtherUserBean{" +
                "data=" + data +
                '}';
    }
}
