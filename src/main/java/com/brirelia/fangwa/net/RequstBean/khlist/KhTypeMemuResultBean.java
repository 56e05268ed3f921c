/*
 * Wraps the decoded stage entries as data, which starts empty; it uses the same entry class as the
 * new-house type menu.
 */
package com.brirelia.fangwa.net.RequstBean.khlist;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Customer stages for the customer list menus.
 */
public class KhTypeMemuResultBean extends BaseBean {
    ArrayList<TypeMenuChildItem> data = new ArrayList<>();

    public ArrayList<TypeMenuChildItem> getData() {
        return data;
    }
}
