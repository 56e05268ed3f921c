/*
 * Adds no behaviour to TabPriceView: its three constructors just forward to the matching
 * superclass constructors, including the (Context, AttributeSet) form used for XML inflation.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class ModifyHsTabPriceView extends TabPriceView {

    public ModifyHsTabPriceView(Context context) {
        super(context);
    }

    public ModifyHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
