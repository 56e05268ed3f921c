/*
 * Behaves as TabMoreViewLocal except that every constructor calls setShoshowTesewTese(false) right
 * after the superclass constructor. That setting is therefore applied whichever constructor
 * creates the view, including inflation from XML.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocal;

public class ModifyHsTabMoreView extends TabMoreViewLocal {

    public ModifyHsTabMoreView(Context context) {
        super(context);
        setShoshowTesewTese(false);
    }

    public ModifyHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShoshowTesewTese(false);
    }

    public ModifyHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShoshowTesewTese(false);
    }
}
