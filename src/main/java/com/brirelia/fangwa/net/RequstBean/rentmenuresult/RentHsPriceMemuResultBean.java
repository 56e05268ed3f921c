/*
 * Carries the price-menu entries as the data of a BaseBean answer; the list starts empty rather
 * than null.
 */
package com.brirelia.fangwa.net.RequstBean.rentmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Entries of the rent menu for rentals.
 */
public class RentHsPriceMemuResultBean extends BaseBean {
    ArrayList<PriceMenuChildItem> data = new ArrayList<>();

    public ArrayList<PriceMenuChildItem> getData() {
        return data;
    }
}
