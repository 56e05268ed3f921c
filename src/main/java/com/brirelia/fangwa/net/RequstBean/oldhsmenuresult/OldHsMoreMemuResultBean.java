/*
 * Wraps the decoded more-menu groups as data, which starts empty; it uses the same group class as
 * the new-house more menu.
 */
package com.brirelia.fangwa.net.RequstBean.oldhsmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Groups of the 更多 menu for second-hand houses.
 */
public class OldHsMoreMemuResultBean extends BaseBean {
    ArrayList<MoreMenuParentItem> data = new ArrayList<>();

    public ArrayList<MoreMenuParentItem> getData() {
        return data;
    }
}
