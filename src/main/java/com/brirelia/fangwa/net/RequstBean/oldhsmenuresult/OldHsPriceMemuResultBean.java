/*
 * Wraps the decoded price entries as a flat list in data, which starts empty; it uses the same
 * entry class as the commercial price menu.
 */
package com.brirelia.fangwa.net.RequstBean.oldhsmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Entries of the price menu for second-hand houses.
 */
public class OldHsPriceMemuResultBean extends BaseBean {
    ArrayList<PriceMenuChildItem> data = new ArrayList<>();

    public ArrayList<PriceMenuChildItem> getData() {
        return data;
    }
}
