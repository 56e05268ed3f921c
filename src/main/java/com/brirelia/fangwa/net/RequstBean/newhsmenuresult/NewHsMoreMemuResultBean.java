/*
 * Wraps the decoded more-menu groups as data, which starts empty, so getData() returns a list
 * rather than null while nothing replaces it.
 */
package com.brirelia.fangwa.net.RequstBean.newhsmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Groups of the 更多 menu for new houses.
 */
public class NewHsMoreMemuResultBean extends BaseBean {
    ArrayList<MoreMenuParentItem> data = new ArrayList<>();

    public ArrayList<MoreMenuParentItem> getData() {
        return data;
    }
}
