/*
 * Sends debug messages to Logcat under the fixed tag "chatui".
 */
package com.jaldavik.chaui.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("chatui", msg);
    }
}
