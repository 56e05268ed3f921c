/*
 * Sends debug and error messages alike to the Logger library's error-level output.
 */
package com.brirelia.fangwa.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {
    public static void debug(String t) {
        Logger.e(t);
    }

    public static void error(String t) {
        Logger.e(t);
    }

}
