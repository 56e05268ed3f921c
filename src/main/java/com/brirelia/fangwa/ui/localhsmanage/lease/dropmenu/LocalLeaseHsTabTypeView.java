/*
 * Type tab for the local lease menu that adds nothing to TabSingleSelectView; its three
 * constructors only forward, so it can be inflated from XML or built in code.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class LocalLeaseHsTabTypeView extends TabSingleSelectView {
    public LocalLeaseHsTabTypeView(Context context) {
        super(context);
    }

    public LocalLeaseHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalLeaseHsTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
