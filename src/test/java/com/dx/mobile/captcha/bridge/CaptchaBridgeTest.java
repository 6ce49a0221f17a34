package com.dx.mobile.captcha.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.dx.mobile.captcha.DXCaptchaListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The captcha page's JS prompt reaches the handler registered for its WebView and the handler's
 * answer goes back to the page as JSBridge.onFinish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptchaBridgeTest {

    @Test
    public void promptReachesHandlerAndAnswersPage() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        Map<String, String> seen = new HashMap<>();
        DXCaptchaListener.JSBridgeProxyListener.register(webView, (view, event, args) -> {
            seen.put("event", event);
            seen.putAll(args);
            return Collections.singletonMap("verified", "yes");
        });
        boolean[] confirmed = new boolean[1];
        // The receiver runs when the client completes the result, so the flag shows the page was
        // not left waiting on the prompt.
        JsPromptResult result = new JsPromptResult(r -> confirmed[0] = true);

        boolean handled = new JsPromptClient().onJsPrompt(webView, "https://captcha.example/",
                "JSBridge://bridge:42/handleEvent?{\"event\":\"success\",\"args\":{\"token\":\"t-1\"}}", "", result);
        // Runs the tasks queued on the main looper, so work posted there is done before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handled);
        assertTrue(confirmed[0]);
        assertEquals("success", seen.get("event"));
        assertEquals("t-1", seen.get("token"));
        // The answer wraps the handler's map as data next to code 0.
        assertEquals("javascript:JSBridge.onFinish('42', {\"code\":0,\"data\":{\"verified\":\"yes\"}});",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void otherPromptsAreLeftToWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsPromptResult result = new JsPromptResult(r -> { });
        // Returning false leaves the prompt to the WebView's own handling.
        assertFalse(new JsPromptClient().onJsPrompt(webView, "https://captcha.example/", "Your name?", "", result));
    }
}
