/*
 * Carries the grouped more-menu entries as the data of a BaseBean answer; the list starts empty
 * rather than null.
 */
package com.brirelia.fangwa.net.RequstBean.rentmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Groups of the 更多 menu for rentals.
 */
public class RentHsMoreMemuResultBean extends BaseBean {
    ArrayList<MoreMenuParentItem> data = new ArrayList<>();

    public ArrayList<MoreMenuParentItem> getData() {
        return data;
    }
}
