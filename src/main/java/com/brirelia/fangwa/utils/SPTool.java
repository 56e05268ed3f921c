package com.brirelia.fangwa.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across launches in SharedPreferences. A key never written reads as "".
 */
public class SPTool {
    private static final String FILE = "fangwa";
    private static final String FILE_JSON = "fangwa_json";

    private static SharedPreferences sp(Context context, String file) {
        return context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putContent(Context context, String key, String value) {
        sp(context, FILE).edit().putString(key, value).apply();
    }

    public static String getContent(Context context, String key) {
        return sp(context, FILE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        putContent(context, key, value);
    }

    public static String getString(Context context, String key) {
        return getContent(context, key);
    }

    /** A JSON document (such as the logged-in user) kept apart from the plain settings. */
    public static void putJSONCache(Context context, String key, String json) {
        sp(context, FILE_JSON).edit().putString(key, json).apply();
    }

    public static String readJSONCache(Context context, String key) {
        return sp(context, FILE_JSON).getString(key, "");
    }
}
