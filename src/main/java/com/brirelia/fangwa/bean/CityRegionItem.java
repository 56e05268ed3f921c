/*
 * City entry for the picker library: getPickerViewText shows its name, and districts holds its
 * district entries.
 */
package com.brirelia.fangwa.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city with its districts.
 */
public class CityRegionItem implements IPickerViewData, Serializable {
    private String id;
    private String name;
    private ArrayList<DisRegionItem> districts;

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

    /**
     * The list is returned as held, not copied, and is null if it was never filled.
     */
    public ArrayList<DisRegionItem> getDistricts() {
        return districts;
    }
}
