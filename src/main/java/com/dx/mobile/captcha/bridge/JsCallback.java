/*
 * Holds the WebView and callback id for one bridge call. notifyFinish passes itself and the result
 * to CallDispatcher, and every instance shares the format string and main-thread Handler.
 */
package com.dx.mobile.captcha.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.security.inner.dispatch.CallDispatcher;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class JsCallback {

    /**
     * The reference is weak so a pending callback does not keep the WebView alive, which means the
     * view may already be gone when the result arrives.
     */
    public WeakReference<WebView> webViewRef;
    public String callbackId;

    public static final String finishScript = "javascript:JSBridge.onFinish('%s', %s);";

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsCallback(WebView webView, String id) {
        webViewRef = new WeakReference<WebView>(webView);
        callbackId = id;
    }

    public static WeakReference getWebViewRef(JsCallback callback) {
        return callback.webViewRef;
    }

    public void notifyFinish(final JSONObject result) {
        CallDispatcher.v(17, this, result);
    }
}
