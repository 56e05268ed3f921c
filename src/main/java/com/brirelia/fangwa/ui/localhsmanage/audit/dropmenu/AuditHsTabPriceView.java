/*
 * Adds nothing of its own: each of its three constructors passes its arguments straight to
 * TabPriceView, so it behaves exactly like that view.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class AuditHsTabPriceView extends TabPriceView {
    public AuditHsTabPriceView(Context context) {
        super(context);
    }

    public AuditHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuditHsTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
