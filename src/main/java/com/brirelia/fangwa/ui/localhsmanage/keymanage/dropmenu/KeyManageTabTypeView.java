/*
 * Key-management type tab: its three constructors only forward to the matching TabSingleSelectView
 * constructors, so it can be built in code or inflated from a layout, with or without a style.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

/**
 * 房源类型
 */
public class KeyManageTabTypeView extends TabSingleSelectView {
    public KeyManageTabTypeView(Context context) {
        super(context);
    }

    public KeyManageTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyManageTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
