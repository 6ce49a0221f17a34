/*
 * Runs NetworkReactModule's request and upload paths against the test backend in one sequential
 * test. It makes a GET version check, uploads a generated PNG and fetches the stored file back,
 * tries to upload a missing file, and finally sends a request with no active network. Every step
 * uses the same host and parameter map, and ReactTestHost.callForPromise hands back the settled
 * promise for each call. The offline step comes last because it clears the active network for the
 * rest of the test.
 */
package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilania.fed.liutopia.react.ReactTestHost;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;

/** NetworkReactModule runs the JS pages' requests and uploads through the app's gateway client. */
@RunWith(RobolectricTestRunner.class)
public class NetworkReactModuleTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void requestAnswersUploadSendsTheFileAndOfflineRejects() throws Exception {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        // Query parameters for the version check. currentVersionCode is passed as the int 190, not
        // a string.
        JavaOnlyMap params = JavaOnlyMap.of("project", "liutopia", "platform", "1", "module", "RN", "currentVersionCode", 190);

        PromiseImpl answer = host.callForPromise("NetworkReactModule", "request", "/fed-appcenter-service/api/version/check", "GET", params);
        // The value is the failure message, so a rejection shows what came back.
        assertTrue(answer.getValue().toString(), answer.isResolved());
        assertTrue(answer.getValue().toString().contains("\"versionName\":\"2.10.0\""));

        File png = new File(host.activity.getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 ARGB bitmap compressed to PNG gives a small, real image file to upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PromiseImpl uploaded = host.callForPromise("NetworkReactModule", "uploadFile", "/chj-service-tur/api/tur-upload/file", png.getPath(), null);
        JsonObject file = JsonParser.parseString((String) uploaded.getValue()).getAsJsonObject().getAsJsonObject("data");
        // The stored key ends with a dash and the original file name, and its url must serve back
        // exactly the bytes written above.
        assertTrue(file.get("key").getAsString().endsWith("-car.png"));
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(file.get("url").getAsString()).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), stored.body().bytes());
        }

        // A path with no file behind it must reject the promise rather than resolve it.
        PromiseImpl missing = host.callForPromise("NetworkReactModule", "uploadFile", "/upload", "/no/such/file.png", null);
        assertTrue(missing.isRejected());

        ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the request is expected to reject with the module's
        // network-error message instead of an answer.
        shadowOf(cm).setActiveNetworkInfo(null);
        PromiseImpl offline = host.callForPromise("NetworkReactModule", "request", "/fed-appcenter-service/api/version/check", "get", params);
        assertEquals("网络异常，请稍后重试", offline.getErrorMessage());
    }
}
