/*
 * Type tab for this drop menu with no behavior of its own. Each of its three constructors passes
 * straight to the matching TabSingleSelectView constructor, so the parent handles all selection.
 */
package com.brirelia.fangwa.ui.business.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class BusHsTabTypeView extends TabSingleSelectView {


    public BusHsTabTypeView(Context context) {
        super(context);
    }


    public BusHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusHsTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
