/*
 * Checks the home tabs by hosting each tab fragment in a bare AppCompatActivity. All tests use one
 * backend started once for the class, and the user is signed in before every test. The workbench
 * test seeds two tasks and recomputes the expected counters over the whole task table. Other tests
 * tap the workbench entries and compare the started activity class. The rest read the rank podium
 * and the signed-in seller's own place, list recent customers, and move the real HomeActivity
 * across its tabs.
 */
package com.prilania.fed.liutopia.rb.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.react.CommonReactActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveRecordActivity;
import com.prilania.fed.liutopia.rb.view.rank.detail.CombatPowerDetailActivity;
import com.prilania.fed.liutopia.rb.view.target.TargetActivity;
import com.prilania.fed.liutopia.rb.view.task.TaskListActivity;
import com.prilania.fed.liutopia.rb.view.workorder.WorkOrderActivity;
import com.prilania.fed.liutopia.view.home.HomeActivity;
import com.prilania.fed.liutopia.rb.view.home.customer.CustomerFragment;
import com.prilania.fed.liutopia.rb.view.home.rank.RankFragment;
import com.prilania.fed.liutopia.rb.view.home.workbench.WorkbenchFragment;

import java.util.Calendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import testing.AppTestSupport;

/** The home screen's tabs, each in the activity that hosts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Set once in start, so every test in the class reads and writes the same backend object.
     */
    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        // Each test starts signed in as RbScreens.USER. The own-place rank test signs in as
        // another account and then calls this again.
        RbScreens.signedIn(RbScreens.USER);
    }

    /**
     * Builds and sets up a fresh activity, then adds the fragment under its content view.
     * commitNow runs the transaction at once, so the fragment's view exists when show returns and
     * callers can look up views right away.
     */
    private static <T extends Fragment> T show(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Appends one task row owned by rb_emp_1, with a finish time of now, to the backend's rb_tasks
     * table. Type and state are the fields the counter test branches on.
     */
    private static void task(String id, int type, int state) {
        JsonObject task = new JsonObject();
        task.addProperty("taskId", id);
        task.addProperty("taskType", type);
        task.addProperty("taskOwner", "rb_emp_1");
        task.addProperty("taskState", state);
        task.addProperty("finishTime", System.currentTimeMillis());
        backend.table("rb_tasks").add(task);
    }

    /**
     * Midnight of the current day in the default time zone, in milliseconds. A finished type-5
     * task counts as done only when its finish time is at or after this value.
     */
    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void workbenchCountsTheStoredTasks() {
        // W1 is a finished type-5 task and W2 an open type-8 task, so each adds one to its counter
        // on top of whatever the table already holds.
        task("W1", 5, 1);
        task("W2", 8, 0);
        int open8 = 0;
        int today = 0;
        int done = 0;
        // The expected numbers are worked out over the whole table, not assumed, because the table
        // may already hold tasks. Only rows owned by rb_emp_1 count.
        for (int i = 0; i < backend.table("rb_tasks").size(); i++) {
            JsonObject t = backend.table("rb_tasks").get(i).getAsJsonObject();
            if (!"rb_emp_1".equals(t.get("taskOwner").getAsString())) {
                continue;
            }
            boolean finished = t.get("taskState").getAsInt() == 1;
            // the left counter is of today's tasks (type 5)
            if (t.get("taskType").getAsInt() == 5) {
                today++;
                if (finished && t.get("finishTime").getAsLong() >= startOfToday()) {
                    done++;
                }
            }
            // Type-8 tasks count toward the right counter only while unfinished, whatever their
            // finish time.
            if (t.get("taskType").getAsInt() == 8 && !finished) {
                open8++;
            }
        }
        WorkbenchFragment workbench = show(new WorkbenchFragment());
        TextView left = workbench.getView().findViewById(R.id.tv_left_num);
        TextView right = workbench.getView().findViewById(R.id.tv_right_num);
        // If W1 and W2 are the only rows owned by rb_emp_1, then today, done and open8 are each 1.
        // The left counter must then read 1/1 and the right one 1.
        String expected = done + "/" + today;
        // The counters fill in after the fragment's request answers, so their text is polled
        // rather than read once.
        AppTestSupport.waitFor(() -> expected.equals(left.getText().toString()));
        String open = String.valueOf(open8);
        AppTestSupport.waitFor(() -> open.equals(right.getText().toString()));
    }

    @Test
    public void workbenchEntriesOpenTheirScreens() {
        WorkbenchFragment workbench = show(new WorkbenchFragment());
        workbench.loadData();
        // The entries are tapped only after the work-order entry view exists, so the lookups in
        // entry do not return null.
        AppTestSupport.waitFor(() -> workbench.getView().findViewById(R.id.ll_work_order) != null);
        // Each call takes the next started activity in order. The entries must therefore be tapped
        // one at a time, each followed by its own check.
        entry(workbench, R.id.ll_work_order, WorkOrderActivity.class);
        entry(workbench, R.id.ll_test_drive, DriveRecordActivity.class);
        entry(workbench, R.id.ll_manage_target, TargetActivity.class);
        entry(workbench, R.id.ll_material_library, CommonReactActivity.class);
        entry(workbench, R.id.tv_all_task, TaskListActivity.class);
    }

    /**
     * Taps the view and asserts that the next activity the application started is the given
     * screen. If the tap started nothing, started is null and the test fails on it.
     */
    private static void entry(Fragment home, int id, Class<?> screen) {
        RbScreens.tap(home.getView().findViewById(id));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void rankRowOpensItsDetail() {
        RankFragment rank = show(RankFragment.newInstance());
        RecyclerView rows = rank.getView().findViewById(R.id.rv_rank);
        // The first rank row appears only once the list has loaded. Tapping it must open the
        // combat-power detail screen, which must then show its heading text.
        AppTestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        RbScreens.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        CombatPowerDetailActivity detail = RbScreens.next(CombatPowerDetailActivity.class);
        AppTestSupport.waitFor(() -> RbScreens.shows(detail, "战力"));
    }

    @Test
    public void customerTabListsRecentCustomers() {
        CustomerFragment customers = show(new CustomerFragment());
        customers.loadData();
        RecyclerView list = customers.getView().findViewById(R.id.rv_search_result);
        // The test needs more than one row before it checks that the seeded customer name is among
        // the list's texts.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(RbScreens.texts(list).contains("王一"));
    }

    @Test
    public void rankPutsTheHighestScoreFirst() {
        RankFragment rank = show(RankFragment.newInstance());
        TextView first = rank.getView().findViewById(R.id.tv_first_name);
        // The second-place name is read only after the first-place name has appeared.
        AppTestSupport.waitFor(() -> "张顾问".equals(first.getText().toString()));
        assertEquals("张三", ((TextView) rank.getView().findViewById(R.id.tv_second_name)).getText().toString());
    }

    @Test
    public void rankOfAMonthWithoutScoresShowsNoPodium() {
        RankFragment rank = show(RankFragment.newInstance());
        TextView first = rank.getView().findViewById(R.id.tv_first_name);
        // Waiting for the current month's podium first means the later empty state comes from the
        // month change, not from a screen that has not yet loaded.
        AppTestSupport.waitFor(() -> "张顾问".equals(first.getText().toString()));
        // 2026-11 holds no scores
        RbScreens.tap(rank.getView().findViewById(R.id.fl_date));
        // Tapping the date field adds a child fragment. Running the pending transactions makes it,
        // and its date list, reachable as child fragment 0.
        rank.getChildFragmentManager().executePendingTransactions();
        RecyclerView dates = rank.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_date);
        AppTestSupport.waitFor(() -> dates.findViewHolderForAdapterPosition(1) != null);
        // Row 1 of the date list is clicked directly. The rank list must then empty and the first
        // podium name must clear to an empty string.
        dates.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView rows = rank.getView().findViewById(R.id.rv_rank);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("", first.getText().toString());
    }

    @Test
    public void rankShowsTheSignedInSellersOwnPlace() {
        AppTestSupport.signIn("zhangsan");
        // the RB gateway is made again, now with his token
        RbScreens.signedIn(RbScreens.USER);
        RankFragment rank = show(RankFragment.newInstance());
        TextView mine = rank.getView().findViewById(R.id.tv_mine_name);
        // After the account switch, the own-place row must show that seller's name, with place 2.
        AppTestSupport.waitFor(() -> "张三".equals(mine.getText().toString()));
        assertEquals("2", ((TextView) rank.getView().findViewById(R.id.tv_mine_rank)).getText().toString());
    }

    @Test
    public void homeSwitchesBetweenItsTabs() {
        // The full HomeActivity is built here, not a bare host, so its tab buttons switch between
        // the real tab fragments.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        try {
            tabs(home);
        } finally {
            // it leaves the event bus and the upgrade manager, which outlive the test
            controller.pause().stop().destroy();
        }
    }

    /**
     * Waits for the workbench counter to contain a slash, then clicks the customer tab and the
     * rank tab in turn. After each click it waits for that tab's seeded text. isShown requires
     * each tab's view to be the visible one, not merely present.
     */
    private static void tabs(HomeActivity home) {
        TextView left = home.findViewById(R.id.tv_left_num);
        AppTestSupport.waitFor(() -> left.getText().toString().contains("/"));
        home.findViewById(R.id.main_tv_sort).performClick();
        RecyclerView customers = home.findViewById(R.id.rv_search_result);
        AppTestSupport.waitFor(() -> customers.isShown() && RbScreens.texts(customers).contains("王一"));
        home.findViewById(R.id.main_rb_rank).performClick();
        TextView first = home.findViewById(R.id.tv_first_name);
        AppTestSupport.waitFor(() -> first.isShown() && "张顾问".equals(first.getText().toString()));
    }
}
