/*
 * Rental district tab view that forwards each of the three standard Android view constructors to
 * TabCityView and adds no behaviour of its own.
 */
package com.brirelia.fangwa.ui.leasehourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class LeaseHsTabCityView extends TabCityView {
    public LeaseHsTabCityView(Context context) {
        super(context);
    }

    public LeaseHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaseHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
