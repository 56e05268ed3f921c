/*
 * Wraps the decoded type entries as data, which starts empty; it uses the same entry class as the
 * new-house type menu.
 */
package com.brirelia.fangwa.net.RequstBean.oldhsmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Entries of the type menu for second-hand houses.
 */
public class OldHsTypeMemuResultBean extends BaseBean {
    ArrayList<TypeMenuChildItem> data = new ArrayList<>();

    public ArrayList<TypeMenuChildItem> getData() {
        return data;
    }
}
