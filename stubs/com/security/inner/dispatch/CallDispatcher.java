/*
 * Stand-in for the captcha SDK's protected call dispatcher (an outside service): the bodies the
 * bridge files (com.dx.mobile.captcha.bridge) hand over by number.
 *   17 JsCallback.notifyFinish: answers the page, on the main thread, with
 *      JSBridge.onFinish('<callbackId>', <result>).
 *   18 BridgeRegistry.readWebString: the WebView's string property of that name (url, title,
 *      originalUrl), read through its getter.
 *   19 BridgeRegistry.findBridgeMethods: the public static methods of a bridge class taking
 *      (WebView, JSONObject, JsCallback), by name.
 *   20 JsPromptClient.onJsPrompt: a prompt "JSBridge://<bridge>:<callbackId>/<method>?<JSON>" calls
 *      that bridge method and confirms the prompt; any other prompt is left to the WebView.
 */
package com.security.inner.dispatch;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.dx.mobile.captcha.bridge.BridgeRegistry;
import com.dx.mobile.captcha.bridge.JsCallback;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public final class CallDispatcher {

    private static final String BRIDGE_SCHEME = "jsbridge";

    private CallDispatcher() {
    }

    public static Object l(int id, Object... args) {
        switch (id) {
            case 18:
                return readWebString((WebView) args[0], (String) args[1]);
            case 19:
                return findBridgeMethods((Class<?>) args[0]);
            default:
                throw new IllegalArgumentException("no call " + id);
        }
    }

    public static void v(int id, Object... args) {
        if (id != 17) {
            throw new IllegalArgumentException("no call " + id);
        }
        notifyFinish((JsCallback) args[0], (JSONObject) args[1]);
    }

    public static boolean z(int id, Object... args) {
        if (id != 20) {
            throw new IllegalArgumentException("no call " + id);
        }
        return onJsPrompt((WebView) args[1], (String) args[3], (JsPromptResult) args[5]);
    }

    private static String readWebString(WebView webView, String fieldName) {
        if (webView == null || fieldName == null || fieldName.isEmpty()) {
            return null;
        }
        try {
            Method getter = WebView.class.getMethod("get" + fieldName.substring(0, 1).toUpperCase(Locale.ROOT) + fieldName.substring(1));
            Object value = getter.invoke(webView);
            return value instanceof String ? (String) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static HashMap<String, Method> findBridgeMethods(Class<?> bridgeClass) {
        HashMap<String, Method> methods = new HashMap<>();
        for (Method method : bridgeClass.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && types.length == 3
                    && types[0] == WebView.class && types[1] == JSONObject.class && types[2] == JsCallback.class) {
                methods.put(method.getName(), method);
            }
        }
        return methods;
    }

    private static void notifyFinish(JsCallback callback, JSONObject result) {
        final String script = String.format(JsCallback.finishScript, callback.callbackId, String.valueOf(result));
        JsCallback.mainHandler.post(() -> {
            WebView webView = callback.webViewRef.get();
            if (webView != null) {
                webView.loadUrl(script);
            }
        });
    }

    private static boolean onJsPrompt(WebView view, String message, JsPromptResult result) {
        if (message == null) {
            return false;
        }
        Uri uri = Uri.parse(message);
        if (uri.getScheme() == null || !BRIDGE_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        String bridgeName = uri.getHost();
        String callbackId = uri.getPort() == -1 ? "" : String.valueOf(uri.getPort());
        String path = uri.getPath();
        String methodName = path == null ? "" : path.replace("/", "");
        HashMap<String, Method> methods = BridgeRegistry.bridgeMethods.get(bridgeName);
        Method method = methods == null ? null : methods.get(methodName);
        if (method == null) {
            result.confirm("");
            return true;
        }
        try {
            String query = uri.getQuery();
            JSONObject params = query == null || query.isEmpty() ? new JSONObject() : new JSONObject(query);
            method.invoke(null, view, params, new JsCallback(view, callbackId));
            result.confirm("");
        } catch (Exception e) {
            result.cancel();
        }
        return true;
    }
}
