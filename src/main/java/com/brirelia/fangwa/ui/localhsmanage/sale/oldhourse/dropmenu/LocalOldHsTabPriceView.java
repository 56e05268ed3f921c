/*
 * TabPriceView subclass that adds nothing: its three constructors, for code and for layout
 * inflation with or without a default style, only pass their arguments to super.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class LocalOldHsTabPriceView extends TabPriceView{

    public LocalOldHsTabPriceView(Context context) {
        super(context);
    }

    public LocalOldHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalOldHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
