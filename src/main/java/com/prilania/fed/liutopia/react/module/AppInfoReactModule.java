/*
 * Exposes one JavaScript method that resolves a promise with the official line reported by the
 * LiUtopiaApplication singleton.
 */
package com.prilania.fed.liutopia.react.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;

public class AppInfoReactModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "AppInfoReactModule";

    public AppInfoReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getAppOfficialLine(final Promise promise) {
        // Never rejects; whatever getOfficialLine returns is handed to JavaScript unchanged.
        promise.resolve(LiUtopiaApplication.getInstance().getOfficialLine());
    }
}
