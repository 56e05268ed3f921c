// Stand-in for the Umeng common SDK UMConfigure (not on Maven Central; analytics is a remote service, nothing is sent).
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Umeng set-up. Nothing is collected or sent here.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
