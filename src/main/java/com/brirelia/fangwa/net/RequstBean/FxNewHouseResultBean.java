/*
 * Response wrapper whose data is a list of FxNewHouseBean; it stays null, not empty, until it is
 * set.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.FxNewHouseBean;

import java.util.ArrayList;

public class FxNewHouseResultBean extends BaseBean {

    ArrayList<FxNewHouseBean> data;

    public ArrayList<FxNewHouseBean> getData() {
        return data;
    }

    public void setData(ArrayList<FxNewHouseBean> data) {
        this.data = data;
    }
}
