/*
 * Carries the type-menu entries as the data of a BaseBean answer; the list starts empty rather
 * than null.
 */
package com.brirelia.fangwa.net.RequstBean.rentmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Entries of the type menu for rentals.
 */
public class RentHsTypeMemuResultBean extends BaseBean {
    ArrayList<TypeMenuChildItem> data = new ArrayList<>();

    public ArrayList<TypeMenuChildItem> getData() {
        return data;
    }
}
