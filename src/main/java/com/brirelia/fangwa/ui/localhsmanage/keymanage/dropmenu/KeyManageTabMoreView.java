/*
 * Key-management variant of TabMoreViewLocal: each of its three constructors runs the matching
 * superclass constructor and then calls setShoshowTesewTese(false).
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocal;

public class KeyManageTabMoreView extends TabMoreViewLocal {
    public KeyManageTabMoreView(Context context) {
        super(context);
        // The call comes after super, so the setting applies whether the view is built in code or
        // inflated from a layout.
        setShoshowTesewTese(false);
    }

    public KeyManageTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShoshowTesewTese(false);
    }

    public KeyManageTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShoshowTesewTese(false);
    }
}
