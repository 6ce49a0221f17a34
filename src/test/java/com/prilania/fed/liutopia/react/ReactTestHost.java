package com.prilania.fed.liutopia.react;

import android.content.Intent;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.PromiseImpl;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestSupport;

/**
 * Plays the JS side for the module tests: opens an RN page in CommonReactActivity through its
 * route, calls native methods by module and method name as JS does, and reads the events the
 * native side sent to JS.
 */
public final class ReactTestHost {

    public final ActivityController<CommonReactActivity> controller;
    public final CommonReactActivity activity;
    public final CatalystInstance catalyst;

    private ReactTestHost(ActivityController<CommonReactActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.catalyst = activity.getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
    }

    /** Opens component in CommonReactActivity with the extras the app's screens route with. */
    public static ReactTestHost open(String component) {
        Intent intent = new Intent(LiUtopiaApplication.getInstance(), CommonReactActivity.class)
                .putExtra("extra_rn_component_name", component);
        return new ReactTestHost(Robolectric.buildActivity(CommonReactActivity.class, intent).setup());
    }

    /** Calls a @ReactMethod; a PromiseImpl among the arguments records the answer. */
    public Object call(String module, String method, Object... args) {
        return catalyst.callNativeMethod(module, method, args);
    }

    /** Calls a @ReactMethod whose last argument is a promise and waits until it settles. */
    public PromiseImpl callForPromise(String module, String method, Object... args) {
        PromiseImpl promise = new PromiseImpl();
        Object[] all = new Object[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = promise;
        catalyst.callNativeMethod(module, method, all);
        AppTestSupport.waitFor(promise::isSettled);
        return promise;
    }

    /** The events sent to JS so far, as "name data". */
    public List<String> events() {
        List<String> events = new ArrayList<>();
        for (CatalystInstance.JSCall call : catalyst.getJSCalls()) {
            if ("RCTDeviceEventEmitter".equals(call.module)) {
                events.add(call.args.get(0) + " " + call.args.get(1));
            }
        }
        return events;
    }
}
