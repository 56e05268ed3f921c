/*
 * Rental price tab view that forwards each of the three standard Android view constructors
 * unchanged to TabPriceView and adds no behaviour of its own.
 */
package com.brirelia.fangwa.ui.leasehourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class LeaseHsTabPriceView extends TabPriceView {
    public LeaseHsTabPriceView(Context context) {
        super(context);
    }

    public LeaseHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaseHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
