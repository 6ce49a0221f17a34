/*
 * Binds DbHomeActivity's radio group and its three tab buttons from a view tree, and sends clicks
 * on each button to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the source. unbind clears the activity's fields and listeners, and can run only once.
 */
package com.prilania.fed.liutopia.view.db;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilania.fed.liutopia.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DbHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DbHomeActivity target;

    /**
     * Kept so unbind can detach click listeners after the activity's own fields are cleared.
     */
    private View mainTvSortView;
    private View mainDbHomeView;
    private View mainTvMineView;

    public DbHomeActivity_ViewBinding(DbHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DbHomeActivity_ViewBinding(final DbHomeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails at once, with the description string naming the field in the error.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.main_tv_sort, "field 'mRgCustomer' and method 'onClick'");
        target.mRgCustomer = Utils.castView(view, R.id.main_tv_sort, "field 'mRgCustomer'", RadioButton.class);
        mainTvSortView = view;
        // ButterKnife's debouncing listener drops a rapid repeat click. Each click is wrapped in
        // instrumentation enter and exit calls around the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_db_home, "field 'mMainDbHome' and method 'onClick'");
        target.mMainDbHome = Utils.castView(view, R.id.main_db_home, "field 'mMainDbHome'", RadioButton.class);
        mainDbHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tv_mine, "field 'mMainTvMine' and method 'onClick'");
        target.mMainTvMine = Utils.castView(view, R.id.main_tv_mine, "field 'mMainTvMine'", RadioButton.class);
        mainTvMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        DbHomeActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.mRgCustomer = null;
        target.mMainDbHome = null;
        target.mMainTvMine = null;

        mainTvSortView.setOnClickListener(null);
        mainTvSortView = null;
        mainDbHomeView.setOnClickListener(null);
        mainDbHomeView = null;
        mainTvMineView.setOnClickListener(null);
        mainTvMineView = null;
    }
}
