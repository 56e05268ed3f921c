/*
 * A TabTypeView subclass for the new-house menu that adds no behaviour of its own. All three
 * constructors (code, XML, XML with style) pass straight to the superclass.
 */
package com.brirelia.fangwa.ui.newhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabTypeView;

public class NewHsTabTypeView extends TabTypeView {


    public NewHsTabTypeView(Context context) {
        super(context);
    }

    public NewHsTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHsTabTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
