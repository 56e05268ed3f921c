/*
 * Picker entry holding an id and a name; the picker shows only the name as the item's text.
 */
package com.brirelia.fangwa.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class StreetRegionItem implements IPickerViewData {
    String id;
    String name;
    @Override
    public String getPickerViewText() {
        return name;
    }

}
