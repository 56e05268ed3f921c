package com.brirelia.fangwa.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** A short toast; nothing when the context is gone (the screen was closed meanwhile). */
    public static void showToast(Context context, String msg) {
        if (context == null || StringUtil.isStringEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
