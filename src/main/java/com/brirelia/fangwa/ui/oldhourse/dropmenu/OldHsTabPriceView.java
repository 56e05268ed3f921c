/*
 * Old-house version of the shared price tab view; each constructor only forwards to the matching
 * TabPriceView constructor and adds no behaviour.
 */
package com.brirelia.fangwa.ui.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class OldHsTabPriceView extends TabPriceView {
    public OldHsTabPriceView(Context context) {
        super(context);
    }

    public OldHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OldHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
