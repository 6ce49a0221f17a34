package com.prilania.fed.liutopia.db;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.ApiConfig;
import com.jalsania.apigetway.ApiGateway;
import com.prilania.fed.liutopia.db.model.DBDataManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import okhttp3.mockwebserver.MockResponse;
import testing.AppTestSupport;

/**
 * The delivery area's part of the app's start, as the application does it: the backend stand-in,
 * an API gateway on the host setting, and DBDataManager built on it.
 */
public final class DbTestSupport {

    private DbTestSupport() {
    }

    /** Shows a fragment in a plain activity, as the home screen holds its tabs. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Starts from the seeded data: what an earlier test stored is dropped. */
    static Backend start() throws Exception {
        Backend backend = AppTestSupport.startBackend();
        backend.reset();
        ARouter.init(RuntimeEnvironment.getApplication());
        AppTestSupport.setUpApp();
        deliveryData();
        return backend;
    }

    /** The delivery area's data manager on the backend stand-in, as the application builds it. */
    public static void deliveryData() throws ReflectiveOperationException {
        String domain = System.getProperty(AppTestSupport.DOMAIN_PROPERTY);
        ApiGateway gateway = new ApiGateway(AppTestSupport.context(), new ApiConfig.Builder().official(1).domain(domain).build());
        gateway.create(null);
        // A fresh client each test: the singleton keeps the first one otherwise.
        Field api = DBDataManager.class.getDeclaredField("mAppApi");
        api.setAccessible(true);
        api.set(DBDataManager.getSingleton(), null);
        DBDataManager.getSingleton().init(AppTestSupport.context(), gateway);
        DBDataManager.getSingleton().createAppApi(domain);
    }

    /**
     * Answers the path with a failure that carries no message, 300 ms late, until the returned
     * step puts the stand-in's own route back; asked is set when the request comes.
     */
    @SuppressWarnings("unchecked")
    static Runnable failLate(String path, AtomicBoolean asked) throws ReflectiveOperationException {
        Field field = Backend.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Backend.Route> routes = (Map<String, Backend.Route>) field.get(AppTestSupport.startBackend());
        Backend.Route own = routes.put(path, call -> {
            asked.set(true);
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(Backend.GSON.toJson(Backend.envelope(1, "", null))).setBodyDelay(300, TimeUnit.MILLISECONDS);
        });
        return () -> {
            if (own == null) {
                routes.remove(path);
            } else {
                routes.put(path, own);
            }
        };
    }

    /** Waits for the request, then lets its late answer reach the main thread. */
    static void answerLate(AtomicBoolean asked) throws InterruptedException {
        AppTestSupport.waitFor(asked::get);
        Thread.sleep(800);
        ShadowLooper.idleMainLooper();
    }
}
