/*
 * Holds a response whose data payload is a list of PrivoRegionItem entries, adding only a getter
 * and setter to BaseBean.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.PrivoRegionItem;

import java.util.ArrayList;

public class RegionResultBean extends BaseBean {
    ArrayList<PrivoRegionItem> data;

    public ArrayList<PrivoRegionItem> getData() {
        return data;
    }

    public void setData(ArrayList<PrivoRegionItem> data) {
        this.data = data;
    }
}
