/*
 * A TabPriceView subclass for the new-house menu that adds no behaviour of its own. All three
 * constructors (code, XML, XML with style) pass straight to the superclass.
 */
package com.brirelia.fangwa.ui.newhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;

public class NewHsTabPriceView extends TabPriceView {

    public NewHsTabPriceView(Context context) {
        super(context);
    }

    public NewHsTabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHsTabPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
