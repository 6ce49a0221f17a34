/*
 * Shows five record pages for one time range as swipeable tabs, with the start time, end time and
 * first page taken from the launching intent. initView finds the toolbar, tab strip and pager, and
 * initData depends on those fields already being set. initData builds the title list and the
 * fragment list in the same order, hands both to a DriveOrderFragmentAdapter, sets up the tab
 * strip and then selects the first page. Tab clicks move the pager, and pager callbacks are
 * forwarded back to the tab strip so the two stay in step. The lifecycle overrides wrap each super
 * call with tracing hooks.
 */
package com.prilania.fed.liutopia.rb.view.target;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DriveOrderFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.target.fragment.record.CluesRecordFragment;
import com.prilania.fed.liutopia.rb.view.target.fragment.record.EffectiveRecordFragment;
import com.prilania.fed.liutopia.rb.view.target.fragment.record.FinishRecordFragment;
import com.prilania.fed.liutopia.rb.view.target.fragment.record.LockingRecordFragment;
import com.prilania.fed.liutopia.rb.view.target.fragment.record.ReservationRecordFragment;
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
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/rb/target/record/activity")
@NBSInstrumented
public class TargetRecordActivity extends RbBaseActivity implements RbBaseActivity.OnToolClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Tab titles; entry i labels fragment i in mFragment, so both lists must be filled in the same
     * order.
     */
    private List<String> mDataList = new ArrayList<>();
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private List<Fragment> mFragment = new ArrayList<>();
    private DriveOrderFragmentAdapter mDriveOrderFragmentAdapter;
    private String mStartTime;
    private String mEndTime;
    /**
     * Page shown first; getIntExtra yields 0 when "parameter3" is missing, so the first tab opens
     * by default.
     */
    private int mIndex;

    @Override
    public int setLayoutId() {
        return R.layout.activity_target_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = (LiToolBar) findViewById(R.id.top_tool_bar);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.drive_select_indicator);
        mViewPager = (ViewPager) findViewById(R.id.drive_viewpager);
        mLiToolBar.setTitle(R.string.target_title_text);
        // The right action button opens the shortcut bar through onRightActionBarClick, which is
        // registered on the next line.
        showRightActionBar();
        setToolBarListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mStartTime = getIntent().getStringExtra("parameter1");
        mEndTime = getIntent().getStringExtra("parameter2");
        mIndex = getIntent().getIntExtra("parameter3", 0);
        // Emptied before filling so the title list holds exactly the five entries below.
        mDataList.clear();
        mDataList.add(getResources().getString(R.string.target_clues_text));
        mDataList.add(getResources().getString(R.string.target_reservation_text));
        mDataList.add(getResources().getString(R.string.target_finish_text));
        mDataList.add(getResources().getString(R.string.target_effective_text));
        mDataList.add(getResources().getString(R.string.target_locking_text));
        // Each fragment gets the same start and end strings, so every tab filters on one time
        // range.
        mFragment.add(CluesRecordFragment.newInstance(mStartTime, mEndTime));
        mFragment.add(ReservationRecordFragment.newInstance(mStartTime, mEndTime));
        mFragment.add(FinishRecordFragment.newInstance(mStartTime, mEndTime));
        mFragment.add(EffectiveRecordFragment.newInstance(mStartTime, mEndTime));
        mFragment.add(LockingRecordFragment.newInstance(mStartTime, mEndTime));
        // The adapter gets the fragment list and the title list together, so both must have the
        // same length and order.
        mDriveOrderFragmentAdapter = new DriveOrderFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mDriveOrderFragmentAdapter);
        initMagicIndicator();
        // Runs after initMagicIndicator has registered the page-change listener, so selecting the
        // page is also forwarded to the tab strip. An index past the last page is clamped by
        // ViewPager, so for example 7 with five pages shows the fifth.
        mViewPager.setCurrentItem(mIndex);
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.blue_1436B8));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Yields 5 here, one tab per title.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white_50));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setMinWidth(20);
                // These values are in pixels, not dp, so the tab spacing changes with screen
                // density.
                simplePagerTitleView.setPadding(40, 10, 40, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Moving the pager is enough, because the page-change listener below then
                        // moves the indicator line.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // dip2px converts dp to pixels, so the line is 2 dp tall on any screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 68));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // The tab strip is not bound to the pager in any other way here, so each callback is
        // passed on by hand to keep the indicator line following swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The enter and exit tracing calls bracket the forwarding call, and they must stay
                // paired.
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
    public void onRightActionBarClick(View view) {
        // Opens the shared shortcut bar with the customer-creation layout when the toolbar's right
        // action is tapped.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created, so this activity holds no presenter logic.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /** 插桩代码 */
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
       /** 插桩代码 */
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /** 请求后退事件上报 */
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        /** 插桩代码 */
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
       /** 插桩代码 */
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        /** 插桩代码 */
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
       /** 插桩代码 */
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        /** 插桩代码 */
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
       /** 插桩代码 */
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        /** 插桩代码 */
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
