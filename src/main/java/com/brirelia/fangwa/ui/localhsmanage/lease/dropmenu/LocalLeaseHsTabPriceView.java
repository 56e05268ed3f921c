/*
 * Rent tab for the local lease menu that adds nothing to TabPriceView; its three constructors only
 * forward, so it can be inflated from XML or built in code.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class LocalLeaseHsTabPriceView extends TabPriceView {

    public LocalLeaseHsTabPriceView(Context context) {
        super(context);
    }

    public LocalLeaseHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalLeaseHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
