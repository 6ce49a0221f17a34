/*
 * Drives the tracking SDK's floating tool menu under Robolectric. Each test builds the menu
 * activity and lays out its lists by hand so their rows exist, then taps a row. It then follows
 * the started intent into the monitoring screen and flips that screen's switch. overlayText
 * advances the main looper's clock in frame-sized steps and reads the figure back out of whichever
 * window the window manager holds. The SDK is restarted before every test because its singletons
 * stay bound to the Application of the test that started them.
 */
package com.prilania.fed.sdk.track.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.TrackTestAccess;
import com.prilania.fed.sdk.track.view.entity.AbsFedFloatBean;
import com.prilania.fed.sdk.track.view.takt.CpuActivity;
import com.prilania.fed.sdk.track.view.takt.FrameRateActivity;
import com.prilania.fed.sdk.track.view.takt.MemoryActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/**
 * The tool menu opens the frame-rate and CPU screens; switching one on puts an overlay over the
 * app that shows the figure measured in this process, refreshed every second. The menu's memory
 * item is not open yet (it says so); the memory screen itself measures the heap in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatMenuTest {

    @Before
    public void sdk() {
        // The returned backend is not needed here: these tests check views, not uploaded events.
        TrackTestAccess.startSdk();
        // The user has allowed the app to draw over other apps; the display refreshes every 16 ms.
        ShadowSettings.setCanDrawOverlays(true);
        // With the choreographer paused, frame callbacks fire only as the looper clock is moved
        // on; 16 ms per frame is 62.5 frames a second, which overlayText's 16 ms steps follow one
        // frame at a time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void cpuScreenShowsProcessCpu() {
        String figure = openAndSwitchOn(1, CpuActivity.class, R.id.sc_cpu, R.id.takt_cpu);
        // A whole or decimal percentage and nothing else, such as 12% or 3.5%.
        assertTrue(figure, figure.matches("\\d+(\\.\\d+)?%"));
    }

    @Test
    public void frameRateScreenShowsFramesPerSecond() {
        String figure = openAndSwitchOn(0, FrameRateActivity.class, R.id.sc_frame_rate, R.id.takt_fps);
        // Exactly one decimal and a space before fps, such as 60.0 fps.
        assertTrue(figure, figure.matches("\\d+\\.\\d fps"));
    }

    @Test
    public void memoryScreenShowsHeapInUse() {
        Activity menu = Robolectric.buildActivity(FloatMenuActivity.class).setup().get();
        // Row 2 of the performance list is memory; tapping it gives the toast whose text is
        // asserted next, so the memory screen is built directly below.
        clickPerformanceItem(menu, 2);
        assertEquals("功能暂未开放，请期盼", ShadowToast.getTextOfLatestToast());

        // Built without an intent, unlike the other two screens, because no intent from the menu
        // is taken here.
        Activity memory = Robolectric.buildActivity(MemoryActivity.class).setup().get();
        memory.findViewById(R.id.sc_memory).performClick();
        String figure = overlayText(R.id.takt_memory);
        // Heap in use in megabytes, whole or decimal and with no space, such as 42.7MB.
        assertTrue(figure, figure.matches("\\d+(\\.\\d+)?MB"));
    }

    @Test
    public void businessSectionShowsTheBeansPassedIn() {
        ArrayList<AbsFedFloatBean> beans = new ArrayList<>();
        beans.add(new AppNameBean());
        // The business beans reach the menu as an ArrayList extra under the key AbsBeans.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatMenuActivity.class).putExtra("AbsBeans", beans);
        RecyclerView list = Robolectric.buildActivity(FloatMenuActivity.class, intent).setup().get().findViewById(R.id.rv_fed_track_business);
        // A RecyclerView creates its rows only in layout, so it is measured exactly 1080 wide and
        // at most 1920 tall, then laid out at its measured height before a row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The first row shows the bean's name resource, R.string.app_name, whose text is expected
        // here.
        assertEquals("经销商助手", ((TextView) list.getChildAt(0).findViewById(R.id.tv_business_name)).getText().toString());
    }

    /** A business entry as an app passes one in. */
    static class AppNameBean extends AbsFedFloatBean {
        /**
         * Taps and app start do nothing; the test only reads the row's name.
         */
        @Override
        public void onClick(Context context) {
        }

        @Override
        public int getIcon() {
            // Any drawable serves, since the icon is never checked.
            return R.drawable.icon_cpu;
        }

        @Override
        public int getName() {
            return R.string.app_name;
        }

        @Override
        public void onAppInit(Context context) {
        }
    }

    /**
     * Taps the row at position in the performance list and checks that the started intent names
     * the expected screen. It builds that screen from the same intent, so the screen gets whatever
     * the menu put in it. Then it taps the switch and returns the overlay figure shown in
     * figureId.
     */
    private String openAndSwitchOn(int position, Class<? extends Activity> screen, int switchId, int figureId) {
        Activity menu = Robolectric.buildActivity(FloatMenuActivity.class).setup().get();
        clickPerformanceItem(menu, position);
        // Robolectric does not run the started activity; it only records the intent, and reading
        // it here takes it off that record.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        activity.findViewById(switchId).performClick();
        return overlayText(figureId);
    }

    private static void clickPerformanceItem(Activity menu, int position) {
        RecyclerView list = menu.findViewById(R.id.rv_fed_track_performance);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // getChildAt counts only laid-out rows, so a position below what fits in 1920 px would
        // give null.
        list.getChildAt(position).performClick();
    }

    /** The figure in the monitoring overlay after two seconds of measuring. */
    private static String overlayText(int figureId) {
        // 125 steps of 16 ms make 2000 ms of looper time, enough for the once-a-second refresh to
        // run twice; each step lets one paused frame fire.
        for (int i = 0; i < 125; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(wm);
        // The overlay is a window of its own, so every root view the window manager holds is
        // searched, and the first visible view with figureId gives the text.
        for (View root : windows.getViews()) {
            TextView figure = root.findViewById(figureId);
            if (figure != null && figure.getVisibility() == View.VISIBLE) {
                return figure.getText().toString();
            }
        }
        // Reached when no window has a visible view with that id, for instance when the switch did
        // not bring the overlay up.
        throw new AssertionError("no monitoring overlay");
    }
}
