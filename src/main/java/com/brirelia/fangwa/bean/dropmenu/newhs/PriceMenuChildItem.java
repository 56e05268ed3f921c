/*
 * Holds one price option: its code, its display name and its lower and upper bounds, all as
 * strings.
 */
package com.brirelia.fangwa.bean.dropmenu.newhs;

import java.io.Serializable;

/**
 * A price range option.
 */
public class PriceMenuChildItem implements Serializable {
    private String code;
    private String name;
    /**
     * Only min and max have setters, so the bounds are the only fields callers can rewrite.
     */
    private String min;
    private String max;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
