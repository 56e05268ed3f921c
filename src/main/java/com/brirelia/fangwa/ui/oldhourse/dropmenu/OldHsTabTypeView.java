/*
 * Old-house version of the shared type tab view; each constructor only forwards to the matching
 * TabTypeView constructor and adds no behaviour.
 */
package com.brirelia.fangwa.ui.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabTypeView;

public class OldHsTabTypeView extends TabTypeView {
    public OldHsTabTypeView(Context context) {
        super(context);
    }

    public OldHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OldHsTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
