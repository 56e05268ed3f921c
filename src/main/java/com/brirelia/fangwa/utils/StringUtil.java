package com.brirelia.fangwa.utils;

import java.io.File;

/**
 * Small string checks and conversions used across the app.
 */
public class StringUtil {

    /** True for null, "" and "null" (callers build ids as id + "", e.g. LocalAddHsFragment's streetId). */
    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0 || s.equals("null");
    }

    /** Empty text becomes null, so a request bean leaves the field out of its JSON. */
    public static String StringNull(String s) {
        return isStringEmpty(s) ? null : s;
    }

    /** Drops a decimal tail of zeros: "95.50" gives "95.5", "100.00" gives "100". */
    public static String ClearZero(String s) {
        if (isStringEmpty(s) || !s.contains(".")) {
            return s;
        }
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    /** True when the text names a file on this device (a picked photo not yet uploaded). */
    public static boolean isSystemFile(String s) {
        return !isStringEmpty(s) && new File(s).isFile();
    }

    /** The number in the text, or null when it is empty or not a number. */
    public static Long StringToLong(String s) {
        if (isStringEmpty(s)) {
            return null;
        }
        try {
            return Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True when the text is made of digits only (a phone number rather than a name). */
    public static boolean isNumeric(String s) {
        return !isStringEmpty(s) && s.matches("[0-9]+");
    }
}
