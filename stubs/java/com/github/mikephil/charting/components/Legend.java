// Stand-in for MPAndroidChart 3.x Legend (the library is on JitPack only).
package com.github.mikephil.charting.components;

/**
 * Whether a chart draws its key (one circle and label per entry) under the chart.
 */
public class Legend {

    public enum LegendForm {
        CIRCLE
    }

    private boolean enabled = true;
    private LegendForm form = LegendForm.CIRCLE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
