/*
 * A province entry for a picker. The picker shows its name, and citys holds the next level of
 * entries for the chosen province.
 */
package com.brirelia.fangwa.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province with its cities.
 */
public class PrivoRegionItem implements IPickerViewData, Serializable {
    private String id;
    private String name;
    private ArrayList<CityRegionItem> citys;

    /**
     * The picker label is the name, not the id; the id can only be read through getId.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityRegionItem> getCitys() {
        return citys;
    }
}
