/*
 * TabMoreViewLocalOld subclass whose three constructors each call super and then
 * setShoshowTesewTese(false), so every instance, whether built in code or inflated from a layout,
 * starts with that setting off.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocalOld;

public class LocalOldHsTabMoreView extends TabMoreViewLocalOld{

    public LocalOldHsTabMoreView(Context context) {
        super(context);
        setShoshowTesewTese(false);
    }

    public LocalOldHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShoshowTesewTese(false);
    }

    public LocalOldHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShoshowTesewTese(false);
    }
}
