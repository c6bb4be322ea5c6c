package com.draroro.utils;

import com.google.gson.Gson;

/**
 * Gson serialisation for the pay services' order and result JSON.
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
