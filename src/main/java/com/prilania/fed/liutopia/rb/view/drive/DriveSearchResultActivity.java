/*
 * Search result screen: it shows the records for one keyword in three tabs, each backed by a
 * DriveRecordFragment with a different third argument. The keyword comes from the "parameter1"
 * extra and fills the search text. Tapping that text opens the search screen for a result, and
 * onActivityResult pushes any returned keyword into all three fragments. Tab titles and fragments
 * are parallel lists fed to one adapter, and a MagicIndicator navigator is kept in step with the
 * ViewPager through listeners in both directions. Lifecycle methods carry the same tracing hooks
 * as the search screen.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DriveOrderFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.search.presenter.SearchResultPresenter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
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
 * 搜索结果界面
 */
@Route(path = "/rb/drive/search/result")
@NBSInstrumented
public class DriveSearchResultActivity extends RbBaseActivity implements RbBaseActivity.OnToolClickListener {
    public NBSTraceUnit _nbs_trace;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles; the title at index i labels the fragment at index i in mFragment, so both lists
     * must be filled in the same order.
     */
    private List<String> mDataList = new ArrayList<>();
    private DriveOrderFragmentAdapter mDriveOrderFragmentAdapter;
    private List<Fragment> mFragment = new ArrayList<>();
    private TextView mSearchEdit;
    /**
     * The three fragments are kept in fields so that a new keyword can be sent to each one without
     * rebuilding the pager.
     */
    private DriveRecordFragment mAllDriveRecordFragment;
    private DriveRecordFragment mConfirmDriveRecordFragment;
    private DriveRecordFragment mFinishDriveRecordFragment;
    /**
     * Current search keyword, first from the launch extra, then replaced by each keyword the
     * search screen returns.
     */
    private String mTagName;

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_search_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is a field inherited from RbBaseActivity and must be bound before it is used
        // below.
        mLiToolBar = findViewById(R.id.top_tool_bar);
        mMagicIndicator = findViewById(R.id.drive_select_indicator);
        mViewPager = findViewById(R.id.drive_viewpager);
        mSearchEdit = findViewById(R.id.search_edit);

        mLiToolBar.setTitle(R.string.drive_list_text);
        mTagName = getIntent().getStringExtra("parameter1");
        // With no keyword, the box shows a placeholder prompt instead of an empty string.
        mSearchEdit.setText(CheckUtils.isEmpty(mTagName) ? "输入电号码" : mTagName);
        // The right action bar is shown, and setToolBarListener routes its taps to
        // onRightActionBarClick.
        showRightActionBar();
        setToolBarListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps exactly three titles if initData runs again on the same instance.
        mDataList.clear();
        mDataList.add("全部");
        mDataList.add("已确认");
        mDataList.add("已完成");

        // All three tabs pass the same first two arguments and the same keyword; only the third
        // argument differs, and by position 0, 20 and 50 pair with the three titles above.
        mAllDriveRecordFragment = DriveRecordFragment.newInstance(2, "", 0, mTagName);
        mConfirmDriveRecordFragment = DriveRecordFragment.newInstance(2, "", 20, mTagName);
        mFinishDriveRecordFragment = DriveRecordFragment.newInstance(2, "", 50, mTagName);

        mFragment.add(mAllDriveRecordFragment);
        mFragment.add(mConfirmDriveRecordFragment);
        mFragment.add(mFinishDriveRecordFragment);

        mDriveOrderFragmentAdapter = new DriveOrderFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mDriveOrderFragmentAdapter);
        // The navigator is built after the adapter is set, and its count comes from mDataList, so
        // titles and pages agree.
        initMagicIndicator();

        // Opens the search screen for a result with request code 10 and the current keyword. With
        // "abc" passed, that screen is non-empty and returns its pick as RESULT_OK. With no
        // keyword it routes to a new result screen and finishes without a result, so this screen
        // receives RESULT_CANCELED and stays unchanged.
        mSearchEdit.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            ARouter.getInstance().build("/rb/drive/search/activity").withString("parameter1", mTagName).navigation(this, 10);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索记录
        if (resultCode == Activity.RESULT_OK && data != null) {
            mTagName = data.getStringExtra("parameter1");
            mSearchEdit.setText(mTagName);
            // Each fragment is updated in place so that every tab reflects the new keyword.
            mAllDriveRecordFragment.setSearchParams(mTagName);
            mConfirmDriveRecordFragment.setSearchParams(mTagName);
            mFinishDriveRecordFragment.setSearchParams(mTagName);
        }
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#F7F8FA"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the title list, so adding a title without a matching fragment
                // would show a tab with no page.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title view per tab; index is final so the click listener below can capture
                // it.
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
                        // Tapping a title switches the page, and the page-change listener below
                        // then moves the indicator.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fill indicator drawn behind the selected title.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#3855EE"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwarding every pager callback lets the indicator follow swipes as well as title taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                // Page selection is bracketed by tracing enter and exit calls around the indicator
                // update.
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                mMagicIndicator.onPageSelected(i);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return null;
    }

    @Override
    public void onRightActionBarClick(View view) {
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the span covers the base class setup, including
        // initView and initData if it calls them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
