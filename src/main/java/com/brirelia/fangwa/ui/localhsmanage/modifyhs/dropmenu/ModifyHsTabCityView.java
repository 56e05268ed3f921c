/*
 * Adds no behaviour to TabCityView: its three constructors just forward to the matching superclass
 * constructors. The (Context, AttributeSet) form is the one Android uses when it inflates a view
 * from XML.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class ModifyHsTabCityView extends TabCityView {
    public ModifyHsTabCityView(Context context) {
        super(context);
    }

    public ModifyHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
