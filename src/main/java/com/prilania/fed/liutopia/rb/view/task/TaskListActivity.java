/*
 * Shows a paged list of task categories: a tab strip on top and a ViewPager of task fragments
 * below, with the two kept in step in both directions. Lifecycle setup runs initView, then
 * initData, which builds the tab navigator and the pager adapter over empty lists. initOrderData
 * then fills the titles and fragments, choosing three tabs or four depending on the account, and
 * pushes them to both the navigator and the adapter. Finally it selects the tab requested by the
 * launching intent. The lifecycle overrides only wrap the base calls with performance-tracing
 * hooks.
 */
package com.prilania.fed.liutopia.rb.view.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.status.TaskOrderStatus;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.task.adapter.TaskFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.task.fragment.TodayChildFragment;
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
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/rb/task/list/activity")
@NBSInstrumented
public class TaskListActivity extends RbBaseActivity implements RbBaseActivity.OnToolClickListener {
    public NBSTraceUnit _nbs_trace;

    private ViewPager myAuctionVp;
    private MagicIndicator mMagicIndicator;

    private List<String> titleList;
    private List<Fragment> fragmentList;
    private TaskFragmentAdapter mAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Tab to open first, read from the launching intent's "parameter1" extra; it stays 0 when the
     * extra is absent.
     */
    private int mIndex;

    @Override
    public int setLayoutId() {
        return R.layout.activity_task_all;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.top_tool_bar);
        myAuctionVp = (ViewPager) findViewById(R.id.my_auction_vp);
        mMagicIndicator = findViewById(R.id.magic_indicator);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.task_list);
        mIndex = getIntent().getIntExtra("parameter1", 0);
        // initTitle must run before initViewPager: it creates titleList and commonNavigator, which
        // initOrderData clears and refreshes, so swapping the two calls would throw a
        // NullPointerException.
        initTitle();
        initViewPager();
        showRightActionBar();
        setToolBarListener(this);
    }

    /**
     * 标题
     */
    private void initTitle() {
        // The navigator adapter below reads this list live, so it shows no tabs until
        // initOrderData fills the list and notifies the navigator.
        titleList = new ArrayList<String>();

        mMagicIndicator.setBackgroundColor(Color.parseColor("#F5F7FA"));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards the window before titleList exists; after that an empty list simply means
                // no tabs.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(TaskListActivity.this, 1);
                //设置标题内容
                simplePagerTitleView.setText(titleList.get(index));
                //正常情况 tab 文本颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#CCCCD9"));
                //选中情况 tab 文本颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(50, 10, 50, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Taps move the pager to this tab; swipes move the highlight through the
                        // ViewPagerHelper binding set up below.
                        myAuctionVp.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setFillColor(Color.parseColor("#3855EE"));
                return wrapPagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, myAuctionVp);
    }

    /**
     * ViewPager
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // The adapter copies both lists when it is built, so it starts with no pages. Later
        // changes reach it only through updata.
        mAdapter = new TaskFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        myAuctionVp.setAdapter(mAdapter);
        // With at most four tabs, a limit of 3 keeps every page alive once it is created,
        // whichever tab is showing, so switching tabs never rebuilds a fragment.
        myAuctionVp.setOffscreenPageLimit(3);
        initOrderData();
    }


    /**
     * 初始化数据
     */
    private void initOrderData() {
        titleList.clear();
        fragmentList = new ArrayList<>();

        // Exporting accounts get three tabs and the rest get four. Each title must sit at the same
        // index as its fragment, because the tabs and the pager pages are matched by position.
        if (AccountManager.getInstance().isProductExport()) {
            titleList.add(TaskOrderStatus.TodayTask.getDescription());
            titleList.add(TaskOrderStatus.OverdueTask.getDescription());
            titleList.add(TaskOrderStatus.FutureTask.getDescription());
            fragmentList.add(TodayChildFragment.newInstance(0, 13));
            fragmentList.add(TodayChildFragment.newInstance(0, 7));
            fragmentList.add(TodayChildFragment.newInstance(0, 8));
        } else {
            titleList.add(TaskOrderStatus.FirstCallTask.getDescription());
            titleList.add(TaskOrderStatus.FollowUpTask.getDescription());
            titleList.add(TaskOrderStatus.TurnDownTask.getDescription());
            titleList.add(TaskOrderStatus.OtherTask.getDescription());

            fragmentList.add(TodayChildFragment.newInstance(1, 10));
            fragmentList.add(TodayChildFragment.newInstance(1, 30));
            fragmentList.add(TodayChildFragment.newInstance(1, 70));
            fragmentList.add(TodayChildFragment.newInstance(1, 50));
        }

        // 通知适配器数据更新
        commonNavigator.notifyDataSetChanged();
        mAdapter.updata(fragmentList, titleList);
        // This runs after updata so the pages exist. ViewPager clamps an index that is past the
        // end, so 3 with the three-tab layout opens index 2.
        myAuctionVp.setCurrentItem(mIndex);
    }

    @Override
    public void onRightActionBarClick(View v) {
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below only brackets the super call with tracing calls, and the
        // begin and end calls surround super so the measured span covers the base-class work.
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
