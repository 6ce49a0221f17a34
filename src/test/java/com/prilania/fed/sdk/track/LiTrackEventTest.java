/*
 * The first test follows one custom event from TrackerManger through LiTrack to the backend: it is
 * tracked, drained, flushed, and then found among the uploads for its device id with the fields
 * the SDK fills in. It also reads the identify the backend recorded in its track_sts table. The
 * second test calls the key-suite activation through a Retrofit FedSecurityApi aimed at the
 * backend's keySuite route and waits for either callback. It then checks that FedApiUtils accepts
 * the reply and that the stored key id matches it.
 */
package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.network.interfaces.FedSecurityApi;
import com.prilania.fed.sdk.track.network.listener.FedApiListener;
import com.prilania.fed.sdk.track.network.operation.FedSecurityOperation;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.network.res.FedKeySuiteRes;
import com.prilania.fed.sdk.track.network.utils.FedApiUtils;
import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.Gateway;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import testing.AppTestSupport;

/**
 * A custom event a screen tracks through TrackerManger goes through LiTrack into the SDK's log
 * files and is uploaded by its upload tactic: a write credential from LogUpApi, then the zipped
 * logs to the object storage, where the stand-in finds the event with the fields the SDK sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiTrackEventTest {

    @Test
    public void customEventIsStoredAndUploaded() {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("zhangsan");
        // The payload is JSON text and must come back unchanged as the upload's data field.
        TrackerManger.getSingleton().toEventTracker("c_homepage_1K75eZE1F8", "{\"from\":\"home\"}");
        TrackTestSupport.drain();

        LiTrack.sharedInstance().flush();
        AppTestSupport.waitFor(() -> !TrackTestSupport.uploaded(backend, "zhangsan", "c_homepage_1K75eZE1F8").isEmpty());

        List<JsonObject> events = TrackTestSupport.uploaded(backend, "zhangsan", "c_homepage_1K75eZE1F8");
        JsonObject event = events.get(0);
        assertEquals("zhangsan", event.get("device_id").getAsString());
        assertEquals("{\"from\":\"home\"}", event.get("data").getAsString());
        // project_id must match TrackTestSupport.PROJECT_ID.
        assertEquals(TrackTestSupport.PROJECT_ID, event.get("project_id").getAsString());
        assertEquals("android", event.get("platform").getAsString());
        // The session id is generated, so only non-emptiness is checked.
        assertFalse(event.get("session_id").getAsString().isEmpty());
        // track_sts holds the backend's record of the write-credential request, whose identify
        // field is compared with a fixed value.
        assertEquals("fed_ms_liutopia_v1", backend.table("track_sts").get(0).getAsJsonObject().get("identify").getAsString());
    }

    /** The SDK's key-suite activation: the reply's signature covers its secret, which is stored. */
    @Test
    public void keySuiteReplyIsAcceptedAndStored() {
        // A bare backend without the SDK started; the activation route is registered before any
        // call reaches it.
        Backend backend = AppTestSupport.startBackend();
        backend.route("/fed-appmonitor-service/api/security/keysuite/activation/v2", Gateway::keySuite);
        Application app = RuntimeEnvironment.getApplication();
        // Gson converts the bodies, and the RxJava call adapter lets Retrofit build
        // FedSecurityApi's declared return types.
        FedSecurityApi api = new Retrofit.Builder().baseUrl(backend.url()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(FedSecurityApi.class);
        // A one-element array lets the anonymous listener hand the reply out. Both callbacks store
        // it, so a failure also ends the wait.
        FedBaseResponse<?>[] answer = new FedBaseResponse<?>[1];
        new FedSecurityOperation(app, api).activationSecurity(new FedApiListener() {
            @Override
            public void onSucceed(FedBaseResponse response) {
                answer[0] = response;
            }

            @Override
            public void onFailed(FedBaseResponse response) {
                answer[0] = response;
            }
        });
        AppTestSupport.waitFor(() -> answer[0] != null);
        FedKeySuiteRes reply = (FedKeySuiteRes) answer[0].getData();
        // onKeySuiteData returns true once it has accepted the reply and stored its secret.
        assertTrue(FedApiUtils.onKeySuiteData(app, reply));
        // A fresh preferences helper reads back the stored key id, which must equal the one in the
        // reply.
        assertEquals(reply.getKeySuite().getKeyId(), new ImplFedApiPreferencesHelper(app).getKeyId());
    }
}
