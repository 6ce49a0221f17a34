/*
 * Exercises the key-task screens against the backend. processIntent builds the launch intent with
 * a task id, a title and a bill code under the keys parameter1 to parameter3. taskProcess opens
 * the process screen and waits until its FirstCommunicationFragment has filled in the task
 * description. Follow-up and urge-frequency edits are checked by reading the backend back through
 * the app API rather than the screen. closeBeforeALateFailure keeps one request unanswered, closes
 * the screen, then lets the request fail, and restores normal answering in its finally block.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskUrgeRes;
import com.prilania.fed.liutopia.db.view.task.TaskActivity;
import com.prilania.fed.liutopia.db.view.task.TaskProcessActivity;
import com.prilania.fed.liutopia.db.view.task.TaskRecordActivity;
import com.prilania.fed.liutopia.db.view.task.fragment.FirstCommunicationFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestSupport;

/** Key tasks: the list, following one up under its urging, its urge frequency, finishing one, and a bill's task records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TaskTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the tasks and bills below exist in the backend.
        DbTestSupport.start();
    }

    @Test
    public void listsTheKeyTasks() {
        // The task list must reach three rows for the test to pass.
        DeliveryScreensTest.waitForRows(Robolectric.buildActivity(TaskActivity.class).setup().get(), R.id.rv_task, 3);
    }

    static Intent processIntent(String taskId) {
        // The title given under parameter2 reappears after the name in the description checked
        // below.
        return new Intent(AppTestSupport.context(), TaskProcessActivity.class)
                .putExtra("parameter1", taskId).putExtra("parameter2", "交付跟进").putExtra("parameter3", "B1001");
    }

    /** The task's first page once its task is shown. */
    static View taskProcess(String taskId) {
        TaskProcessActivity process = Robolectric.buildActivity(TaskProcessActivity.class, processIntent(taskId)).setup().get();
        Fragment first = null;
        // Every fragment is scanned and the last FirstCommunicationFragment found is kept. If none
        // is found, first stays null and the wait below fails.
        for (Fragment f : process.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstCommunicationFragment) {
                first = f;
            }
        }
        // The effectively final copy lets the lambda capture the fragment, since first is
        // reassigned in the loop.
        Fragment fragment = first;
        // Both conditions are needed: the view exists once the fragment is created, but the
        // description text arrives only after the task's request answers.
        AppTestSupport.waitFor(() -> fragment.getView() != null
                && ((TextView) fragment.getView().findViewById(R.id.tv_communication_desc)).getText().length() > 0);
        return fragment.getView();
    }

    @Test
    public void followUpJoinsTheUrgingHistory() {
        View first = taskProcess("T1");
        assertEquals("王一 交付跟进", ((TextView) first.findViewById(R.id.tv_communication_desc)).getText().toString());
        // The start shows as the app shows its times, not as epoch millis.
        assertEquals(DateUtils.timeStampToDateStr("1701388800000"), ((TextView) first.findViewById(R.id.tv_start_time)).getText().toString());
        ((EditText) first.findViewById(R.id.ed_intent_desc)).setText("已约客户周六到店");
        first.findViewById(R.id.tv_commit_follow_up).performClick();
        // The follow-up is saved asynchronously, so the backend is polled until the first urge
        // carries exactly one follow-up.
        AppTestSupport.waitFor(() -> {
            DbTaskUrgeRes urge = DBDataManager.getSingleton().getAppApi().getUrgeList("T1", 1, 10)
                    .toBlocking().first().getData().getResults().get(0);
            return urge.getFollowVoList().size() == 1;
        });
        // The list is fetched again after the wait, because the lambda's result is not kept.
        DbTaskUrgeRes urge = DBDataManager.getSingleton().getAppApi().getUrgeList("T1", 1, 10)
                .toBlocking().first().getData().getResults().get(0);
        assertEquals("已约客户周六到店", urge.getFollowVoList().get(0).getFollowContent());
        // The history's rows show their times as they come: as text.
        assertEquals(DateUtils.timeStampToDateStr("1701475200000"), urge.getUrgeTime());
    }

    @Test
    public void urgesThatFailAfterTheScreenClosedAreDropped() throws Exception {
        // Page 1 of the process pager requests the urge history and page 2 requests the talks, so
        // each test pairs a path with the page that calls it.
        closeBeforeALateFailure("/velveria-db-app/app/v1-0/task/key-task/urge-his/*", 1);
    }

    @Test
    public void talksThatFailAfterTheScreenClosedAreDropped() throws Exception {
        closeBeforeALateFailure("/velveria-db-app/app/v1-0/chat-record/query-chat-page", 2);
    }

    /** The page's request fails late with no message, after the screen closed: no toast. */
    private static void closeBeforeALateFailure(String path, int page) throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        // The returned Runnable puts normal answering back, and asked is what the wait below polls
        // to know the request has arrived.
        Runnable putBack = DbTestSupport.failLate(path, asked);
        try {
            ActivityController<TaskProcessActivity> process = Robolectric.buildActivity(TaskProcessActivity.class, processIntent("T1")).setup();
            ((ViewPager) process.get().findViewById(R.id.vp_task_process)).setCurrentItem(page);
            AppTestSupport.waitFor(asked::get);
            // The full pause, stop and destroy sequence runs before the late answer, so the
            // failure reaches a destroyed screen.
            process.pause().stop().destroy();
            DbTestSupport.answerLate(asked);
            // No toast at all may appear, so the late failure has to be dropped without any
            // message.
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // Running this in finally restores the route even when an assertion fails, so other
            // tests get normal answers.
            putBack.run();
        }
    }

    @Test
    public void urgeFrequencyIsSavedAsItsDays() {
        View first = taskProcess("T1");
        TextView frequency = first.findViewById(R.id.tv_urge_frequency);
        // The starting label comes from the task's stored period of three days.
        assertEquals("1次/3天", frequency.getText().toString());
        first.findViewById(R.id.rl_urge_frequency).performClick();
        // The picker opens on its first choice, once each half day.
        first.getRootView().findViewById(R.id.btnSubmit).performClick();
        // The label changes only after the save answers, so the test waits for it before reading
        // the stored period.
        AppTestSupport.waitFor(() -> "1次/0.5天".contentEquals(frequency.getText()));
        // The period is stored as the number of days in text form, so half a day is kept as "0.5".
        assertEquals("0.5", DBDataManager.getSingleton().getAppApi().getTaskById("T1").toBlocking().first().getData().getUrgePeriod());
    }

    @Test
    public void finishedTaskIsFoundInTheRecords() {
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        // Row 1 is used below, so at least two rows must be bound.
        AppTestSupport.waitFor(() -> list.getChildCount() > 1);
        TextView finish = list.getChildAt(1).findViewById(R.id.tv_item_task_process);
        // The second row's action shows the finish text, so its task is still open.
        assertEquals(tasks.getString(R.string.finish_text), finish.getText().toString());
        finish.performClick();
        // Finishing asks for confirmation; dialog_tv_call is the confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_call).performClick();
        // After the list reloads, the same row's action turns into check_task.
        AppTestSupport.waitFor(() -> list.getChildCount() > 1 && tasks.getString(R.string.check_task)
                .contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.tv_item_task_process)).getText()));

        // The records screen takes two codes under parameter1 and parameter2; the bill here is the
        // one whose task was just finished.
        Intent intent = new Intent(AppTestSupport.context(), TaskRecordActivity.class)
                .putExtra("parameter1", "CA1002").putExtra("parameter2", "B1002");
        RecyclerView records = Robolectric.buildActivity(TaskRecordActivity.class, intent).setup().get().findViewById(R.id.rv_task_record);
        // Exactly one record must show, and its state must be the finished text.
        AppTestSupport.waitFor(() -> records.getChildCount() == 1
                && "已完成".contentEquals(((TextView) records.getChildAt(0).findViewById(R.id.tv_item_task_state)).getText()));
    }

    @Test
    public void recordListsTheBillsTasks() {
        Intent intent = new Intent(AppTestSupport.context(), TaskRecordActivity.class)
                .putExtra("parameter1", "CA1002").putExtra("parameter2", "B1002");
        // This opens the same records screen as the previous test but only checks that at least
        // one row appears.
        DeliveryScreensTest.waitForRows(Robolectric.buildActivity(TaskRecordActivity.class, intent).setup().get(), R.id.rv_task_record, 1);
    }
}
