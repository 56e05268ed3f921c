/*
 * Rental layout tab view that forwards each of the three standard Android view constructors
 * unchanged to TabSingleSelectView and adds no behaviour of its own.
 */
package com.brirelia.fangwa.ui.leasehourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class LeaseHsTabTypeView extends TabSingleSelectView {
    public LeaseHsTabTypeView(Context context) {
        super(context);
    }

    public LeaseHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaseHsTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
