/*
 * Subclass of TabMoreViewLocal whose only change is calling setShoshowTesewTese(false) after each
 * of its three constructors, so the view gets the same setting whether it is built from code or
 * inflated from an XML layout.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocal;

public class FpHsTabMoreView extends TabMoreViewLocal {

    public FpHsTabMoreView(Context context) {
        super(context);
        setShoshowTesewTese(false);
    }

    public FpHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShoshowTesewTese(false);
    }

    public FpHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShoshowTesewTese(false);
    }
}
