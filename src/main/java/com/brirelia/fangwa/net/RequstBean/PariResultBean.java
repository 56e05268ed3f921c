/*
 * Holds a response whose data payload is a list of PairBean entries, adding only a getter and
 * setter to BaseBean.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.PairBean;

import java.util.ArrayList;

public class PariResultBean extends BaseBean {
    ArrayList<PairBean> data;

    public ArrayList<PairBean> getData() {
        return data;
    }

    public void setData(ArrayList<PairBean> data) {
        this.data = data;
    }
}
