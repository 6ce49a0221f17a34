/*
 * Shows work orders split into swipeable tabs, each tab a WorkOrderFragment in a ViewPager with a
 * MagicIndicator tab strip above it. initData shows a loading state and asks the presenter for the
 * list. setDataList, the view callback from the contract, receives tab titles and matching integer
 * values. It then builds the fragments and the pager adapter, and only after that the tab strip.
 * Tab taps move the pager, and pager scroll and selection events are passed back to the indicator
 * so the two stay in step. The lifecycle overrides wrap their super calls in NBS tracing hooks.
 */
package com.prilania.fed.liutopia.rb.view.workorder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.workorder.adapter.WorkOrderFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderContract;
import com.prilania.fed.liutopia.rb.view.workorder.fragment.WorkOrderFragment;
import com.prilania.fed.liutopia.rb.view.workorder.presenter.WorkOrderPresenter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registers this screen with ARouter under this path, so other code can open it with a
 * build(path).navigation() call.
 */
@Route(path = "/rb/work/order")
@NBSInstrumented
public class WorkOrderActivity extends RbBaseActivity<WorkOrderPresenter> implements RbBaseActivity.OnToolClickListener, WorkOrderContract.View {

    public NBSTraceUnit _nbs_trace;
    private TextView mSearchEdit;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles, paired by index with mFragment: position i in both lists is the same tab. The
     * shown code only ever appends to either list.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private WorkOrderFragmentAdapter mWorkOrderFragmentAdapter;

    @Override
    protected WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_work_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is an inherited field and must be assigned here before setTitle is called on
        // it.
        mLiToolBar = (LiToolBar) findViewById(R.id.top_tool_bar);
        mSearchEdit = findViewById(R.id.search_edit);
        mMagicIndicator = findViewById(R.id.material_library_select_indicator);
        mViewPager = findViewById(R.id.material_library_viewpager);
        mLiToolBar.setTitle(R.string.work_order_text);
        showRightActionBar();
        // Registering this activity is what routes right-action taps to onRightActionBarClick.
        setToolBarListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading state started here ends in either setDataList or onError, whichever result
        // arrives.
        showLoading();
        mPresenter.getList();

        // The search field works as a button here; a tap is tracked and then opens the search
        // route instead of taking text input.
        mSearchEdit.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            ARouter.getInstance().build("/rb/work/order/search").navigation();
        });
    }

    /**
     * Called from setDataList once mDataList is filled and the pager adapter is set, because
     * getCount reads the title list's size.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#F5F7FA"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CCCCD9"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(50, 10, 50, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // index is captured per title, so tapping title i selects page i; this
                        // works only while titles and fragments line up by position.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#3855EE"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // The indicator is not bound to the pager itself, so without this forwarding the
        // highlighted tab would not follow swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The NBS enter and exit calls bracket the forwarding so the page selection is
                // traced.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mMagicIndicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void setDataList(List<String> dataList, List<Integer> value) {
        hideLoading();
        mDataList.addAll(dataList);
        // Builds one fragment per value, in order. For example, titles ["A","B"] with values [3,7]
        // give two tabs: "A" showing fragment 3 and "B" showing fragment 7.
        for (int i : value) {
            // The first argument is passed as an empty string for every tab.
            mFragment.add(WorkOrderFragment.newInstance("", i));
        }
        // The adapter is created only after both lists are filled, so it sees all tabs when it is
        // first attached.
        mWorkOrderFragmentAdapter = new WorkOrderFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mWorkOrderFragmentAdapter);
        // The indicator is built last so its count matches the adapter's pages.
        initMagicIndicator();
    }

    @Override
    public void onError(String errorMessage) {
        // On error only the loading state is cleared, so the pager is left without an adapter and
        // no tabs appear.
        hideLoading();
    }

    @Override
    public void onRightActionBarClick(View v) {
        // The right toolbar action opens a shortcut bar inflated from the given layout.
        showShortcutBar(WorkOrderActivity.this, R.layout.activity_create_customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base activity's setup falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is logged, and the result of super is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start each report a begin or end mark around their super call so NBS
        // can time that phase.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the super call, with no end mark
        // afterwards.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
