/*
 * Stand-in for the captcha SDK's DXCaptchaListener (an outside captcha service): the app's handler
 * of the events the captcha page sends. JSBridgeProxyListener holds the bridge methods the page
 * calls through its JS prompt (see com.dx.mobile.captcha.bridge): handleEvent hands an event to
 * the listener registered for that WebView and answers the page with what the listener returns.
 */
package com.dx.mobile.captcha;

import android.webkit.WebView;

import com.dx.mobile.captcha.bridge.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public interface DXCaptchaListener {

    /**
     * One event from the captcha page (for example "success" with its token) and its arguments;
     * what is returned goes back to the page.
     */
    Map<String, String> handleEvent(WebView view, String event, Map<String, String> args);

    final class JSBridgeProxyListener {

        private static final Map<WebView, DXCaptchaListener> LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());

        private JSBridgeProxyListener() {
        }

        public static void register(WebView view, DXCaptchaListener listener) {
            LISTENERS.put(view, listener);
        }

        public static void unregister(WebView view) {
            LISTENERS.remove(view);
        }

        /** Bridge method "handleEvent": params {"event": name, "args": {...}}. */
        public static void handleEvent(WebView view, JSONObject params, JsCallback callback) {
            DXCaptchaListener listener = LISTENERS.get(view);
            JSONObject result = new JSONObject();
            try {
                if (listener == null) {
                    result.put("code", 1);
                    result.put("msg", "no listener");
                } else {
                    Map<String, String> args = new HashMap<>();
                    JSONObject jsonArgs = params.optJSONObject("args");
                    if (jsonArgs != null) {
                        for (Iterator<String> keys = jsonArgs.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            args.put(key, jsonArgs.optString(key));
                        }
                    }
                    Map<String, String> answer = listener.handleEvent(view, params.optString("event"), args);
                    result.put("code", 0);
                    result.put("data", answer == null ? new JSONObject() : new JSONObject(answer));
                }
            } catch (JSONException e) {
                return;
            }
            callback.notifyFinish(result);
        }
    }
}
