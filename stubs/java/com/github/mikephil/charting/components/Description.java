// Stand-in for MPAndroidChart 3.x Description (the library is on JitPack only).
package com.github.mikephil.charting.components;

/**
 * The text a chart writes in its lower right corner.
 */
public class Description {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
