/*
 * Binds HomeActivity to its layout: it looks up the radio group and the customer and rank buttons
 * into the activity's fields, and gives those two plus the home and mine buttons a debouncing
 * click listener. Each listener forwards to onClick between instrumentation enter and exit calls.
 * Every clicked view is kept in a field so unbind can detach its listener later.
 */
package com.prilania.fed.liutopia.view.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilania.fed.liutopia.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View mRgCustomerView;

  private View mRbRankView;

  private View mRbHomeView;

  private View mTvMineView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field description when an id is missing or has the
    // wrong view type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.main_tv_sort, "field 'mRgCustomer' and method 'onClick'");
    target.mRgCustomer = Utils.castView(view, R.id.main_tv_sort, "field 'mRgCustomer'", RadioButton.class);
    mRgCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit(); 
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rb_rank, "field 'mRbRank' and method 'onClick'");
    target.mRbRank = Utils.castView(view, R.id.main_rb_rank, "field 'mRbRank'", RadioButton.class);
    mRbRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit(); 
      }
    });
    // Home and mine have no activity field; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.main_rb_home, "method 'onClick'");
    mRbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit(); 
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_mine, "method 'onClick'");
    mTvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit(); 
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners drops the references that tie the views to the activity.
    target.radioGroup = null;
    target.mRgCustomer = null;
    target.mRbRank = null;

    mRgCustomerView.setOnClickListener(null);
    mRgCustomerView = null;
    mRbRankView.setOnClickListener(null);
    mRbRankView = null;
    mRbHomeView.setOnClickListener(null);
    mRbHomeView = null;
    mTvMineView.setOnClickListener(null);
    mTvMineView = null;
  }
}
