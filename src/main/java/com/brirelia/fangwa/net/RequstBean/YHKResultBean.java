/*
 * Wraps a list of YhkBean under data, beside the BaseBean fields. The getter returns the stored
 * list itself, or null if it was never set.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.YhkBean;

import java.util.ArrayList;

public class YHKResultBean extends BaseBean {
    ArrayList<YhkBean> data  ;

    public ArrayList<YhkBean> getData() {
        return data;
    }

    public void setData(ArrayList<YhkBean> data) {
        this.data = data;
    }
}
