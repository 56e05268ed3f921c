/*
 * A TabMoreView subclass for the new-house menu that adds no behaviour of its own. All three
 * constructors (code, XML, XML with style) pass straight to the superclass.
 */
package com.brirelia.fangwa.ui.newhourse.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreView;

public class NewHsTabMoreView extends TabMoreView {
    public NewHsTabMoreView(Context context) {
        super(context);
    }

    public NewHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHsTabMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
