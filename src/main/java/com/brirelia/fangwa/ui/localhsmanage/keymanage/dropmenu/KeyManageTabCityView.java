/*
 * Key-management city tab: its three constructors only forward to the matching TabCityView
 * constructors, so it can be built in code or inflated from a layout, with or without a style.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

/**
 * 城市选择
 */
public class KeyManageTabCityView extends TabCityView {
    public KeyManageTabCityView(Context context) {
        super(context);
    }

    public KeyManageTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyManageTabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
