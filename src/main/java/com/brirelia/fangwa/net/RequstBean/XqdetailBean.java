/*
 * Wraps a single KFxqBean under data, beside the BaseBean fields, with a plain getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.KFxqBean;

public class XqdetailBean extends BaseBean {
    KFxqBean data;

    public KFxqBean getData() {
        return data;
    }

    public void setData(KFxqBean data) {
        this.data = data;
    }
}
