/*
 * TabSingleSelectView subclass with no added behavior; each of its three constructors forwards its
 * arguments to the matching superclass constructor, so it acts exactly like TabSingleSelectView.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class LocalOldHsTabTypeView extends TabSingleSelectView {


    public LocalOldHsTabTypeView(Context context) {
        super(context);
    }

    public LocalOldHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalOldHsTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
