/*
 * Minimal Model, Presenter and Screen subclasses of the base classes record into a shared steps
 * list, while Robolectric's ActivityController drives the Screen through create, resume, pause,
 * stop and destroy. The first test checks the order of the recorded steps and the loading dialog.
 * The second shows loading twice in a row and hides it once.
 */
package com.prilania.fed.base.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.prilania.fed.base.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * What every screen rests on: the base activity inflates, attaches its presenter (whose model
 * follows the screen's lifecycle) before initView and initData, shows and hides loading, and on
 * destroy drops the view so late responses are ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseScreenTest {

    /**
     * Static because Robolectric creates the Screen, and these nested classes have no test
     * instance to reach; only the first test clears and reads it.
     */
    static final List<String> steps = new ArrayList<>();

    static class Model extends BaseModel {
        @Override
        public void onDestroy() {
            steps.add("model destroyed");
        }
    }

    static class Presenter extends BasePresenter<Model, Screen> {
        @Override
        protected Model createModel() {
            return new Model();
        }
    }

    public static class Screen extends BaseAppActivity<Presenter> {
        @Override
        protected Presenter createPresenter() {
            return new Presenter();
        }

        @Override
        public int setLayoutId() {
            return R.layout.am_dialog_loading;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            // isViewDestroy being false here shows that the presenter already holds the view when
            // initView runs.
            steps.add("initView attached=" + !mPresenter.isViewDestroy());
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            steps.add("initData");
        }
    }

    @Test
    public void screenLifecycleDrivesPresenterAndModel() {
        steps.clear();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        Presenter presenter = screen.mPresenter;
        // The exact string fixes both the order, initView before initData, and that the presenter
        // was attached by then.
        assertEquals("[initView attached=true, initData]", steps.toString());
        assertTrue(screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));

        screen.showLoading();
        assertNotNull(screen.mAmLoadingDialog);
        // Holding the dialog itself lets the check after hideLoading look at the dialog that was
        // shown, whatever the field holds afterwards.
        android.app.Dialog loading = screen.mAmLoadingDialog;
        assertTrue(loading.isShowing());
        screen.hideLoading();
        assertFalse(loading.isShowing());
        assertFalse(screen.isFinishing());

        // Destroy detaches the view from the presenter and destroys the model, whose entry comes
        // third, after the two from creation.
        controller.pause().stop().destroy();
        assertTrue(presenter.isViewDestroy());
        assertEquals("model destroyed", steps.get(2));
    }

    @Test
    public void overlappingLoadingsLeaveNoDialogAfterHide() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoading();
        android.app.Dialog first = screen.mAmLoadingDialog;
        // A second showLoading while one dialog is showing must not leave the first dialog on
        // screen once hideLoading runs.
        screen.showLoading();
        screen.hideLoading();
        assertFalse(first.isShowing());
    }
}
