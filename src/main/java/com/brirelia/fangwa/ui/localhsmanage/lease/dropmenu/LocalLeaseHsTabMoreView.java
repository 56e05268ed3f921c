/*
 * More tab for the local lease menu that behaves as TabMoreViewLocalLease, except that every
 * constructor calls setShoshowTesewTese(false), so the flag is off however the view is created.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocalLease;

public class LocalLeaseHsTabMoreView extends TabMoreViewLocalLease {
    public LocalLeaseHsTabMoreView(Context context) {
        super(context);
        setShoshowTesewTese(false);
    }

    public LocalLeaseHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShoshowTesewTese(false);

    }

    public LocalLeaseHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShoshowTesewTese(false);

    }

}
