// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library 2.x) ZXingLibrary (not on Maven Central).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * The library reads the screen size here to size its camera preview; with no camera preview
 * there is nothing to set up.
 */
public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
