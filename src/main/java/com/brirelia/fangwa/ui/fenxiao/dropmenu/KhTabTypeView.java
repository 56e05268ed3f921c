/*
 * Adds no behavior to TabSingleSelectView. Its three constructors pass straight to the parent, so
 * the view can be created from code or from layout XML.
 */
package com.brirelia.fangwa.ui.fenxiao.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class KhTabTypeView extends TabSingleSelectView {

    public KhTabTypeView(Context context) {
        super(context);
    }

    public KhTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KhTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
