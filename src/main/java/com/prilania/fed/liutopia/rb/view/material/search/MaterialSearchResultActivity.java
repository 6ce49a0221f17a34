/*
 * Shows the materials found for one tag as swipeable tabbed pages. initData reads the tag from the
 * "parameter1" extra, shows it in the search bar and asks the presenter for the list. The
 * presenter answers through setDataList with parallel title and id lists, or through onError.
 * setDataList rebuilds one fragment per id, a fresh pager adapter and the tab indicator. Tapping
 * the search bar opens the search screen for a new tag, and a RESULT_OK reply repeats the same
 * load. The lifecycle overrides only wrap the super calls with NBS instrumentation.
 */
package com.prilania.fed.liutopia.rb.view.material.search;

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
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.material.adapter.MaterialFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryContract;
import com.prilania.fed.liutopia.rb.view.material.fragment.MaterialLibraryFragment;
import com.prilania.fed.liutopia.rb.view.material.presenter.MaterialLibraryPresenter;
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
 * 描述：素材库搜索结果列表界面
 */
@Route(path = "/rb/material/search/result")
@NBSInstrumented
public class MaterialSearchResultActivity extends RbBaseActivity<MaterialLibraryPresenter>
        implements View.OnClickListener, MaterialLibraryContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Current search tag. Every page fragment receives it, and it is sent back to the search
     * screen as the starting text.
     */
    private String mTagName;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles. Index i here pairs with the fragment at index i in mFragment. The pager adapter
     * and the navigator adapter read these same list objects, so clearing them affects both
     * adapters.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private MaterialFragmentAdapter mMaterialFragmentAdapter;
    private TextView mSearchEdit;
    /**
     * Kept so initMagicIndicator can detach the previous listener before attaching a new one;
     * otherwise each reload would add another listener that drives the indicator.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    protected MaterialLibraryPresenter createPresenter() {
        return new MaterialLibraryPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_material_library;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.top_tool_bar);
        mMagicIndicator = findViewById(R.id.material_library_select_indicator);
        mViewPager = findViewById(R.id.material_library_viewpager);
        mSearchEdit = findViewById(R.id.search_edit);
        // The shared toolbar is hidden because the search bar at the top of this layout replaces
        // it.
        mLiToolBar.setVisibility(View.GONE);
        findViewById(R.id.search_top).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves mTagName null, and that null is then passed to the fragments and
        // to the search screen.
        mTagName = getIntent().getStringExtra("parameter1");
        mSearchEdit.setText(mTagName);
        // The loading state started here ends in setDataList on success or in onError on failure.
        showLoading();
        mPresenter.getMaterialList();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if(v.getId() == R.id.search_top) {
            // Sends the current tag to the search screen with request code 10; the reply arrives
            // in onActivityResult.
            ARouter.getInstance().build("/rb/material/search")
                    .withString("parameter1", mTagName)
                    .navigation(this, 10);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Must run after mDataList is filled and the pager adapter is set, because the navigator reads
     * its count and titles from mDataList when it builds its views.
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
                simplePagerTitleView.setPadding(50,10,50,10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        // Tapping a title only moves the pager; the page listener below then moves
                        // the indicator.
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
        // Removes the listener added by an earlier load so that only one listener forwards events
        // to the indicator.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards swipe progress so the indicator highlight follows the finger between
                // tabs.
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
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
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result that carries data is read as a new
        // tag and triggers a reload.
        if(resultCode == Activity.RESULT_OK && data != null) {
            mTagName = data.getStringExtra("parameter1");
            mSearchEdit.setText(mTagName);
            showLoading();
            mPresenter.getMaterialList();
        }
    }

    @Override
    public void setDataList(List<String> name, List<String> id) {
        hideLoading();
        // Clears the old tabs before refilling them, so a reload replaces the tabs instead of
        // adding to them.
        if(!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if(!CheckUtils.isEmpty(mFragment)) {
            mFragment.clear();
        }
        // Titles come from name and pages from id, matched by position. For example, name
        // ["All","Video"] with id ["7","9"] gives two tabs, and the "Video" tab holds the fragment
        // for id "9" and the current tag.
        mDataList.addAll(name);
        for(String str : id) {
            mFragment.add(MaterialLibraryFragment.newInstance(mTagName, str));
        }
        // A new adapter is built for each load rather than updating the old one, and the indicator
        // is then rebuilt to match it.
        mMaterialFragmentAdapter = new MaterialFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mMaterialFragmentAdapter);
        initMagicIndicator();
    }

    @Override
    public void onError(String info) {
        // Ends the loading state and shows the presenter's message; the tabs from any earlier load
        // stay as they were.
        hideLoading();
        ToastUtil.shortShow(info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the instrumentation covers view setup in
        // the base class.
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
        // Reports the stop to the state monitor before super.onStop, which mirrors the order used
        // in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
