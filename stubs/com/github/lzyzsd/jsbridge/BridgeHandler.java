/*
 * Stand-in for JsBridge's BridgeHandler (a WebView/JS bridge library not served at a usable
 * version): native code that answers a handler call from the page.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
