/*
 * Sends every JavaScript prompt raised in the WebView to CallDispatcher and returns its answer as
 * the flag that says whether the prompt was handled.
 */
package com.dx.mobile.captcha.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.security.inner.dispatch.CallDispatcher;

public class JsPromptClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return CallDispatcher.z(20, this, view, url, message, defaultValue, result);
    }
}
