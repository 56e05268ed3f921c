/*
 * Single-select filter tab whose every constructor turns on setPickId(true) right after the parent
 * constructor. It behaves the same whether it is created in code or inflated from XML.
 */
package com.brirelia.fangwa.ui.fenxiao.myhkdropmennu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class MyKhTabTypeView extends TabSingleSelectView {
    public MyKhTabTypeView(Context context) {
        super(context);
        setPickId(true);

    }

    public MyKhTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPickId(true);

    }

    public MyKhTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPickId(true);

    }
}
