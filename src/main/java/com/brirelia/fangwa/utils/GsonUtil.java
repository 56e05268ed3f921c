package com.brirelia.fangwa.utils;

import com.google.gson.Gson;

/**
 * The one Gson the app uses; null fields are left out of the JSON it writes.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
