// Stand-in for MPAndroidChart 3.x PieEntry (the library is on JitPack only).
package com.github.mikephil.charting.data;

/**
 * One slice: its value and label.
 */
public class PieEntry {

    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
