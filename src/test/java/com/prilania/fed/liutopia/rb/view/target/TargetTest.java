/*
 * Robolectric tests of the day-goal screens, driven through the real activities against the test
 * backend that AppTestSupport starts. Each test signs in first, then creates customers or goals
 * through the API or the create screen, waits for the screen to finish, and opens the target and
 * record screens to check what they show. Two tests swap a backend route for a failing one by
 * reading the backend's private route map through route(). The first swap fails only once and
 * delegates afterwards. The second is put back in a finally block, so later tests see normal
 * answers.
 */
package com.prilania.fed.liutopia.rb.view.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerReq;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.target.create.CreateTargetActivity;
import com.prilania.fed.liutopia.rb.view.target.create.CreateTargetBean;
import com.prilania.fed.liutopia.rb.view.widget.AddAndSubWidget;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;
import okhttp3.mockwebserver.MockResponse;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestSupport;

/** Day goals: one created for today shows on the target screen with what was done, and in its record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TargetTest {

    /**
     * Formatted once per test instance as yyyy-MM-dd, so the goal bean, the record extras and the
     * backend's "today" all name the same day.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    /** A seller of their own, so that goals and clues of other tests' sellers do not count. */
    private static final String SELLER = "rb_emp_9";

    @Before
    public void app() {
        // The signed-in user is the shared USER text with its id rewritten, so each test's goals
        // and clues are counted for SELLER only.
        RbScreens.signedIn(RbScreens.USER.replace("rb_emp_1", SELLER));
    }

    @Test
    public void aDayGoalCreatedShowsWithItsProgressAndRecord() {
        // a clue of the day and an effective follow-up: a customer the seller creates today
        CreateCustomerReq customer = new CreateCustomerReq();
        customer.setCustomerName("赵目标");
        // The phone is "139" plus the last eight digits of nanoTime, zero-padded. For example,
        // nanoTime ending in 00042017 gives "13900042017", an eleven-digit number that differs
        // between runs.
        customer.setCustomerPhone(String.format("139%08d", System.nanoTime() % 100000000L));
        customer.setFollowContent("约周末试驾");
        customer.setCreateUser(SELLER);
        customer.setCreateUserName("李顾问");
        // The blocking call makes sure the customer exists before any goal or record screen asks
        // for it.
        RBDataManager.getSingleton().getCustomerApi().createStoreTicket(customer).toBlocking().first();

        // The bean carries today as the goal's day and period, so the confirm check for type and
        // period passes (compare aGoalNeedsItsTypeAndPeriod).
        CreateTargetActivity create = RbScreens.open(CreateTargetActivity.class, new Intent()
                .putExtra("parameter1", 0)
                .putExtra("parameter3", new CreateTargetBean("", "", 0, today, "", today, today)));
        ((AddAndSubWidget) create.findViewById(R.id.as_create_target_clues)).setText("3");
        ((AddAndSubWidget) create.findViewById(R.id.as_create_target_effective)).setText("2");
        create.findViewById(R.id.tv_confirm).performClick();
        // Confirm saves asynchronously; the activity finishing is the signal that the save
        // completed.
        AppTestSupport.waitFor(create::isFinishing);

        TargetActivity target = RbScreens.open(TargetActivity.class, null);
        // "1/3" is one clue done against a goal of three. It appears only after the goal and the
        // customer above have both loaded, so it is awaited before the other texts are checked.
        AppTestSupport.waitFor(() -> RbScreens.texts(target).contains("1/3"));
        assertTrue(RbScreens.texts(target).contains("1/2"));
        // the week strip names the days as a Chinese phone does
        assertTrue(RbScreens.texts(target).containsAll(Arrays.asList("一", "二", "三", "四", "五", "六", "日")));

        // The record screen takes the day range as parameter1 and parameter2. The assertions below
        // show that parameter3 0 lists the clue by customer name, and 3 lists the follow-up with
        // its seller's name.
        TargetRecordActivity record = RbScreens.open(TargetRecordActivity.class, new Intent()
                .putExtra("parameter1", today).putExtra("parameter2", today).putExtra("parameter3", 0));
        AppTestSupport.waitFor(() -> RbScreens.shows(record, "赵目标"));
        TargetRecordActivity effective = RbScreens.open(TargetRecordActivity.class, new Intent()
                .putExtra("parameter1", today).putExtra("parameter2", today).putExtra("parameter3", 3));
        AppTestSupport.waitFor(() -> RbScreens.shows(effective, "李顾问") && RbScreens.shows(effective, "赵目标"));
    }

    @Test
    public void aManagerSetsAndChangesAnEmployeesGoalAndSeesItInTheStoreTable() {
        // The manager is made by rewriting the same USER text, replacing both the employee id and
        // the "R10" value.
        RbScreens.signedIn(RbScreens.USER.replace("rb_emp_1", "rb_mgr_1").replace("R10", "R20"));
        CreateTargetBean zhang = new CreateTargetBean("rb_emp_2", "张顾问", 0, today, "", today, today);
        // The loop runs twice with the same bean. The second pass must load the stored goal
        // instead of creating a duplicate, so the table ends showing 5 rather than 4.
        for (String clues : new String[]{"4", "5"}) {
            // the first time creates the goal, the second finds it and changes it
            CreateTargetActivity set = RbScreens.open(CreateTargetActivity.class, new Intent()
                    .putExtra("parameter1", 1).putExtra("parameter3", zhang));
            // The condition waits for different things on each pass. With clues "4", the left side
            // is false, so it waits until the widget does not show "4" (true at once on a fresh
            // goal). With clues "5", the left side is true, so it waits until the widget shows the
            // stored "4", proving the existing goal was loaded before it is changed.
            AppTestSupport.waitFor(() -> clues.equals("5") == "4".equals(((AddAndSubWidget) set.findViewById(R.id.as_create_target_clues)).getText()));
            ((AddAndSubWidget) set.findViewById(R.id.as_create_target_clues)).setText(clues);
            set.findViewById(R.id.tv_confirm).performClick();
            AppTestSupport.waitFor(set::isFinishing);
        }
        TargetActivity store = RbScreens.open(TargetActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.texts(store).contains("张顾问"));
        // "0/5" is none done of the changed goal of five; "0/4" here would mean the edit did not
        // save.
        assertTrue(RbScreens.texts(store).contains("0/5"));
    }

    @Test
    public void aGoalNeedsItsTypeAndPeriod() {
        // Without parameter3 there is no bean, so the type check fails first.
        CreateTargetActivity create = RbScreens.open(CreateTargetActivity.class, new Intent().putExtra("parameter1", 0));
        create.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择目标类型", RbScreens.toast());

        // A bean with empty dates passes the type check but fails the period check. The screen
        // must stay open so that the user can pick a day.
        CreateTargetActivity noDay = RbScreens.open(CreateTargetActivity.class, new Intent()
                .putExtra("parameter1", 0)
                .putExtra("parameter3", new CreateTargetBean("", "", 0, "", "", "", "")));
        noDay.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择目标时间", RbScreens.toast());
        assertFalse(noDay.isFinishing());
    }

    @Test
    public void aRecordPageThatFailedToLoadComesOnTheNextPullUp() throws Exception {
        // eleven clues of the day, made by another seller: two pages of ten
        for (int i = 1; i <= 11; i++) {
            CreateCustomerReq customer = new CreateCustomerReq();
            customer.setCustomerName("分页" + i);
            customer.setCustomerPhone(String.format("137%08d", System.nanoTime() % 100000000L));
            customer.setCreateUser("rb_emp_8");
            RBDataManager.getSingleton().getCustomerApi().createStoreTicket(customer).toBlocking().first();
        }
        TargetRecordActivity record = RbScreens.open(TargetRecordActivity.class, new Intent()
                .putExtra("parameter1", today).putExtra("parameter2", today).putExtra("parameter3", 0));
        RecyclerView rows = record.findViewById(R.id.rv_clues_record);
        // Only the first page has loaded here; the second comes only after a scroll to the end.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // the second page fails once, then is answered as before
        String path = "/saos-rb-agg-api/app/api/goal/v1-0/page-rb-offline-customer";
        // The saved route answers normally; the wrapper below delegates to it.
        Backend.Route clues = route(path);
        AtomicBoolean failed = new AtomicBoolean();
        // getAndSet returns false on the first call only, so the first request gets a 500 and
        // every later one gets the saved route's answer.
        AppTestSupport.startBackend().route(path, call -> failed.getAndSet(true) ? clues.handle(call) : new MockResponse().setResponseCode(500));

        rows.scrollToPosition(9);
        // Scrolling to the tenth row asks for page two. The 500 shows up as a toast, which is what
        // this wait detects.
        AppTestSupport.waitFor(() -> RbScreens.toast() != null);
        View layout = record.findViewById(R.id.fragment_clues_refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A drag from y=400 up to y=100 on the refresh layout is a pull-up, which must ask again
        // for the page that failed.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
        // More than ten rows means the retried page two was appended.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 10);
    }

    @Test
    public void aWeekCanBePickedWhenTheCurrentWeekDidNotLoad() throws Exception {
        String path = "/chj-service-rb/api/goal/operation-weeks/query-current-week";
        Backend.Route nowWeek = route(path);
        // Every current-week request fails, so the week tab has no week of its own.
        AppTestSupport.startBackend().route(path, call -> new MockResponse().setResponseCode(500));
        try {
            TargetActivity target = RbScreens.open(TargetActivity.class, null);
            // Fragment index 1 is the week tab's fragment.
            View weekTab = target.getSupportFragmentManager().getFragments().get(1).getView();
            // the tap opens the week picker once the week list has come
            AppTestSupport.waitFor(() -> weekTab.findViewById(R.id.tv_target_time).performClick()
                    && target.findViewById(R.id.btnSubmit) != null);
            // The picker's confirm button picks the week shown in the picker.
            target.findViewById(R.id.btnSubmit).performClick();
            // the picked week's goals are asked for, and their answer ends the loading
            AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The saved route is put back whatever happens, because later tests open the target
            // screen and need a current week.
            AppTestSupport.startBackend().route(path, nowWeek);
        }
    }

    /** The stand-in's route of a path, to be wrapped or put back. */
    @SuppressWarnings("unchecked")
    private static Backend.Route route(String path) throws ReflectiveOperationException {
        // The backend keeps its routes in a private map field named "routes". Reflection reads the
        // entry for path from the instance that startBackend returns.
        Field routes = Backend.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return ((Map<String, Backend.Route>) routes.get(AppTestSupport.startBackend())).get(path);
    }
}
