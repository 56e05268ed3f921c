/*
 * Subclass of TabPriceView with no behaviour of its own; its three constructors cover building
 * from code and inflation from an XML layout, and each one only calls super.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class FpHsTabPriceView extends TabPriceView {

    public FpHsTabPriceView(Context context) {
        super(context);
    }

    public FpHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FpHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
