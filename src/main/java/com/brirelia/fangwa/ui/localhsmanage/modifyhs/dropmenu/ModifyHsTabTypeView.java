/*
 * Adds no behaviour to TabSingleSelectView: its three constructors just forward to the matching
 * superclass constructors, including the (Context, AttributeSet) form used for XML inflation.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class ModifyHsTabTypeView extends TabSingleSelectView {
    public ModifyHsTabTypeView(Context context) {
        super(context);
    }

    public ModifyHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyHsTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
