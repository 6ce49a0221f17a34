package com.prilania.fed.liutopia.rb.view.rank;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.rank.detail.CombatPowerDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        int logged = backend.table("rb_action_log").size();
        CombatPowerDetailActivity screen = RbScreens.open(CombatPowerDetailActivity.class, new Intent()
                .putExtra("parameter1", "rb_emp_1").putExtra("parameter3", "2026-12"));
        AppTestSupport.waitFor(() -> RbScreens.texts(screen).contains("88") && RbScreens.shows(screen, "线索跟进"));
        assertTrue(RbScreens.texts(screen).contains("张三"));
        AppTestSupport.waitFor(() -> backend.table("rb_action_log").size() == logged + 1);
    }
}
