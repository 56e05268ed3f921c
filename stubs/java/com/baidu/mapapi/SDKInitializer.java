// Stand-in for the Baidu Map SDK SDKInitializer (native code, not on Maven Central).
package com.baidu.mapapi;

import android.content.Context;

/**
 * Starts Baidu's native map engine; the stand-in map needs no engine, so there is nothing to start.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
