package testing;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.IBinder;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.prilania.fed.sdk.bootauth.model.AuthListener;
import com.prilania.fed.sdk.bootauth.model.BootAuthDataManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.Backend;

/**
 * Shared by the tests and the start (AppStart): the host's part of running the app under
 * Robolectric.
 *
 * <pre>
 * &#64;BeforeClass public static void backend() { AppTestSupport.startBackend(); }
 * &#64;Before public void app() { AppTestSupport.setUpApp(); }
 * </pre>
 *
 * startBackend() starts the backend stand-in and points the app's host setting (the system
 * property {@link #DOMAIN_PROPERTY}, read by LiUtopiaApplication when it builds the API gateway)
 * at it; it must run before Robolectric creates the application (a static block or
 * &#64;BeforeClass). setUpApp() runs after the application is created: ARouter finds no route
 * table under Robolectric (it scans the APK's dex files), so every class of package
 * com.alibaba.android.arouter.routes on the class path is registered through LogisticsCenter,
 * then ARouter's afterInit() runs.
 */
public final class AppTestSupport {

    /** The app's host setting: the base URL its API gateway talks to. */
    public static final String DOMAIN_PROPERTY = "liutopia.domain";

    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (once a process) and points the app's host setting at it. */
    public static Backend startBackend() {
        try {
            Backend backend = Backend.start();
            String url = backend.url();
            System.setProperty(DOMAIN_PROPERTY, url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** After the application is created: ARouter's route tables and its after-init step. */
    public static Application setUpApp() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // ARouter keeps its state in statics across tests: the current application and fresh tables.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
            Field logisticsContext = LogisticsCenter.class.getDeclaredField("mContext");
            logisticsContext.setAccessible(true);
            logisticsContext.set(null, app);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);

            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : routeClasses()) {
                register.invoke(null, name);
            }
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("ARouter route tables not registered", e);
        }
        // the phone's permission groups, which the permission dialog names (Robolectric's package manager has none)
        for (String group : new String[]{"storage", "camera", "microphone"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group.toUpperCase();
            info.labelRes = app.getResources().getIdentifier("permgrouplab_" + group, "string", "android");
            info.icon = app.getResources().getIdentifier("perm_group_" + group, "drawable", "android");
            Shadows.shadowOf(app.getPackageManager()).addPermissionGroupInfo(info);
        }
        // the manifest's bound services: Robolectric hands a bound client only the binder its host registers
        try {
            for (ServiceInfo service : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                IBinder binder = Robolectric.setupService(Class.forName(service.name).asSubclass(Service.class)).onBind(null);
                if (binder != null) {
                    Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service.name), binder);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the manifest's services not registered", e);
        }
        // Robolectric's media player decodes nothing: the host plays any source as a minute's recording
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // and keeps the playback speed it is given (SpeedKeepingMediaPlayer, named in robolectric.properties)
        return app;
    }

    /** Robolectric's media player keeps no playback parameters (getPlaybackParams gives null): the host keeps the speed. */
    @Implements(MediaPlayer.class)
    public static class SpeedKeepingMediaPlayer extends ShadowMediaPlayer {
        private float speed = 1f;

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return new PlaybackParams().setSpeed(speed);
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    /** Names of the top-level classes of the route package, from class folders and jars. */
    static TreeSet<String> routeClasses() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        String path = ROUTES_PACKAGE.replace('.', '/');
        ClassLoader loader = AppTestSupport.class.getClassLoader();
        Enumeration<URL> urls = loader.getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    add(names, file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0) {
                        add(names, entry.substring(path.length() + 1));
                    }
                }
            }
        }
        return names;
    }

    private static void add(TreeSet<String> names, String file) {
        // Root, Providers and Interceptors tables; groups are loaded through their root.
        if (file.endsWith(".class") && file.indexOf('$', "ARouter$$".length()) > 0
                && !file.contains("$$Group$$")) {
            names.add(ROUTES_PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
        }
    }

    /**
     * Runs the main looper until the condition holds (answers of the backend stand-in arrive on
     * background threads and are handed to the main thread); fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs the account in through the app's sign-in (BootAuthDataManager) against the stand-in,
     * as the login screen does, and waits for the token; after setUpApp().
     */
    public static void signIn(String account) {
        AtomicReference<String> failure = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        BootAuthDataManager.getSingleton().login(account, "secret", "", new AuthListener() {
            @Override
            public void onSuccess(String message) {
                done.set(true);
            }

            @Override
            public void onFailed(String message) {
                failure.set(String.valueOf(message));
                done.set(true);
            }
        });
        waitFor(done::get);
        if (failure.get() != null) {
            throw new AssertionError("sign-in failed: " + failure.get());
        }
    }

    /**
     * Answers the app's permission request as a user does: confirms the reason dialog, then allows
     * what the system asks for.
     */
    public static void allowPermissions(Activity activity) {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.positiveBtn).performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
    }

    /** The application context, for tests that need one. */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
