// Stand-in for the Weibo SDK's LogUtil (not on Maven Central).
package com.sina.weibo.sdk.utils;

import android.util.Log;

/**
 * Log helper: writes to the Android log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
