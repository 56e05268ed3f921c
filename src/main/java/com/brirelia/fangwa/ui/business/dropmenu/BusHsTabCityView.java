/*
 * City tab for this drop menu with no behavior of its own. Each of its three constructors passes
 * straight to the matching TabCityView constructor, so all layout and logic come from the parent.
 */
package com.brirelia.fangwa.ui.business.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class BusHsTabCityView extends TabCityView {

    public BusHsTabCityView(Context context) {
        super(context);
    }


    public BusHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
