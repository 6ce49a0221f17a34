/*
 * Builds and parses the tracking SDK's JSON with one shared Gson instance. Instances wrap one JSON
 * string for decoding into a bean, while the static helpers wrap maps into JSON objects.
 */
package com.prilania.fed.sdk.track.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON 与埋点数据之间的转换
 */
public class JSONUtils {

    /**
     * Gson instances can be used from several threads, so one is shared by every call here.
     */
    private static final Gson GSON = new Gson();
    private final String mJson;

    public JSONUtils(String json) {
        this.mJson = json;
    }

    public Object getBean(Class<?> clazz) {
        return GSON.fromJson(mJson, clazz);
    }

    /**
     * 三组属性合并成一个 JSON 对象字符串：{"properties":{...},"custom":{...},"system":{...}}，为空的组不写入
     */
    public static String mapToJsonString(Map<String, Object> properties, Map<String, Object> custom, Map<String, Object> system) {
        // A null group is left out, but an empty map is still written, e.g. {"custom":{}}; all
        // three null gives "{}". Key order follows HashMap iteration, so it is not fixed.
        Map<String, Object> all = new HashMap<>();
        if (properties != null) {
            all.put("properties", properties);
        }
        if (custom != null) {
            all.put("custom", custom);
        }
        if (system != null) {
            all.put("system", system);
        }
        return GSON.toJson(all);
    }

    public static String feedbackString(String title, String content) {
        Map<String, Object> feedback = new HashMap<>();
        feedback.put("title", title);
        feedback.put("content", content);
        return GSON.toJson(feedback);
    }
}
