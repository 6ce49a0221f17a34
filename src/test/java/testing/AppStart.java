/*
 * Picks what to open in one of three ways: an ARouter route path, a class name, or the manifest's
 * launcher. It can sign an account in first. It then builds that activity, pumps the main looper
 * for a short stretch of wall-clock time and renders the decor view to a bitmap. The backend
 * starts in @BeforeClass, before Robolectric creates the Application, because the Application
 * reads the domain property when it builds its gateway. setUpApp then has to run before any route
 * lookup or sign-in.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start (README): starts the backend stand-in, launches the manifest's launcher activity with
 * the real Application under Robolectric, and writes target/start.png and target/start.txt (the
 * visible views). -Dopen=/route/path or -Dopen=fully.qualified.Activity opens that instead;
 * -Daccount=name signs that account in first.
 * Run through the Maven profile "start"; kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xxhdpi")
public class AppStart {

    @BeforeClass
    public static void backend() {
        // Runs before the Application exists, so the domain property is already set when the
        // Application reads it.
        AppTestSupport.startBackend();
    }

    @Test
    public void start() throws Exception {
        Application app = AppTestSupport.setUpApp();
        // An empty or absent account signs nobody in; signIn fails the run if the sign-in reports
        // failure.
        String account = System.getProperty("account", "");
        if (!account.isEmpty()) {
            AppTestSupport.signIn(account);
        }
        String open = System.getProperty("open", "");
        Intent intent;
        // A leading slash marks an ARouter path. Navigation under Robolectric only records the
        // start, so the looper is idled to let a posted start happen, and the intent is read back
        // from the application.
        if (open.startsWith("/")) {
            ARouter.getInstance().build(open).navigation(app);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                // Fails when the path opened no activity.
                throw new IllegalArgumentException("no activity started for route " + open);
            }
        } else if (!open.isEmpty()) {
            // Any other non-empty value is a class name; an unknown one throws
            // ClassNotFoundException out of the run.
            intent = new Intent(app, Class.forName(open));
        } else {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Asks the package manager for this package's main launcher activities; when there are
            // several, the first one returned is opened.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            // Setting the class name gives the intent a component, which every branch must supply
            // for the class lookup below.
            intent = launcher.setClassName(app, found.get(0).activityInfo.name);
        }
        // -Dparameter1=… hands the screen the key most of its routes take (a bill code, an account id)
        String parameter1 = System.getProperty("parameter1", "");
        if (!parameter1.isEmpty()) {
            intent.putExtra("parameter1", parameter1);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the real activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // let the screen's first answers from the stand-in arrive
        for (int i = 0; i < 40; i++) {
            // About one second in all, forty rounds of 25 ms. In each round background answers can
            // arrive and the idle delivers what they posted; answers slower than that are not
            // waited for.
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The qualifiers give 360 by 640 dp at xxhdpi, three pixels per dp, so the decor is
        // measured exactly 1080 by 1920 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // White behind the views, so transparent areas are not transparent in the PNG; native
        // graphics mode makes the draw produce real pixels.
        bitmap.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bitmap));

        File dir = new File("target");
        // mkdirs leaves an existing folder as it is.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first line of the dump names the activity class.
        StringBuilder dump = new StringBuilder(type.getName()).append('\n');
        dump(decor, 0, dump);
        Files.write(new File(dir, "start.txt").toPath(), dump.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println(dump);
    }

    /**
     * Writes one line per visible view, indented two spaces per level. Each line has the class
     * name, resource id, quoted text or hint, and left,top and size relative to the parent, such
     * as TextView #title "Sign in" [48,120 984x132]. A view that is not VISIBLE is left out
     * together with all its children.
     */
    private static void dump(View view, int depth, StringBuilder out) throws IOException {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry, such as one made at run time, throws a runtime
                // exception here, and the bare number is written instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text comes before hint; the hint is written only when the text is empty.
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            } else if (hint != null && hint.length() > 0) {
                out.append(" hint \"").append(hint).append('"');
            }
        }
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
