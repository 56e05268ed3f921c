/*
 * Rental "more" tab view that forwards each of the three standard Android view constructors to
 * TabMoreView and adds no behaviour of its own.
 */
package com.brirelia.fangwa.ui.leasehourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreView;

public class LeaseHsTabMoreView extends TabMoreView {
    public LeaseHsTabMoreView(Context context) {
        super(context);
    }

    public LeaseHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaseHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
