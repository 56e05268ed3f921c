package com.brirelia.fangwa.ui.commom.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's dialog frame: no title and a see-through window, so the content view given to
 * setContentView draws its own card.
 */
public class RxDialog extends Dialog {

    public RxDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Makes the dialog as wide as the screen. The decor is made first: making it sets a floating
     * window back to wrap_content, which would undo this width at setContentView.
     */
    public void setFullScreenWidth() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
