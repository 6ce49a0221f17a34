/*
 * Stand-in for JsBridge's BridgeWebView (a WebView/JS bridge library not served at a usable
 * version): a WebView whose page and native code call each other's named handlers. The page side
 * (window.WebViewJavascriptBridge, injected when a page finishes loading) queues its messages and
 * signals with a yy://__QUEUE_MESSAGE__/ navigation; the native side then fetches the queue, which
 * comes back as yy://return/_fetchQueue/<JSON>. Messages are JSON objects with handlerName, data,
 * callbackId, responseId and responseData, as in the library.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String YY_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = YY_SCHEMA + "return/";
    static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";
    static final String YY_QUEUE_HAS_MESSAGE = YY_SCHEMA + "__QUEUE_MESSAGE__/";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";

    /**
     * The library loads its bridge script from a file in its assets when a page finishes loading,
     * whereas here the script is a fixed string.
     */
    static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var queue=[],handlers={},callbacks={},uid=0,frame=document.createElement('iframe');"
            + "frame.style.display='none';document.documentElement.appendChild(frame);"
            + "function doSend(m,cb){if(cb){var id='cb_'+(uid++)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}"
            + "queue.push(m);frame.src='" + YY_QUEUE_HAS_MESSAGE + "';}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){doSend({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){doSend({data:d},cb);},"
            + "init:function(h){handlers._default=h;},"
            + "_fetchQueue:function(){var s=JSON.stringify(queue);queue=[];"
            + "frame.src='" + YY_FETCH_QUEUE + "'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=m.handlerName?handlers[m.handlerName]:handlers._default;var r=null;"
            + "if(m.callbackId){var cid=m.callbackId;r=function(d){doSend({responseId:cid,responseData:d});};}"
            + "if(h){h(m.data,r);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * This starts null here, so a page message without a handler name goes unhandled, whereas the
     * library starts with its DefaultHandler, which answers such messages.
     */
    private BridgeHandler defaultHandler;
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    /** Calls the page's handler handlerName with data; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        queueMessage(message);
    }

    public void send(String data) {
        callHandler(null, data, null);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        String json = message.toString().replace("\\", "\\\\").replace("'", "\\'");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(String.format(JS_HANDLE_MESSAGE, json));
        } else {
            post(() -> loadUrl(String.format(JS_HANDLE_MESSAGE, json)));
        }
    }

    /** The page is loaded and the bridge script is in: queued messages go out. */
    void onBridgeReady() {
        loadUrl(BRIDGE_JS);
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (JSONObject message : pending) {
                dispatchMessage(message);
            }
        }
    }

    void flushMessageQueue() {
        // This calls loadUrl on any thread, whereas the library's BridgeWebView fetches the queue
        // only when called on the main thread and otherwise does nothing.
        loadUrl(JS_FETCH_QUEUE);
    }

    /** Handles a yy:// navigation; true when it was the bridge's. */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(YY_SCHEMA)) {
            return false;
        }
        if (url.startsWith(YY_FETCH_QUEUE)) {
            try {
                handleQueue(URLDecoder.decode(url.substring(YY_FETCH_QUEUE.length()), "UTF-8"));
            } catch (Exception e) {
                // A malformed queue is dropped.
            }
        } else if (url.startsWith(YY_QUEUE_HAS_MESSAGE)) {
            flushMessageQueue();
        }
        return true;
    }

    private void handleQueue(String queue) throws JSONException {
        JSONArray messages = new JSONArray(queue);
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(message.optString("responseData", null));
                }
                continue;
            }
            final String callbackId = message.optString("callbackId", null);
            CallBackFunction responseFunction = data -> {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                queueMessage(response);
            };
            String handlerName = message.optString("handlerName", null);
            BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
            if (handler != null) {
                handler.handler(message.optString("data", null), responseFunction);
            }
        }
    }
}
