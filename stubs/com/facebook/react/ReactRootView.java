/*
 * Stand-in for React Native's ReactRootView: the view a JS component is mounted in. Starting it
 * creates the React context if needed and asks JS (AppRegistry.runApplication) to run the
 * component with its launch options; with no JS engine here the view stays empty.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

public class ReactRootView extends FrameLayout {

    /** The JS side's AppRegistry, as the engine calls it. */
    public interface AppRegistry extends JavaScriptModule {
        void runApplication(String appKey, WritableMap appParameters);

        void unmountApplicationComponentAtRootTag(int rootTag);
    }

    private static int sNextRootTag = 1;

    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;
    private final int mRootViewTag = sNextRootTag++;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        reactInstanceManager.attachRootView(this);
        reactInstanceManager.createReactContextInBackground();
    }

    void runApplication(ReactContext reactContext) {
        WritableMap appParams = Arguments.createMap();
        appParams.putDouble("rootTag", mRootViewTag);
        if (mAppProperties != null) {
            appParams.putMap("initialProps", Arguments.fromBundle(mAppProperties));
        }
        reactContext.getJSModule(AppRegistry.class).runApplication(mJSModuleName, appParams);
    }

    public void unmountReactApplication() {
        if (mReactInstanceManager != null) {
            ReactContext reactContext = mReactInstanceManager.getCurrentReactContext();
            if (reactContext != null) {
                reactContext.getJSModule(AppRegistry.class).unmountApplicationComponentAtRootTag(mRootViewTag);
            }
            mReactInstanceManager.detachRootView(this);
            mReactInstanceManager = null;
        }
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

    public int getRootViewTag() {
        return mRootViewTag;
    }
}
