/*
 * Adds nothing of its own: each of its three constructors passes its arguments straight to
 * TabSingleSelectView, so it behaves exactly like that view.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class AuditHsTabTypeView extends TabSingleSelectView {
    public AuditHsTabTypeView(Context context) {
        super(context);
    }

    public AuditHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuditHsTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
