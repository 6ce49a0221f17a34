/*
 * Hosts React Native screens and builds its own ReactNativeHost lazily, with the bundle path from
 * CodePush and the app's package set. Native code posts events on EventBus under the "RN_EVENT"
 * tag, as either a bare name or a CommonReactModule.EventModel. The activity is registered on the
 * bus between onCreate and onDestroy and forwards each event into JavaScript, waiting for the
 * React context if it is not built yet. Activity results go on to the instance manager, so modules
 * such as CommonReactModule's QR scan receive them. The remaining lifecycle overrides wrap the
 * superclass calls in NBS instrumentation.
 */
package com.prilania.fed.liutopia.react;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.BV.LinearGradient.LinearGradientPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.shell.MainReactPackage;
import com.microsoft.codepush.react.CodePush;
import com.prilania.fed.liutopia.react.module.CommonReactModule;
import com.prilania.fed.react.container.base.BaseReactActivity;
import com.prilania.fed.react.helper.ReactNativeHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * ARouter path by which other code opens this screen.
 */
@Route(path = "/rn/common_react_activity")
@NBSInstrumented
public class CommonReactActivity extends BaseReactActivity {

    /**
     * Built on first use by getReactNativeHost and kept for the activity's life.
     */
    private ReactNativeHost mReactNativeHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass creation falls inside the trace
        // that activityCreateEndIns closes at the end of this method.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBar();
        // Registered only after super.onCreate; from here until onDestroy the two RN_EVENT
        // subscribers below receive posts.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to React's instance manager, which hands them to the modules'
        // ActivityEventListeners. CommonReactModule resolves its pending QR scan this way, so
        // without this line that promise would never settle.
        getReactNativeHost().getReactInstanceManager().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // The host is built once, on the first call, and the same instance is returned afterwards.
        if (mReactNativeHost == null) {
            mReactNativeHost = new ReactNativeHost(getApplication()) {
                @Override
                protected String getJSBundleFile() {
                    // Loads whichever JS bundle file CodePush currently selects, so an update it
                    // has installed is the one that runs.
                    return CodePush.getJSBundleFile();
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    // Package set for this host, with AppReactPackage adding the app's own
                    // modules. It matches the list in ReactApplicationDelegate, so keep the two in
                    // step when editing.
                    return Arrays.asList(new MainReactPackage(),
                            new AppReactPackage(),
                            new RNGestureHandlerPackage(),
                            new ReanimatedPackage(),
                            new SafeAreaContextPackage(),
                            new LinearGradientPackage(),
                            new CodePush("CODEPUSH_DEPLOYMENT_KEY_PLACEHOLDER", getApplication(), false));
                }

                @Override
                protected String getJSMainModuleName() {
                    // Name of the JavaScript entry module for this host.
                    return "index.android";
                }

                @Override
                public boolean getUseDeveloperSupport() {
                    // Developer support is always off for this host.
                    return false;
                }
            };
        }
        return mReactNativeHost;
    }

    /**
     * Receives bare event names posted with tag "RN_EVENT", as CommonReactModule.sendRnEvent does;
     * the bus picks this overload because the payload is a String.
     */
    @Subscriber(tag = "RN_EVENT")
    public void onReceiveRnEvent(final String eventName) {
        // A finishing activity drops the event instead of forwarding it into a context that is
        // going away.
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // If the React context already exists, the event goes out at once with no parameters.
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            ReactNativeHelper.sendEvent(getReactInstanceManager().getCurrentReactContext(), eventName, null);
        } else {
            // Otherwise a one-shot listener waits for the context. It removes itself first so that
            // a later re-initialisation does not send the same event again.
            getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    getReactInstanceManager().removeReactInstanceEventListener(this);
                    ReactNativeHelper.sendEvent(reactContext, eventName, null);
                }
            });
        }
    }

    /**
     * Receives EventModel payloads posted by CommonReactModule.sendRnEventWithData. JavaScript
     * gets the event named by eventKey with a map holding the string under "data": for example,
     * eventKey "refresh" with data "42" arrives as refresh with {data: "42"}.
     */
    @Subscriber(tag = "RN_EVENT")
    public void onReceiveRnEvent(final CommonReactModule.EventModel eventModel) {
        if (isFinishing()) {
            return;
        }
        if (eventModel == null) {
            return;
        }

        final String eventName = eventModel.getEventKey();
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        // The map is built before the context check so the immediate path and the deferred path
        // send the same parameters.
        final WritableMap param = Arguments.createMap();
        param.putString("data", eventModel.getData());
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            ReactNativeHelper.sendEvent(getReactInstanceManager().getCurrentReactContext(), eventName, param);
        } else {
            getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    getReactInstanceManager().removeReactInstanceEventListener(this);
                    ReactNativeHelper.sendEvent(reactContext, eventName, param);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for NBS before normal handling; the result is the superclass's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /** NBS++start*/
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onRestart() {
        // Each NBS lifecycle wrapper brackets the superclass call with begin and end markers keyed
        // by this class name, so the timing covers only that call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
    /** NBS++end*/
}
