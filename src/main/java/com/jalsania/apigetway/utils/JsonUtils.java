/*
 * Converts JSON text to objects and back with a new Gson instance on each call, routed through an
 * instrumentation wrapper, and returns null instead of throwing when conversion fails.
 */
package com.jalsania.apigetway.utils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class JsonUtils {
    /**
     * Any parse exception is caught and dropped without logging, so bad or null input simply
     * yields null.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        T o = null;
        try {
            o = NBSGsonInstrumentation.fromJson(new Gson(), json, clazz);
        } catch (Exception e) {

        }
        return o;
    }

    /**
     * A serialization failure prints its stack trace and then returns null.
     */
    public static String toJSONString(Object obj) {
        String s = null;
        try {
            s = NBSGsonInstrumentation.toJson(new Gson(), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
