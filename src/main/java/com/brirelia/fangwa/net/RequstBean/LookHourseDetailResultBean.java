/*
 * Holds a response whose data payload is a single HistoryHouseBean, extending BaseBean with a
 * getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.HistoryHouseBean;

public class LookHourseDetailResultBean extends BaseBean {
    HistoryHouseBean data;

    public HistoryHouseBean getData() {
        return data;
    }

    public void setData(HistoryHouseBean data) {
        this.data = data;
    }
}
