/*
 * Old-house version of the shared "more" tab view. Each constructor forwards to the matching
 * TabMoreView constructor and then calls setShoshowTesewTese(false), so all three ways of creating
 * the view apply the same setting.
 */
package com.brirelia.fangwa.ui.oldhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreView;

public class OldHsTabMoreView extends TabMoreView {
    public OldHsTabMoreView(Context context) {
        super(context);
        setShoshowTesewTese(false);
    }

    public OldHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShoshowTesewTese(false);
    }

    public OldHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShoshowTesewTese(false);
    }
}
