/*
 * Keeps a static table that maps a bridge name to the methods found on a listener class, filled
 * once when the class loads. Both lookups hand their arguments to CallDispatcher with a fixed
 * selector and cast what it returns.
 */
package com.dx.mobile.captcha.bridge;

import android.webkit.WebView;

import com.dx.mobile.captcha.DXCaptchaListener;
import com.security.inner.dispatch.CallDispatcher;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BridgeRegistry {

    /**
     * This map is shared and unsynchronized, and it is keyed by bridge name; only the "bridge"
     * entry is added here.
     */
    public static Map<String, HashMap<String, Method>> bridgeMethods = new HashMap<String, HashMap<String, Method>>();

    public static String readWebString(WebView webView, String fieldName) {
        return (String) CallDispatcher.l(18, webView, fieldName);
    }

    public static HashMap<String, Method> findBridgeMethods(Class bridgeClass) {
        return (HashMap) CallDispatcher.l(19, bridgeClass);
    }

    static {
        bridgeMethods.put("bridge", findBridgeMethods(DXCaptchaListener.JSBridgeProxyListener.class));
    }
}
