/*
 * Holds a response whose data payload is a list of HxHouseBean entries, extending BaseBean with a
 * getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.HxHouseBean;

import java.util.ArrayList;

public class HxResultBean extends BaseBean{
    ArrayList<HxHouseBean> data;

    public ArrayList<HxHouseBean> getData() {
        return data;
    }

    public void setData(ArrayList<HxHouseBean> data) {
        this.data = data;
    }
}
