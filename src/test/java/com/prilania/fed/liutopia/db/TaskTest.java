package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskUrgeRes;
import com.prilania.fed.liutopia.db.view.task.TaskActivity;
import com.prilania.fed.liutopia.db.view.task.TaskProcessActivity;
import com.prilania.fed.liutopia.db.view.task.TaskRecordActivity;
import com.prilania.fed.liutopia.db.view.task.fragment.FirstCommunicationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** Key tasks: the list, following one up under its urging, and a bill's task records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TaskTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    @Test
    public void listsTheKeyTasks() {
        DeliveryScreensTest.waitForRows(Robolectric.buildActivity(TaskActivity.class).setup().get(), R.id.rv_task, 3);
    }

    @Test
    public void followUpJoinsTheUrgingHistory() {
        Intent intent = new Intent(AppTestSupport.context(), TaskProcessActivity.class)
                .putExtra("parameter1", "T1").putExtra("parameter2", "交付跟进").putExtra("parameter3", "B1001");
        TaskProcessActivity process = Robolectric.buildActivity(TaskProcessActivity.class, intent).setup().get();
        Fragment first = null;
        for (Fragment f : process.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstCommunicationFragment) {
                first = f;
            }
        }
        Fragment fragment = first;
        AppTestSupport.waitFor(() -> fragment.getView() != null
                && "王一 交付跟进".contentEquals(((android.widget.TextView) fragment.getView().findViewById(R.id.tv_communication_desc)).getText()));
        ((EditText) fragment.getView().findViewById(R.id.ed_intent_desc)).setText("已约客户周六到店");
        fragment.getView().findViewById(R.id.tv_commit_follow_up).performClick();
        AppTestSupport.waitFor(() -> {
            DbTaskUrgeRes urge = DBDataManager.getSingleton().getAppApi().getUrgeList("T1", 1, 10)
                    .toBlocking().first().getData().getResults().get(0);
            return urge.getFollowVoList().size() == 1;
        });
        assertEquals("已约客户周六到店", DBDataManager.getSingleton().getAppApi().getUrgeList("T1", 1, 10)
                .toBlocking().first().getData().getResults().get(0).getFollowVoList().get(0).getFollowContent());
    }

    @Test
    public void recordListsTheBillsTasks() {
        Intent intent = new Intent(AppTestSupport.context(), TaskRecordActivity.class)
                .putExtra("parameter1", "CA1002").putExtra("parameter2", "B1002");
        DeliveryScreensTest.waitForRows(Robolectric.buildActivity(TaskRecordActivity.class, intent).setup().get(), R.id.rv_task_record, 1);
    }
}
