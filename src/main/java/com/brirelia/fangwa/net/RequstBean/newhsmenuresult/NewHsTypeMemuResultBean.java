/*
 * Wraps the decoded type entries as data, which starts empty, so getData() returns a list rather
 * than null while nothing replaces it.
 */
package com.brirelia.fangwa.net.RequstBean.newhsmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Entries of the type menu for new houses.
 */
public class NewHsTypeMemuResultBean extends BaseBean {
    ArrayList<TypeMenuChildItem> data = new ArrayList<>();

    public ArrayList<TypeMenuChildItem> getData() {
        return data;
    }
}
