/*
 * Shows a tabbed list whose mode comes from the integer "parameter1" extra. initData asks the
 * presenter for the tabs, and the presenter answers through setDataList or onError. setDataList
 * turns each returned id into a BusinessOrderFragment page, and only after that builds the
 * MagicIndicator tab strip, so the pager adapter and the tabs read the same mDataList titles. Tab
 * clicks move the ViewPager, and ViewPager page events are forwarded back to the indicator, which
 * keeps the two in step. The lifecycle overrides wrap the superclass calls in NBS instrumentation
 * calls.
 */
package com.prilania.fed.liutopia.rb.view.businessorder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.businessorder.adapter.BusinessOrderFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderContract;
import com.prilania.fed.liutopia.rb.view.businessorder.fragment.BusinessOrderFragment;
import com.prilania.fed.liutopia.rb.view.businessorder.presenter.BusinessOrderPresenter;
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

@Route(path = "/rb/business/order")
@NBSInstrumented
public class BusinessOrderActivity extends RbBaseActivity<BusinessOrderPresenter>
        implements BusinessOrderContract.View, RbBaseActivity.OnToolClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Tab titles, index-aligned with mFragment. The same list object is handed to the pager
     * adapter and read by the navigator adapter, so both see whatever setDataList appended.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private BusinessOrderFragmentAdapter mBusinessOrderFragmentAdapter;
    private LinearLayout mSearchTop;
    /**
     * Mode read from the "parameter1" extra, defaulting to 0 when the extra is absent. It is
     * passed to the presenter and to every page fragment.
     */
    private int type;

    @Override
    protected BusinessOrderPresenter createPresenter() {
        return new BusinessOrderPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar belongs to RbBaseActivity and is assigned here, so initData's setTitle call
        // depends on initView having run first.
        mLiToolBar = (LiToolBar) findViewById(R.id.top_tool_bar);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.material_library_select_indicator);
        mViewPager = (ViewPager) findViewById(R.id.material_library_viewpager);
        mSearchTop = (LinearLayout) findViewById(R.id.search_top);
        showRightActionBar();
        setToolBarListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("parameter1", 0);
        showLoading();
        // The answer arrives in setDataList or onError, and both of them hide the loading view
        // shown just above.
        mPresenter.getList(type);
        // A type of 0 picks the opportunities title; any other value, for example 1, picks the
        // work-order title.
        mLiToolBar.setTitle(type == 0 ? R.string.business_opportunities_list : R.string.push_workorder);
        // The search entry is only shown for the business opportunity list
        mSearchTop.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mSearchTop.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            ARouter.getInstance().build("/rb/business/order/search").navigation();
        });
    }


    /**
     * Must run after the ViewPager has its adapter and mDataList is filled, because the navigator
     * builds one title view per entry from getCount and getTitleView.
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
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CCCCD9"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(50, 10, 50, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Setting the current item fires onPageSelected below, which moves the
                        // indicator. index is captured per title, so title i always selects page
                        // i.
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
        // Forwards each ViewPager callback to the indicator so that swipes also move the
        // highlighted tab, not only title clicks.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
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
    public void setDataList(List<String> data, List<Integer> id) {
        hideLoading();
        // Both lists are appended to rather than replaced, and the adapter below is given these
        // same list objects.
        mDataList.addAll(data);
        for (int i : id) {
            mFragment.add(BusinessOrderFragment.newInstance(type, i, null));
        }
        mBusinessOrderFragmentAdapter = new BusinessOrderFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mBusinessOrderFragmentAdapter);
        initMagicIndicator();
    }

    @Override
    public void onError(String error) {
        // Only the loading view is cleared here. No tabs or pages are built, so the pager stays
        // without an adapter.
        hideLoading();
    }

    @Override
    public void onRightActionBarClick(View view) {
        // Reached through the OnToolClickListener registered in initView when the right action of
        // the toolbar is tapped.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the creation work
        // done by the superclass falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        // The stop is reported before super.onStop, whereas the other hooks report their end
        // marker after the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
