/*
 * Shows business-order results as swipeable tabs. initData reads a type and a search word from the
 * launching intent, sets the title and search-bar visibility, and asks the presenter for the tab
 * list. When the presenter answers through setDataList, one BusinessOrderFragment is built per
 * returned type and handed to a BusinessOrderFragmentAdapter on the ViewPager, and only then is
 * the tab strip built from the collected titles. Tapping the search bar opens the search screen
 * for a result, and a confirmed result replaces mTagName, which fragments read back through
 * getSearchWord. Lifecycle overrides report activity events to the monitoring agent around the
 * base calls.
 */
package com.prilania.fed.liutopia.rb.view.businessorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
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

/**
 * Reachable through the router at this path; callers pass an int type as parameter1 and an
 * optional search word as parameter2.
 */
@Route(path = "/rb/business/order/search/result")
@NBSInstrumented
public class BusinessOrderSearchResultActivity extends RbBaseActivity<BusinessOrderPresenter> implements View.OnClickListener,
    RbBaseActivity.OnToolClickListener, BusinessOrderContract.View, BusinessOrderFragment.BusinessOrderSearch {

    public NBSTraceUnit _nbs_trace;

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private TextView mSearchEdit;
    private LinearLayout mSearchTop;
    /**
     * Current search word: set from the intent, replaced by a search result and returned by
     * getSearchWord; it may be null.
     */
    private String mTagName;

    private BusinessOrderFragmentAdapter mBusinessOrderFragmentAdapter;
    /**
     * Tab titles; entry i labels page i of mFragment and tab i of the strip.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Pages in tab order, one per type the presenter returns.
     */
    private List<androidx.fragment.app.Fragment> mFragment = new ArrayList<>();

    /**
     * Screen mode from intent parameter1, default 0: 0 means the opportunities list with a search
     * bar, and any other value means the issued-order list without one.
     */
    private int type;

    @Override
    protected BusinessOrderPresenter createPresenter() {
        return new BusinessOrderPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_order_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // initData uses these views, so they must be looked up before it runs.
        mLiToolBar = (LiToolBar) findViewById(R.id.top_tool_bar);
        mSearchEdit = findViewById(R.id.search_edit);
        mMagicIndicator = findViewById(R.id.material_library_select_indicator);
        mViewPager = findViewById(R.id.material_library_viewpager);
        mSearchTop = findViewById(R.id.search_top);

        // Shows the toolbar's right action and routes its clicks to onRightActionBarClick through
        // this listener.
        showRightActionBar();
        setToolBarListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTagName = getIntent().getStringExtra("parameter2");
        // With no word passed, the field shows a fixed prompt instead of a blank, while mTagName
        // itself stays empty or null.
        mSearchEdit.setText(CheckUtils.isEmpty(mTagName) ? "输入电号码" : mTagName);
        type = getIntent().getIntExtra("parameter1", 0);
        // Loading stays visible until the presenter calls setDataList or onError, and both of
        // those hide it.
        showLoading();
        mPresenter.getList(type);
        // For example, parameter1 of 0 gives the opportunities title and a visible search bar; 1
        // gives the issued-order title and hides the bar, so its click listener cannot fire.
        mLiToolBar.setTitle(type == 0 ? R.string.business_opportunities_list : R.string.business_order_issued_text);
        mSearchTop.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mSearchTop.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // Opens the search screen with the current word and request code 10; the chosen word
            // comes back through onActivityResult.
            ARouter.getInstance()
                .build("/rb/business/order/search")
                .withString("parameter1", mTagName)
                .navigation(BusinessOrderSearchResultActivity.this, 10);
        });
    }

    /**
     * Builds the tab strip from mDataList, so it runs only after setDataList has filled that list
     * and set the pager adapter.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#F5F7FA"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Read each time the navigator asks, so it reflects mDataList at that moment; the
                // null guard keeps the count at zero.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14.0F);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CCCCD9"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(50, 10, 50, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        // index is captured per title, so each tab moves the pager to its own
                        // page; the pager then notifies the indicator through the listener below.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The highlight is a filled shape wrapping the selected title.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#3855EE"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards every pager scroll and selection to the indicator so that swiping pages moves
        // the tab highlight in step.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only a RESULT_OK reply carrying data replaces the word, so
        // a cancelled search leaves mTagName and the field unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // A reply without parameter2 sets mTagName to null and clears the field.
            mTagName = data.getStringExtra("parameter2");
            mSearchEdit.setText(mTagName);
        }
    }

    @Override
    public void setDataList(List<String> dataList, List<Integer> list) {
        hideLoading();
        // getPageTitle reads titles by page index, so dataList needs an entry for each type in
        // list.
        mDataList.addAll(dataList);
        for (int type: list){
            // Passing this lets each fragment ask for the current word through getSearchWord.
            mFragment.add(BusinessOrderFragment.newInstance(0, type, this));
        }
        // The adapter copies both lists, so later additions to mDataList or mFragment do not reach
        // it unless a new adapter is built or updata is called.
        mBusinessOrderFragmentAdapter = new BusinessOrderFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mBusinessOrderFragmentAdapter);
        // Runs after setAdapter so the strip's count matches the pages just installed.
        initMagicIndicator();
    }

    @Override
    public void onError(String errorString) {
        // Only ends the loading state; no tabs or pages are built.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Takes the same route as the search bar's lambda, while the cancel id closes the screen.
        if (v.getId() == R.id.search_top){
            ARouter.getInstance()
                .build("/rb/business/order/search")
                .withString("parameter1", mTagName)
                .navigation(BusinessOrderSearchResultActivity.this, 10);
        } else if (v.getId() == R.id.activity_search_cancel){
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public String getSearchWord() {
        // May be null when the screen was opened without a word and no search has returned one.
        return mTagName;
    }

    @Override
    public void onRightActionBarClick(View view) {
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's create work is timed.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press, then keeps default handling such as back.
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
        // Start is reported before super here, and stop before super in onStop, so the monitor
        // sees this class's visible period.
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
