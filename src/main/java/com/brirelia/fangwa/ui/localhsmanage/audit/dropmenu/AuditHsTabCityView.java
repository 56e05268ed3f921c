/*
 * Adds nothing of its own: each of its three constructors passes its arguments straight to
 * TabCityView, so it behaves exactly like that view.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class AuditHsTabCityView extends TabCityView {
    public AuditHsTabCityView(Context context) {
        super(context);
    }

    public AuditHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuditHsTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
