/*
 * A TabCityView subclass for the new-house menu that adds no behaviour of its own. All three
 * constructors (code, XML, XML with style) pass straight to the superclass.
 */
package com.brirelia.fangwa.ui.newhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;

public class NewHsTabCityView extends TabCityView {
    public NewHsTabCityView(Context context) {
        super(context);
    }

    public NewHsTabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHsTabCityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
