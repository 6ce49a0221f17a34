/*
 * Checks the combat-power detail screen, opened for one employee and month through the parameter1
 * and parameter3 extras. One test waits for the score, a rule and the name, and for one new row in
 * the backend's action log. Another destroys the screen before the answer can arrive and checks
 * that the name stays empty. The last passes a two-month options object in parameter2 and checks
 * that the date dialog ticks only the shown month.
 */
package com.prilania.fed.liutopia.rb.view.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.rank.detail.CombatPowerDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/** The combat-power detail of an employee: score, the rules that made it, and the visit logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CombatPowerDetailTest {

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void showsTheEmployeesScoreAndRules() {
        Backend backend = AppTestSupport.startBackend();
        // The log size is read before the screen opens, so the check below counts only the visit
        // this screen records.
        int logged = backend.table("rb_action_log").size();
        CombatPowerDetailActivity screen = RbScreens.open(CombatPowerDetailActivity.class, new Intent()
                .putExtra("parameter1", "rb_emp_1").putExtra("parameter3", "2026-12"));
        AppTestSupport.waitFor(() -> RbScreens.texts(screen).contains("88") && RbScreens.shows(screen, "线索跟进"));
        assertTrue(RbScreens.texts(screen).contains("张三"));
        // Logging is waited for separately from the display, and exactly one new row is expected.
        AppTestSupport.waitFor(() -> backend.table("rb_action_log").size() == logged + 1);
    }

    @Test
    public void aLateAnswerDoesNotReachTheClosedScreen() {
        ActivityController<CombatPowerDetailActivity> controller = Robolectric.buildActivity(CombatPowerDetailActivity.class,
                new Intent(AppTestSupport.context(), CombatPowerDetailActivity.class)
                        .putExtra("parameter1", "rb_emp_1").putExtra("parameter3", "2026-12")).setup();
        // The screen is torn down right after setup, before any backend answer has been handled.
        controller.pause().stop().destroy();
        // Half a second of wall time gives a late answer the chance to arrive. An empty name
        // afterwards shows that the answer was not applied to the destroyed screen.
        long answered = System.currentTimeMillis() + 500;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals("", ((TextView) controller.get().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theDateDialogTicksTheShownDate() {
        AppTestSupport.startBackend();
        CombatPowerRankOptionsRes options = new CombatPowerRankOptionsRes();
        // With two months offered and the second one shown, the dialog must tick row 1 and leave
        // row 0 unticked.
        options.setDateList(new ArrayList<>(Arrays.asList("2026-11", "2026-12")));
        CombatPowerDetailActivity screen = RbScreens.open(CombatPowerDetailActivity.class, new Intent()
                .putExtra("parameter1", "rb_emp_1").putExtra("parameter2", options).putExtra("parameter3", "2026-12"));
        RbScreens.tap(screen.findViewById(R.id.fl_date));
        // The date dialog is looked up by the empty tag, so it must be added under that tag.
        AppTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment dates = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        // Two laid-out child rows, one per month, are waited for before their tick icons are read.
        AppTestSupport.waitFor(() -> dates.getView() != null && ((RecyclerView) dates.getView().findViewById(R.id.rv_date)).getChildCount() == 2);
        RecyclerView rows = dates.getView().findViewById(R.id.rv_date);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
    }
}
