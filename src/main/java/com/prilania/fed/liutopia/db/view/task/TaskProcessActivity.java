/*
 * Shows one task as three swipeable tabs: a first-communication page and an urge-history page
 * built from the task id, and a communication-record page built from the bill code. initView looks
 * up the toolbar, tab strip and pager, and initData then reads the launch extras, fills the title
 * and fragment lists in matching order and hands them to the pager adapter before wiring the tab
 * strip. The strip and the pager stay in step both ways: tapping a title moves the pager, and the
 * pager's scroll and selection events are forwarded to the strip.
 */
package com.prilania.fed.liutopia.db.view.task;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.ScreenUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.task.adapter.TaskFragmentAdapter;
import com.prilania.fed.liutopia.db.view.task.fragment.CommunicateFragment;
import com.prilania.fed.liutopia.db.view.task.fragment.FirstCommunicationFragment;
import com.prilania.fed.liutopia.db.view.task.fragment.UrgeHistoryFragment;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 任务处理
 */
@TrackerPageVariable(pageId = "p_delivery_H2Md4v9l2R")
@Route(path = "/db/task/process")
@NBSInstrumented
public class TaskProcessActivity extends DbBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private ViewPager mVpTaskProcess;
    private MagicIndicator mMagicIndicator;
    /**
     * Tab titles; entry i labels the fragment at the same index in mFragment, so both lists must
     * be filled in the same order and keep the same size.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Pages handed to TaskFragmentAdapter; the order they are added is the order of the tabs.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private TaskFragmentAdapter mTaskFragmentAdapter;
    private String mTaskId;
    private String mTaskName;
    private String mBillCode;

    /**
     * Only records the click for tracking; the tab clicks are handled by the listeners set in
     * initMagicIndicator.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_task_process;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These three fields are used throughout initData, so they must be assigned here first or
        // initData would hit null views.
        mLiToolBar = findViewById(R.id.tool_bar);
        mMagicIndicator = findViewById(R.id.task_process_indicator);
        mVpTaskProcess = findViewById(R.id.vp_task_process);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.task_processing);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);

        // The extras are passed on unchecked: parameter1 is the task id for the first two pages,
        // parameter2 becomes the first tab's title and parameter3 is the bill code for the
        // communication page.
        mTaskId = getIntent().getStringExtra("parameter1");
        mTaskName = getIntent().getStringExtra("parameter2");
        mBillCode = getIntent().getStringExtra("parameter3");
        // Both lists are cleared before filling so that running initData again does not duplicate
        // tabs or pages.
        mDataList.clear();
        mFragment.clear();
        mDataList.add(mTaskName);
        mDataList.add(getResources().getString(R.string.urge_history));
        mDataList.add(getResources().getString(R.string.communication_record));
        mFragment.add(FirstCommunicationFragment.newInstance(mTaskId));
        mFragment.add(UrgeHistoryFragment.newInstance(mTaskId));
        mFragment.add(CommunicateFragment.newInstance(mBillCode));
        // The adapter receives the same list instances, so it sees the titles and fragments in the
        // order added above.
        mTaskFragmentAdapter = new TaskFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mVpTaskProcess.setAdapter(mTaskFragmentAdapter);

        // The strip is given its navigator before the pager listener is added, so forwarded pager
        // events always reach a strip that can draw them.
        initMagicIndicator();
        initListener();
    }

    /**
     * Builds the tab strip from mDataList: one styled title per entry and a single line indicator
     * drawn under the selected title.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip asks for one title view per entry, so three titles here.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is grey while idle and takes the selected colour when its page is
                // selected; setPadding works in raw pixels, giving 60 left and right and 10 top
                // and bottom.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(TaskProcessActivity.this, R.color.A8A8BE));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TaskProcessActivity.this, R.color.A303C));
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(60, 10, 60, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // index is captured per title, so tapping the third title moves to page 2,
                        // and the pager's page-selected event then updates the strip through
                        // initListener.
                        mVpTaskProcess.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(TaskProcessActivity.this);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Line height and corner radius are converted from 2dp and 1dp to pixels, while
                // the vertical offset of 17 is passed without conversion.
                indicator.setLineHeight(ScreenUtils.dpToPx(2));
                indicator.setRoundRadius(ScreenUtils.dpToPx(1));
                indicator.setYOffset(17);
                indicator.setColors(ContextCompat.getColor(TaskProcessActivity.this, R.color.blue_3855EE));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void initListener() {
        // Forwards every pager callback to the indicator unchanged, so the strip's highlight and
        // line follow swipes as well as taps.
        mVpTaskProcess.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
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
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside the
        // trace, and the create-end mark follows it.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
