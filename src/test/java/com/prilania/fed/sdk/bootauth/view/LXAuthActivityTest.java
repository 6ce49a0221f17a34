/*
 * Tests the sign-in screen and both agreement screens against a local backend that AppTestSupport
 * starts once for the whole class. Because that backend is shared, requests from earlier tests
 * stay in its queue; the empty-password test drains them first. Before each test a system property
 * is set ahead of AppTestSupport.setUpApp, and it is cleared afterwards. signIn fills both fields
 * and clicks login without waiting. Callers then either wait for the screen to finish or check
 * that it stayed open.
 */
package com.prilania.fed.sdk.bootauth.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog;
import com.prilania.fed.liutopia.view.selectsystem.SelectSystemActivity;
import com.prilania.fed.sdk.bootauth.R;
import com.prilania.fed.sdk.bootauth.tool.AccountSharedPreference;
import com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import backend.Backend;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LXAuthActivityTest {

    /**
     * Static, so one server with one request queue serves every test in the class.
     */
    private static Backend backend;
    private Application app;

    @BeforeClass
    public static void backend() {
        backend = AppTestSupport.startBackend();
    }

    @Before
    public void setUp() {
        // an ordinary phone: the account is typed in, not taken from the work-phone service
        System.setProperty("com.miui.enterprise.sdk.available", "false");
        // setUpApp runs after the property is set, so anything the app reads while starting
        // already sees false.
        app = AppTestSupport.setUpApp();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps it from reaching later tests in the same JVM.
        System.clearProperty("com.miui.enterprise.sdk.available");
    }

    /**
     * setup() runs create, start and resume, so the views exist before the fields are filled.
     */
    private LXAuthActivity signIn(String account, String password) {
        LXAuthActivity activity = Robolectric.buildActivity(LXAuthActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void accountAndPasswordSignInOpensTheSystemList() {
        LXAuthActivity activity = signIn("zhangsan", "secret");
        AppTestSupport.waitFor(activity::isFinishing);
        // getNextStartedActivity takes the first intent started since the app was set up; it must
        // target the system list.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectSystemActivity.class.getName(), next.getComponent().getClassName());

        // The list is built from the same intent, so it gets whatever extras sign-in put into it.
        SelectSystemActivity systems = Robolectric.buildActivity(SelectSystemActivity.class, next).setup().get();
        RecyclerView list = systems.findViewById(com.prilania.fed.liutopia.R.id.rv_system);
        // The list fills asynchronously; the test waits until the adapter holds five entries.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void emptyPasswordIsRefused() throws Exception {
        // takeRequest with a zero timeout returns null once the queue is empty, so this loop
        // discards requests that earlier tests recorded on the shared server.
        while (backend.server().takeRequest(0, TimeUnit.SECONDS) != null) {
            // earlier tests' requests
        }
        LXAuthActivity activity = signIn("zhangsan", "");
        // The real sleep and then the looper idle give any background request or posted callback a
        // chance to show before the checks.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The login button stays dimmed at alpha 0.6, within a 0.001 tolerance.
        assertEquals(0.6f, activity.findViewById(R.id.tv_login).getAlpha(), 0.001f);
        // Every request recorded during this test must fall outside the auth path; a failing
        // assertion reports the offending path.
        for (RecordedRequest request; (request = backend.server().takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            assertFalse(request.getPath(), request.getPath().startsWith("/aisp-amp-api/v1-0/auth/"));
        }
    }

    @Test
    public void uncheckedRememberPasswordIsNotOfferedNextTime() {
        // Saves an account and password in preferences, as a previous remembered sign-in would.
        new AccountSharedPreference(app).saveAccount("zhangsan");
        new AccountSharedPreference(app).savePassword("old");
        LXAuthActivity activity = Robolectric.buildActivity(LXAuthActivity.class, new Intent()).setup().get();
        // Toggles remember-password before signing in with a new password; the next screen must
        // then offer an empty password field.
        activity.findViewById(R.id.iv_remember_password).performClick();
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        activity.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        // A fresh screen reads the preferences again, so it shows what this sign-in left behind.
        LXAuthActivity next = Robolectric.buildActivity(LXAuthActivity.class, new Intent()).setup().get();
        assertEquals("", ((EditText) next.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void agreeingAfterRotationClosesTheAgreementScreen() {
        ActivityController<UserAgreementActivity> controller = Robolectric.buildActivity(UserAgreementActivity.class).setup();
        controller.get().findViewById(R.id.tv_open_agreement).performClick();
        ShadowLooper.idleMainLooper();
        // recreate() destroys the activity and builds a new one, as rotation does. The open dialog
        // fragment comes back in the new activity's fragment manager, so it is fetched from there.
        UserAgreementActivity activity = controller.recreate().get();
        LoginAgreementDialog dialog = (LoginAgreementDialog) activity.getSupportFragmentManager().getFragments().get(0);
        WebView web = dialog.getView().findViewById(R.id.web_view);
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Runs main-looper tasks scheduled up to 12 s ahead, so delayed work posted there
        // completes before the agree click.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);

        dialog.getView().findViewById(R.id.tv_agree).performClick();

        // The click must finish the recreated activity, not the one destroyed by recreate().
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingAfterRotationClosesTheAppsAgreementScreen() throws Exception {
        // Same flow for the app module's activity, which has the same simple name and so is
        // written fully qualified.
        ActivityController<com.prilania.fed.liutopia.view.agree.UserAgreementActivity> controller =
                Robolectric.buildActivity(com.prilania.fed.liutopia.view.agree.UserAgreementActivity.class).setup();
        controller.get().findViewById(com.prilania.fed.liutopia.R.id.tv_open_agreement).performClick();
        ShadowLooper.idleMainLooper();
        com.prilania.fed.liutopia.view.agree.UserAgreementActivity activity = controller.recreate().get();
        // An extra idle lets the restored dialog attach before its fragment is read.
        ShadowLooper.idleMainLooper();
        UserAgreementDialog dialog = (UserAgreementDialog) activity.getSupportFragmentManager().getFragments().get(0);
        WebView web = dialog.getView().findViewById(com.prilania.fed.liutopia.R.id.web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        TextView agree = dialog.getView().findViewById(com.prilania.fed.liutopia.R.id.tv_agree);
        // Moving the looper clock cannot speed up a timer on another thread, so this polls real
        // time for up to 15 s until the button reads 确定.
        for (long end = System.currentTimeMillis() + 15_000; !"确定".equals(agree.getText().toString()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);   // the countdown ticks on a timer thread, once a second
            ShadowLooper.idleMainLooper();
        }

        // The click happens even if the text never changed, in which case the assertion below
        // fails.
        agree.performClick();

        assertTrue(activity.isFinishing());
    }
}
