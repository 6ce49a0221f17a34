/*
 * Drives UpgradeSingleton under Robolectric against one backend started for the whole class, by
 * adding rows to its react_app_versions table and then running a version check. The listener
 * installed in setUp records each callback as a string in calls and keeps the last offered
 * AppUpgradeRes, so tests assert on the order and text of callbacks. check() waits for the request
 * to reach the backend and then briefly for a callback. openDialog builds the
 * VersionDialogActivity that starUpgrade asks for, and assertInstalled polls for the installer
 * intent and checks the downloaded file. tearDown removes the added rows and checks again, so the
 * process-wide manager returns to the current version before the next test.
 */
package com.prilania.fed.liutopia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.ui.VersionDialogActivity;
import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.manager.upgrade.AppUpgradeRes;
import com.prilania.fed.liutopia.manager.upgrade.IUpgradeListener;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import testing.AppTestSupport;

/**
 * The upgrade rules against the app-center stand-in: a newer version offers the update dialog and
 * downloads the package for the installer, an equal version shows nothing, a forced one cannot be
 * put off.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeSingletonTest {

    /**
     * Static and started once in startBackend, so every test in the class talks to the same server
     * and the same tables.
     */
    private static Backend backend;
    /**
     * Rows this test published. tearDown removes exactly these, and a non-empty list also makes it
     * run a fresh check.
     */
    private final List<JsonObject> added = new ArrayList<>();
    /**
     * One entry per listener callback, in arrival order, for example "new 2.11.0" or "canceled 1
     * 2.11.0". check() stops waiting once this is non-empty, so it has to be cleared before any
     * check whose answer matters.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by haveNewVersion and used later to name the version being declined.
     */
    private AppUpgradeRes offered;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // FileProvider keeps the roots of the first application it served; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it must be made accessible. If the field were not found,
        // getDeclaredField would throw and setUp would fail.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        UpgradeSingleton.getInstance().setListener(new IUpgradeListener() {
            @Override
            public void canceledUpgrade(int type, AppUpgradeRes res) {
                calls.add("canceled " + type + " " + res.getVersionName());
            }

            @Override
            public void noNewVersion(AppUpgradeRes res) {
                calls.add("none");
            }

            @Override
            public void haveNewVersion(AppUpgradeRes res) {
                offered = res;
                calls.add("new " + res.getVersionName());
            }
        });
        // Runs after setUpApp because it reads the gateway from the application instance. The RB
        // module value matches the "module" that publish writes into each row.
        UpgradeSingleton.getInstance().initApi(LiUtopiaApplication.getInstance().getApiGateway(), UpgradeSingleton.UpgradeModel.RB.value);
    }

    @After
    public void tearDown() {
        // Rows go first, so the follow-up check sees only the base version and the manager's offer
        // and isUpgraded state reset.
        for (JsonObject version : added) {
            backend.table("react_app_versions").remove(version);
        }
        // The manager lives as long as the process: leave it holding the current version again.
        if (!added.isEmpty()) {
            // Without this the leftover entries would end check()'s wait at once, before the fresh
            // answer arrives.
            calls.clear();
            check();
        }
        // Detaches this instance's listener, so later tests' callbacks do not reach these lists.
        UpgradeSingleton.getInstance().setListener(null);
    }

    @Test
    public void equalVersionShowsNothing() {
        // No row is published, so the backend holds nothing newer. No callback fires, and check()
        // returns after its 300 ms grace period.
        check();
        assertTrue(calls.isEmpty());
        assertTrue(UpgradeSingleton.getInstance().isUpgraded());
        assertNull(shadowOf((Application) LiUtopiaApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersDialogAndDownloads() throws Exception {
        // A non-forced row that is newer than the running app, so the check reports it through
        // haveNewVersion.
        publish(191, "2.11.0", false);
        check();
        assertEquals("[new 2.11.0]", calls.toString());
        assertTrue(UpgradeSingleton.getInstance().isUpgraded());

        // Put off: the declined version is not offered again while the choice holds.
        Dialog dialog = openDialog(true);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        // The cancel click reports type 1 through canceledUpgrade. It is read at index 1 because
        // index 0 holds the "new" entry.
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        assertEquals("canceled 1 2.11.0", calls.get(1));
        // Records the decline with type 0. The starUpgrade(true) that follows must then start no
        // dialog activity.
        UpgradeSingleton.getInstance().cancelRecommendUpgrade(0, offered.getVersionName());
        UpgradeSingleton.getInstance().starUpgrade(true);
        assertNull(shadowOf((Application) LiUtopiaApplication.getInstance()).getNextStartedActivity());

        // Asked for again (from the settings), the update downloads under a dialog that says so
        // and how far it is, and goes to the installer.
        openDialog(false).findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // After commit, the newest dialog is the one showing download progress.
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertInstalled("2.11.0");
        List<String> words = RbScreens.texts(downloading.getWindow().getDecorView());
        // Passing the collected words as the message lets a failure show every text that was
        // found.
        assertTrue(words.toString(), words.contains("下载中") && words.contains("100%"));
    }

    @Test
    public void forcedVersionCannotBePutOff() throws Exception {
        // forceUpdate true. The tests show isUpgraded turning false only after such an offer.
        publish(195, "2.15.0", true);
        check();
        assertEquals("[new 2.15.0]", calls.toString());
        assertFalse(UpgradeSingleton.getInstance().isUpgraded());

        Dialog dialog = openDialog(true);
        // A forced offer hides the cancel button completely (GONE), so the only way on is commit.
        assertEquals(View.GONE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertEquals("发现新版本 2.15.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertNotNull(downloading.findViewById(R.id.pb));
        assertInstalled("2.15.0");
        // Progress reads 100 only once assertInstalled has seen the installer intent, that is,
        // after the whole file has arrived.
        assertEquals(100, ((ProgressBar) downloading.findViewById(R.id.pb)).getProgress());
        assertEquals("已下载 100%", ((TextView) downloading.findViewById(R.id.tv_progress)).getText().toString());
    }

    /**
     * Builds a row keyed by project, platform and module "RB", so it matches what initApi set up.
     */
    private void publish(int code, String name, boolean force) {
        JsonObject version = new JsonObject();
        version.addProperty("project", "liutopia");
        version.addProperty("platform", "1");
        version.addProperty("module", "RB");
        version.addProperty("versionCode", code);
        version.addProperty("versionName", name);
        version.addProperty("desc", "新功能");
        version.addProperty("forceUpdate", force);
        backend.table("react_app_versions").add(version);
        added.add(version);
    }

    /** Runs the version check and waits until its answer has reached the main thread. */
    private void check() {
        // The request count is taken before the check, so the wait below can tell when this
        // check's request has reached the server.
        int before = backend.server().getRequestCount();
        UpgradeSingleton.getInstance().checkVersion();
        AppTestSupport.waitFor(() -> backend.server().getRequestCount() > before);
        // The callback may never come: an equal version triggers none. The 300 ms deadline bounds
        // the wait in that case, and a callback ends it early.
        long end = System.currentTimeMillis() + 300;
        AppTestSupport.waitFor(() -> !calls.isEmpty() || System.currentTimeMillis() > end);
    }

    private Dialog openDialog(boolean usingSp) {
        // Robolectric records the started activity but does not run it, so it is built by hand
        // from the recorded intent.
        UpgradeSingleton.getInstance().starUpgrade(usingSp);
        Intent intent = shadowOf((Application) LiUtopiaApplication.getInstance()).getNextStartedActivity();
        assertEquals(VersionDialogActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(VersionDialogActivity.class, intent).setup();
        return ShadowDialog.getLatestDialog();
    }

    private void assertInstalled(String versionName) throws Exception {
        Application app = LiUtopiaApplication.getInstance();
        // A one-element array, because the lambda may capture only effectively final locals yet
        // must hand back the intent it finds.
        Intent[] install = new Intent[1];
        AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Other started activities are drained and skipped. Only the ACTION_VIEW intent counts
            // as the installer.
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The content URI goes through the app's version provider and its versionchecklib_external
        // root. It maps to the file read on the next line in the external cache dir.
        assertEquals("content://com.prilania.fed.liutopia.versionProvider/versionchecklib_external/" + versionName + ".apk",
                install[0].getData().toString());
        byte[] apk = Files.readAllBytes(new File(app.getExternalCacheDir(), "versionchecklib/" + versionName + ".apk").toPath());
        // 64 * 1024 = 65536 bytes, so the whole body was written, not just a part.
        assertEquals(64 * 1024, apk.length);
        // Only the first 64 bytes are decoded. Their first line names the version, which proves
        // the package for the right version was fetched.
        assertTrue(new String(apk, 0, 64, StandardCharsets.UTF_8).startsWith("liutopia " + versionName + "\n"));
    }
}
