/*
 * Binds ABHomeActivity's radio group and two tab buttons to their layout views, and sends clicks
 * on both buttons to the activity's onClick. unbind reverses all of it.
 */
package com.prilania.fed.liutopia.view.ab;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilania.fed.liutopia.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The type Ab home activity _ view binding.
 */
public class ABHomeActivity_ViewBinding implements Unbinder {
  private ABHomeActivity target;

  private View mMainDbHomeView;
  private View mMainTvMineView;

  /**
   * Instantiates a new Ab home activity _ view binding.
   *
   * @param target the target
   */
  public ABHomeActivity_ViewBinding(ABHomeActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Instantiates a new Ab home activity _ view binding.
   *
   * @param target the target
   * @param source the source
   */
  public ABHomeActivity_ViewBinding(final ABHomeActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'radioGroup'", RadioGroup.class);
    // Throws if the view is missing. The message names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.main_db_home, "field 'mMainDbHome' and method 'onClick'");
    target.mMainDbHome = Utils.castView(view, R.id.main_db_home, "field 'mMainDbHome'", RadioButton.class);
    mMainDbHomeView = view;
    // ButterKnife's debouncing listener wraps the handler, so a rapid repeat click does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_mine, "field 'mMainTvMine' and method 'onClick'");
    target.mMainTvMine = Utils.castView(view, R.id.main_tv_mine, "field 'mMainTvMine'", RadioButton.class);
    mMainTvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Unbind.
   */
  @Override
  public void unbind() {
    ABHomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.mMainDbHome = null;
    target.mMainTvMine = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // click handlers.
    mMainDbHomeView.setOnClickListener(null);
    mMainDbHomeView = null;
    mMainTvMineView.setOnClickListener(null);
    mMainTvMineView = null;
  }
}
