/*
 * Stand-in for CodePush (react-native-code-push), which serves JS bundle updates: no update
 * service is reached here, so the JS bundle is always the one shipped in the assets, and the
 * package contributes no modules or views.
 */
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class CodePush implements ReactPackage {

    private static final String DEFAULT_JS_BUNDLE_NAME = "index.android.bundle";
    private static final String ASSETS_BUNDLE_PREFIX = "assets://";

    private final String mDeploymentKey;
    private final Context mContext;
    private final boolean mIsDebugMode;

    public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
        mDeploymentKey = deploymentKey;
        mContext = context.getApplicationContext();
        mIsDebugMode = isDebugMode;
    }

    /** The JS bundle to load: with no downloaded update, the one in the assets. */
    public static String getJSBundleFile() {
        return ASSETS_BUNDLE_PREFIX + DEFAULT_JS_BUNDLE_NAME;
    }

    public String getDeploymentKey() {
        return mDeploymentKey;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
