package com.brirelia.fangwa.net.RequstBean.newhsmenuresult;

import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Districts of a city with their streets, for the area menu and pickers.
 */
public class NewHsCityMemuResultBean extends BaseBean {
    ArrayList<CityMenuParentItem> data = new ArrayList<>();

    public ArrayList<CityMenuParentItem> getData() {
        return data;
    }
}
