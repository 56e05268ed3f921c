/*
 * Region tab for the local lease menu that behaves as TabCityView, except that every constructor
 * turns on setActionReset, whichever one the inflater or code uses.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class LocalLeaseHsTabCityView extends TabCityView {

    public LocalLeaseHsTabCityView(Context context) {
        super(context);
        setActionReset(true);
    }

    public LocalLeaseHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setActionReset(true);
    }

    public LocalLeaseHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setActionReset(true);
    }

}
