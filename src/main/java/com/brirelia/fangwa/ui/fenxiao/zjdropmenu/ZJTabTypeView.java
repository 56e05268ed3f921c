/*
 * Adds no behaviour to TabSingleSelectView; its three constructors pass the context, attributes
 * and default style straight through, so the view can be created in code or inflated from XML.
 */
package com.brirelia.fangwa.ui.fenxiao.zjdropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class ZJTabTypeView extends TabSingleSelectView {

    public ZJTabTypeView(Context context) {
        super(context);
    }

    public ZJTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZJTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
