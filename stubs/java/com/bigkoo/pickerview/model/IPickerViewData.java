// Stand-in for Android-PickerView 3.x IPickerViewData (not on Maven Central).
package com.bigkoo.pickerview.model;

/**
 * An option that tells the picker the text to show for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
