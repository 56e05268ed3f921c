/*
 * Price tab for this drop menu with no behavior of its own. Each of its three constructors passes
 * straight to the matching TabPriceView constructor, so all layout and logic come from the parent.
 */
package com.brirelia.fangwa.ui.business.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class BusHsTabPriceView extends TabPriceView {

    public BusHsTabPriceView(Context context) {
        super(context);
    }


    public BusHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
