/*
 * Shows the drive record list as three swipeable tabs and offers search and a shortcut bar.
 * initData builds the tab titles and one DriveRecordFragment per title, in matching order, and
 * passes both lists to DriveOrderFragmentAdapter for the ViewPager. initMagicIndicator draws a tab
 * strip from the same title list and keeps it in step with the pager both ways. Tapping a title
 * moves the pager, and pager scroll callbacks move the strip's highlight. The search field only
 * navigates to the search route, and the toolbar's right action opens a shortcut bar.
 */
package com.prilania.fed.liutopia.rb.view.drive;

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
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DriveOrderFragmentAdapter;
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

@Route(path = "/rb/drive/record/activity")
@NBSInstrumented
public class DriveRecordActivity extends RbBaseActivity implements RbBaseActivity.OnToolClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Tab titles; position i here must match position i in mFragment, since both the adapter and
     * the indicator index by the same page number.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * One fragment per tab, added in the same order as the titles.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private DriveOrderFragmentAdapter mDriveOrderFragmentAdapter;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private TextView mSearchEdit;

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.top_tool_bar);
        mMagicIndicator = findViewById(R.id.drive_select_indicator);
        mViewPager = findViewById(R.id.drive_viewpager);
        mSearchEdit = findViewById(R.id.search_edit);

        mLiToolBar.setTitle(R.string.drive_list_text);
        // The right action only responds because setToolBarListener below registers this activity
        // for its clicks.
        showRightActionBar();
        setToolBarListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles are cleared before being added, so the strip and adapter always see exactly these
        // three entries.
        mDataList.clear();
        mDataList.add("全部");
        mDataList.add("已确认");
        mDataList.add("已完成");
        // Each fragment gets the same arguments except the third, which differs per tab (0, 20,
        // 50) and pairs with the title at the same index.
        mFragment.add(DriveRecordFragment.newInstance(1, "", 0,""));
        mFragment.add(DriveRecordFragment.newInstance(1, "", 20,""));
        mFragment.add(DriveRecordFragment.newInstance(1, "", 50,""));

        // The adapter receives the shared lists, so page count and page titles come from mFragment
        // and mDataList.
        mDriveOrderFragmentAdapter = new DriveOrderFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mDriveOrderFragmentAdapter);

        // The indicator is built after the pager has its adapter, so the page change listener it
        // adds attaches to a populated pager.
        initMagicIndicator();
        mSearchEdit.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // The search field only opens the separate search screen through the router; nothing
            // is typed or filtered here.
            ARouter.getInstance().build("/rb/drive/search/activity").navigation();
        });
    }


    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#F7F8FA"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, so the strip and pager agree only while
                // both lists keep the same length.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CCCCD9"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Colors change between the grey normal shade and white when selected, so the
                // selected tab reads as white text on the indicator fill.
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(50, 10, 50, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Tapping a title moves the pager to that index, and the pager's listener
                        // then updates the strip.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The wrap indicator draws a filled shape behind the selected title, which is why
                // the selected text color is white.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#3855EE"));
                return indicator;
            }
        });
        // Setting the navigator makes the strip build its title views from the adapter above.
        mMagicIndicator.setNavigator(commonNavigator);

        // The strip does not follow the pager on its own, so every scroll, selection and state
        // change is forwarded to it here.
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
    public void onRightActionBarClick(View v) {
        // Opens the shortcut bar using the activity_create_customer layout.
        showShortcutBar(DriveRecordActivity.this, R.layout.activity_create_customer);
    }

    @Override
    protected IPresenter createPresenter() {
        // Null means this screen works without a presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides wrap the super calls in tracing hooks and otherwise keep the
        // base behaviour.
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
