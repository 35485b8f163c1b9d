/*
 * Shares one Gson that writes and reads Dates as yyyy-MM-dd HH:mm:ss; a Gson instance is
 * thread-safe.
 */
package com.calvatro.search.whale.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static Gson getGson() {
        return GSON;
    }
}
