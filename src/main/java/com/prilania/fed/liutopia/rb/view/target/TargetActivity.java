/*
 * Shows a two-tab target screen: a colored tab strip at the top and a ViewPager of two fragments
 * beneath it. initData picks the fragment class from the cached user info, fills the title and
 * fragment lists in the same order, and sets the pager adapter. It then builds the tab strip,
 * whose navigator reads the same title list. The pager and strip stay in step both ways: page
 * events are forwarded to the indicator, and tapping a tab moves the pager. The lifecycle
 * overrides wrap the superclass calls with monitoring hooks and add no behavior of their own.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.target.adapter.TargetFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.target.fragment.ManageTargetFragment;
import com.prilania.fed.liutopia.rb.view.target.fragment.TargetDayFragment;
import com.prilania.fed.liutopia.rb.view.target.presenter.TargetPresenter;
import com.prilania.fed.liutopia.rb.view.widget.ColorFlipPagerTitleView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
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

@Route(path = "/rb/target/activity")
@NBSInstrumented
public class TargetActivity extends RbBaseActivity implements RbBaseActivity.OnToolClickListener {
    /**
     * Public trace field used by the monitoring instrumentation. This class does not read it.
     */
    public NBSTraceUnit _nbs_trace;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;

    private TargetFragmentAdapter mTargetFragmentAdapter;
    /**
     * Tab titles. Entry i pairs with mFragment entry i, and the navigator adapter sizes itself
     * from this list.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected TargetPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_target;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Assigns the inherited toolbar field, which the toolbar calls at the end of initData rely
        // on.
        mLiToolBar = (LiToolBar) findViewById(R.id.top_tool_bar);
        mLiToolBar.setTitle(R.string.manage_target_text);
        mMagicIndicator = findViewById(R.id.select_indicator_target);
        mViewPager = findViewById(R.id.viewpager_target);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfo userInfo = getUserInfo();
        boolean isSeller = false;
        // Missing user info is treated the same as identity "R10", and both get the
        // TargetDayFragment pages. Any other identity gets ManageTargetFragment.
        if (CheckUtils.isEmpty(userInfo) || userInfo.getEmpIdentity().equals("R10")) {
            isSeller = true;
        }
        // Clearing first keeps a repeated initData call from stacking duplicate titles and
        // fragments.
        mDataList.clear();
        mFragment.clear();

        mDataList.add("\u65e5\u76ee\u6807");
        mDataList.add("\u8fd0\u8425\u5468\u76ee\u6807");

        if (isSeller) {
            // The second argument is the tab index, 0 then 1, matching the title order above.
            mFragment.add(TargetDayFragment.newInstance("", 0));
            mFragment.add(TargetDayFragment.newInstance("", 1));
        } else {
            mFragment.add(ManageTargetFragment.newInstance("", 0));
            mFragment.add(ManageTargetFragment.newInstance("", 1));
        }
        // The adapter receives the filled fragment and title lists, so both must be complete
        // before this line.
        mTargetFragmentAdapter = new TargetFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mTargetFragmentAdapter);
        // Built after mDataList is filled, because the navigator's getCount and getTitleView read
        // it.
        initMagicIndicator();
        showRightActionBar();
        // Registering this activity routes right-action taps to onRightActionBarClick.
        setToolBarListener(this);
    }

    /**
     * The navigator draws one title per entry in mDataList and a single line indicator under the
     * selected title.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#1436B8"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // An empty or null title list yields no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context, 2);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setTextSize(16f);
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                colorFlipPagerTitleView.setMinWidth(20);
                colorFlipPagerTitleView.setPadding(50, 10, 50, 10);
                // Tapping a title selects the matching page. The indicator then moves through the
                // page-change listener registered below.
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        // index is the captured title position, which equals the page position
                        // because both lists share one order.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorFlipPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Converts 4, 68 and 3 dp to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 68));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);

        // Forwards every pager event to the indicator, so the line follows swipes as well as tab
        // taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The enter and exit hooks bracket the forwarding call for monitoring.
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

    /**
     * Reads the user JSON cached under "userInfo" and parses it with a fresh Gson. It returns null
     * if parsing throws, and initData treats null like the "R10" identity.
     */
    private UserInfo getUserInfo() {
        Type type = new TypeToken<UserInfo>(){}.getType();
        String resultText = "";
        try {
            Gson gson = new GsonBuilder().create();
            resultText = DataCacheSingleton.get().getString("userInfo", "");
            return (UserInfo) NBSGsonInstrumentation.fromJson(gson, resultText, type);
        }catch (Exception e){
        }
        return null;
    }

    @Override
    public void onRightActionBarClick(View v) {
        // Opens the shortcut bar with the create-customer layout.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker fires after it, so the measured
        // span covers the whole superclass create work.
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
        // The same begin and end bracketing around the superclass call is repeated in onRestart,
        // onResume and onStart.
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
        // The stop is reported to the state monitor before the superclass runs, with no end
        // marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
