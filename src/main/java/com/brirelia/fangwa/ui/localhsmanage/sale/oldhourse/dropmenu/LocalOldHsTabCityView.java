/*
 * TabCityView subclass whose three constructors each call super and then setActionReset(true), so
 * the flag is set however the view is created, in code or from a layout.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class LocalOldHsTabCityView extends TabCityView {
    public LocalOldHsTabCityView(Context context) {
        super(context);
        setActionReset(true);
    }

    public LocalOldHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setActionReset(true);
    }

    public LocalOldHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setActionReset(true);
    }

}
