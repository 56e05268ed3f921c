/*
 * Wraps the decoded price entries as data, which starts empty, so getData() gives a list, not
 * null, while nothing replaces it.
 */
package com.brirelia.fangwa.net.RequstBean.businismenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Entries of the price menu for commercial houses.
 */
public class BusHsPriceMemuResultBean extends BaseBean {
    ArrayList<PriceMenuChildItem> data = new ArrayList<>();

    public ArrayList<PriceMenuChildItem> getData() {
        return data;
    }
}
