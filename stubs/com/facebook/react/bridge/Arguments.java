/*
 * Stand-in for React Native's Arguments: makes the maps and arrays passed between native code and
 * JS (here plain Java maps and lists).
 */
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    public static WritableMap fromBundle(Bundle bundle) {
        WritableMap map = createMap();
        for (String key : bundle.keySet()) {
            putValue(map, key, bundle.get(key));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public static WritableMap makeNativeMap(Map<String, Object> objects) {
        WritableMap map = createMap();
        if (objects != null) {
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                putValue(map, entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    private static void putValue(WritableMap map, String key, Object value) {
        Object jsValue = toJsValue(value);
        if (jsValue == null) {
            map.putNull(key);
        } else if (jsValue instanceof String) {
            map.putString(key, (String) jsValue);
        } else if (jsValue instanceof Double) {
            map.putDouble(key, (Double) jsValue);
        } else if (jsValue instanceof Boolean) {
            map.putBoolean(key, (Boolean) jsValue);
        } else if (jsValue instanceof ReadableMap) {
            map.putMap(key, (ReadableMap) jsValue);
        } else if (jsValue instanceof ReadableArray) {
            map.putArray(key, (ReadableArray) jsValue);
        } else {
            // A value of any other type, a Java array included, is stored as its String.valueOf
            // text in this stub, unlike React Native's Arguments.fromBundle, which converts arrays
            // and throws IllegalArgumentException on a type it cannot convert.
            map.putString(key, String.valueOf(jsValue));
        }
    }

    /** A Java value as JS holds it: numbers as doubles, maps, lists and bundles as maps and arrays. */
    @SuppressWarnings("unchecked")
    static Object toJsValue(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Bundle) {
            return fromBundle((Bundle) value);
        }
        if (value instanceof Map) {
            return makeNativeMap((Map<String, Object>) value);
        }
        // A list item of any type not handled below is silently dropped here, where React Native's
        // fromList throws.
        if (value instanceof List) {
            JavaOnlyArray array = new JavaOnlyArray();
            for (Object item : (List<Object>) value) {
                Object jsItem = toJsValue(item);
                if (jsItem == null) {
                    array.pushNull();
                } else if (jsItem instanceof String) {
                    array.pushString((String) jsItem);
                } else if (jsItem instanceof Double) {
                    array.pushDouble((Double) jsItem);
                } else if (jsItem instanceof Boolean) {
                    array.pushBoolean((Boolean) jsItem);
                } else if (jsItem instanceof ReadableMap) {
                    array.pushMap((ReadableMap) jsItem);
                } else if (jsItem instanceof ReadableArray) {
                    array.pushArray((ReadableArray) jsItem);
                }
            }
            return array;
        }
        return value;
    }
}
