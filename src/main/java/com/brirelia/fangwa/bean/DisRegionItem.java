/*
 * District entry for the picker library. getPickerViewText and getName both return name, so the
 * text shown is the value read back.
 */
package com.brirelia.fangwa.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;

/**
 * A district.
 */
public class DisRegionItem implements IPickerViewData, Serializable {
    private String id;
    private String name;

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
}
