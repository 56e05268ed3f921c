/*
 * Old-house version of the shared city tab view; each constructor only forwards to the matching
 * TabCityView constructor and adds no behaviour.
 */
package com.brirelia.fangwa.ui.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class OldHsTabCityView extends TabCityView {
    public OldHsTabCityView(Context context) {
        super(context);
    }

    public OldHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OldHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
