package com.biz.core.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 序列化与反序列化
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Logs the json before parsing. Invalid json throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Type type) {
        LogUtil.print("fromJson: " + json);
        return fromJsonNotLog(json, type);
    }

    public static <T> T fromJsonNotLog(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
