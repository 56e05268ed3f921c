/*
 * Declares a TabCityView subclass for this screen's filter bar that adds nothing of its own; each
 * of its three standard view constructors forwards straight to the parent.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class FpHsTabCityView extends TabCityView {

    public FpHsTabCityView(Context context) {
        super(context);
    }

    public FpHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FpHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
