/*
 * Key-management price tab: its three constructors only forward to the matching TabPriceView
 * constructors, so it can be built in code or inflated from a layout, with or without a style.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

/**
 * 房源价格
 */
public class KeyManageTabPriceView extends TabPriceView {
    public KeyManageTabPriceView(Context context) {
        super(context);
    }

    public KeyManageTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyManageTabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
