/*
 * Holds one street's id and name so it can serve as a picker entry.
 */
package com.brirelia.fangwa.bean.dropmenu.newhs;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;

/**
 * A street in the area menu.
 */
public class CityMenuChildItem implements IPickerViewData, Serializable {
    private String id;
    private String name;

    /**
     * The picker library asks for this label, so the user sees the name, and a null name gives a
     * null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
