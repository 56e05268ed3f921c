/*
 * Holds a response whose data payload is a single LocalOldHourseBean, extending BaseBean with a
 * getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.LocalOldHourseBean;

public class LODetailResultBean extends BaseBean {
    LocalOldHourseBean data;

    public LocalOldHourseBean getData() {
        return data;
    }

    public void setData(LocalOldHourseBean data) {
        this.data = data;
    }
}
