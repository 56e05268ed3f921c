/*
 * Holds a response whose data payload is a list of FxHouseBean entries, adding only a getter and
 * setter to BaseBean.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.FxHouseBean;

import java.util.ArrayList;

public class FxResultBean extends BaseBean {
    ArrayList<FxHouseBean> data;

    public ArrayList<FxHouseBean> getData() {
        return data;
    }

    public void setData(ArrayList<FxHouseBean> data) {
        this.data = data;
    }
}
