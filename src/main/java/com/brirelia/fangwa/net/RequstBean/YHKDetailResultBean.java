/*
 * Wraps one YhkBean under data, beside the BaseBean fields, through a plain getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.YhkBean;

public class YHKDetailResultBean extends BaseBean {
    YhkBean data  ;

    public YhkBean getData() {
        return data;
    }

    public void setData(YhkBean data) {
        this.data = data;
    }
}
