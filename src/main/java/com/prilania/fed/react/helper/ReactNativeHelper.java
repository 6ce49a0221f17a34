package com.prilania.fed.react.helper;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers shared by the RN hosts and modules: events to JS and JS maps to Java maps.
 */
public class ReactNativeHelper {

    /**
     * Sends an event to the JS listeners of eventName through the device event emitter. params may
     * be null.
     */
    public static void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        if (reactContext == null) {
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * A JS map as a HashMap; null gives an empty map. JS numbers arrive as doubles, so whole
     * numbers are turned back into integers (a page number 1 is sent as "1", not "1.0").
     */
    public static HashMap<String, Object> rnReadableMapToHashMap(@Nullable ReadableMap readableMap) {
        HashMap<String, Object> map = new HashMap<>();
        if (readableMap == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : readableMap.toHashMap().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Double && ((Double) value) == Math.rint((Double) value)
                    && !Double.isInfinite((Double) value)) {
                double d = (Double) value;
                value = (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) ? (Object) (int) d : (Object) (long) d;
            }
            map.put(entry.getKey(), value);
        }
        return map;
    }
}
