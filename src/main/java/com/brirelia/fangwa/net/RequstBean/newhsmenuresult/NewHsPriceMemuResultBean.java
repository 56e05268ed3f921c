/*
 * Wraps the decoded price groups as data, which starts empty; each element is a parent item,
 * unlike the flat price lists of the other menus.
 */
package com.brirelia.fangwa.net.RequstBean.newhsmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Groups of the price menu for new houses.
 */
public class NewHsPriceMemuResultBean extends BaseBean {
    ArrayList<PriceMenuParentItem> data = new ArrayList<>();

    public ArrayList<PriceMenuParentItem> getData() {
        return data;
    }
}
