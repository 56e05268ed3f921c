package com.brirelia.fangwa.bean.dropmenu.newhs;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A district in the area menu, with its streets. getStreets puts a 不限 (any street) entry first;
 * getStreets2 is the streets alone. cityId is set on the entry that stands for the whole city.
 */
public class CityMenuParentItem implements IPickerViewData, Serializable {
    private String id;
    private String name;
    private String cityId;
    private ArrayList<CityMenuChildItem> streets;
    private transient ArrayList<CityMenuChildItem> streetsWithAll;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public ArrayList<CityMenuChildItem> getStreets() {
        if (streetsWithAll == null) {
            streetsWithAll = new ArrayList<>();
            CityMenuChildItem all = new CityMenuChildItem();
            all.setName("不限");
            all.setId("");
            streetsWithAll.add(all);
            if (streets != null) {
                streetsWithAll.addAll(streets);
            }
        }
        return streetsWithAll;
    }

    public ArrayList<CityMenuChildItem> getStreets2() {
        if (streets == null) {
            streets = new ArrayList<>();
        }
        return streets;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
