/*
 * Behaves like TabMoreViewLocal except that each of its three constructors calls
 * setShoshowTesewTese(false) right after the parent constructor, so the flag is set whichever
 * constructor builds the view.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocal;

public class AuditHsTabMoreView extends TabMoreViewLocal {
    public AuditHsTabMoreView(Context context) {
        super(context);
        setShoshowTesewTese(false);
    }

    public AuditHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShoshowTesewTese(false);
    }

    public AuditHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShoshowTesewTese(false);
    }
}
