/*
 * Stores objects as Gson JSON strings in one private preferences file and reads them back into a
 * given class. Each call opens the file through the global context.
 */
package com.teldaren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 以 JSON 形式把对象存入 SharedPreferences
 */
public class SpUtil {

    private static final String SP_NAME = "teldaren_sp";

    private SpUtil() {
    }

    public static void putObject(String key, Object value) {
        // apply writes to disk in the background, but the new value can be read at once.
        getSp().edit().putString(key, new Gson().toJson(value)).apply();
    }

    /**
     * 没有存过时返回 null
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getSp().getString(key, null);
        if (json == null) {
            return null;
        }
        // Malformed JSON makes Gson throw rather than return null.
        return new Gson().fromJson(json, clazz);
    }

    private static SharedPreferences getSp() {
        return CdmCommons.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
