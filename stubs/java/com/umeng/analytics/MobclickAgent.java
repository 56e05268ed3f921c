// Stand-in for the Umeng analytics MobclickAgent (not on Maven Central; analytics is a remote service, nothing is sent).
package com.umeng.analytics;

import android.content.Context;

/**
 * Umeng page statistics. Nothing is collected or sent here.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
