/*
 * Turns host lifecycle changes into JavaScript events. Once constructed, it listens on the React
 * context and sends "onPageResume" when the host resumes and "onPause" when it pauses, both with
 * no parameters. Host destruction sends nothing, and the module exposes no JavaScript methods.
 */
package com.prilania.fed.liutopia.react.module;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.prilania.fed.react.helper.ReactNativeHelper;

/**
 * @description RN生命周期监听类
 */
public class LifecycleEventReactModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "LifecycleEventReactModule";

    public LifecycleEventReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registered in the constructor, so events flow for as long as the React context holds
        // this listener.
        reactContext.addLifecycleEventListener(new LifecycleEventListener() {
            @Override
            public void onHostResume() {
                ReactNativeHelper.sendEvent(reactContext, "onPageResume", null);
            }

            @Override
            public void onHostPause() {
                ReactNativeHelper.sendEvent(reactContext, "onPause", null);
            }

            @Override
            public void onHostDestroy() {

            }
        });
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
