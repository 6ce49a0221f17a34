package com.prilania.fed.react.module;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.fed.react.ReactConstants;
import com.prilania.fed.react.ReactRouterConstants;

import java.util.Map;

/**
 * Lets JS open native screens by their ARouter path, and other RN pages in the common RN host.
 * The params become intent extras: strings, booleans, and numbers (whole ones as int or long,
 * others as double).
 */
public class RouterReactModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "RouterReactModule";

    public RouterReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Opens the screen routed at path.
     */
    @ReactMethod
    public void navigation(String path, ReadableMap params) {
        if (path == null || path.isEmpty()) {
            return;
        }
        navigate(ARouter.getInstance().build(path), params);
    }

    /**
     * Opens the RN component componentName in the common RN host.
     */
    @ReactMethod
    public void openReactPage(String componentName, ReadableMap params) {
        if (componentName == null || componentName.isEmpty()) {
            return;
        }
        navigate(ARouter.getInstance().build(ReactRouterConstants.COMMON_REACT_ACTIVITY)
                .withString(ReactConstants.EXTRA_RN_COMPONENT_NAME, componentName), params);
    }

    private void navigate(Postcard postcard, ReadableMap params) {
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.toHashMap().entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    postcard.withBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Number) {
                    double d = ((Number) value).doubleValue();
                    if (d != Math.rint(d)) {
                        postcard.withDouble(entry.getKey(), d);
                    } else if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                        postcard.withInt(entry.getKey(), (int) d);
                    } else {
                        postcard.withLong(entry.getKey(), (long) d);
                    }
                } else if (value != null) {
                    postcard.withString(entry.getKey(), String.valueOf(value));
                }
            }
        }
        Activity activity = getCurrentActivity();
        // Navigation needs the main thread; from the activity the new screen opens in its task.
        if (activity != null) {
            activity.runOnUiThread(() -> postcard.navigation(activity));
        } else {
            postcard.navigation();
        }
    }
}
