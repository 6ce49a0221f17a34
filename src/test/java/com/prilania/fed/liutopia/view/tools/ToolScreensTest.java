/*
 * Checks two tool screens. MessageDialogActivity shows its title and content extras. Its confirm
 * finishes it and opens DriveDetailsActivity, passing parameter4 on as parameter1, while cancel
 * only finishes. WebActivity loads its parameter1 URL with a token header, and its back view goes
 * back in the web history when it can. finishPage posts a refresh event on EventBus and finishes
 * the page. The test subscribes itself only around that call, to count the event.
 */
package com.prilania.fed.liutopia.view.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.drive.DriveDetailsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Payloads received on the refresh tag; a new list per test instance, so the count starts at
     * zero.
     */
    private final List<String> refreshed = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    /**
     * EventBus calls this for events posted under ON_REFRESH_DRIVE_DETAILS while this instance is
     * registered.
     */
    @Subscriber(tag = "ON_REFRESH_DRIVE_DETAILS")
    public void onRefresh(String any) {
        refreshed.add(any);
    }

    @Test
    public void messageShowsItsWordsAndConfirmOpensTheDrive() {
        MessageDialogActivity message = RbScreens.open(MessageDialogActivity.class, new Intent().putExtra("parameter1", true)
                .putExtra("parameter2", "授权成功").putExtra("parameter3", "客户已签署试驾协议").putExtra("parameter4", "AP10001"));
        assertEquals("授权成功", ((android.widget.TextView) message.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals("客户已签署试驾协议", ((android.widget.TextView) message.findViewById(R.id.tv_message_content)).getText().toString());
        message.findViewById(R.id.bt_dialog_confirm).performClick();
        assertTrue(message.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DriveDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AP10001", next.getStringExtra("parameter1"));

        // Cancel must only finish the screen, so no activity is started and the started-activity
        // queue is empty.
        MessageDialogActivity cancelled = RbScreens.open(MessageDialogActivity.class, new Intent().putExtra("parameter4", "AP10001"));
        cancelled.findViewById(R.id.bt_dialog_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void webPageLoadsTheLinkWithTheTokenAndClosesFromItsScript() {
        AppTestSupport.signIn("rb_user");
        String url = System.getProperty(AppTestSupport.DOMAIN_PROPERTY) + "/h5/drive/agreement";
        WebActivity page = RbScreens.open(WebActivity.class, new Intent().putExtra("parameter1", url));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.gold_web_view));
        assertEquals(url, web.getLastLoadedUrl());
        // The token header must be non-empty, which relies on the sign-in at the start of this
        // test.
        assertFalse(web.getLastAdditionalHttpHeaders().get("x-chj-token").isEmpty());
        // With back history available, the back view navigates the WebView once instead of
        // finishing the page.
        web.setCanGoBack(true);
        page.findViewById(R.id.gold_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // Unregistering in finally keeps this instance from staying subscribed if finishPage
        // throws.
        EventBus.getDefault().register(this);
        try {
            page.finishPage();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one refresh event must arrive before the page finishes.
        assertEquals(1, refreshed.size());
        assertTrue(page.isFinishing());
    }
}
