/*
 * Hosts the material library screen, with one swipeable page per material type and a matching tab
 * strip above it. initData shows a loading state and asks the presenter for categories. The
 * presenter answers through setDataList, which fills the titles and fragments, sets the pager
 * adapter and then builds the tab strip, or through onError. A shared-element helper is created in
 * initView and registered as the exit transition callback; onActivityReenter and
 * setNineGridLayoutParent feed it. The search view opens the search route, and lifecycle overrides
 * wrap each super call in performance-monitoring hooks.
 */
package com.prilania.fed.liutopia.rb.view.material;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.material.adapter.MaterialFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryContract;
import com.prilania.fed.liutopia.rb.view.material.fragment.MaterialLibraryFragment;
import com.prilania.fed.liutopia.rb.view.material.presenter.MaterialLibraryPresenter;
import com.prilania.fed.liutopia.rb.view.tools.ShareElementHelper;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/rb/material/library")
@TrackerPageVariable(pageId = "p_material_6896kf6Qy3")
@NBSInstrumented
public class MaterialLibraryActivity extends RbBaseActivity<MaterialLibraryPresenter> implements
        MaterialLibraryContract.View, RbBaseActivity.OnToolClickListener {
    public NBSTraceUnit _nbs_trace;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles, filled by setDataList and read by the indicator adapter. Its size alone sets how
     * many tabs are drawn.
     */
    private List<String> mDataList = new ArrayList<>();
    private MaterialFragmentAdapter mMaterialFragmentAdapter;
    /**
     * Pager pages, one per material type. Page i is shown under title i, so both lists must stay
     * in the same order.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Created in initView. The methods that use it check for null, so calls that arrive before
     * initView do nothing.
     */
    private ShareElementHelper mShareElementHelper;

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
        mLiToolBar = (LiToolBar) findViewById(R.id.top_tool_bar);
        mMagicIndicator = findViewById(R.id.material_library_select_indicator);
        mViewPager = findViewById(R.id.material_library_viewpager);
        // The activity itself is the listener; onClick tells the search view apart from other
        // views by its id.
        findViewById(R.id.search_top).setOnClickListener(this);
        mLiToolBar.setTitle(R.string.material_library_text);
        mShareElementHelper = new ShareElementHelper();
        // Registers the helper as this activity's exit shared-element callback, so the transition
        // back from another screen goes through it along with onActivityReenter.
        mShareElementHelper.setExitSharedElementCallback(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
        showRightActionBar();
        setToolBarListener(this);
    }

    /**
     * Shows the loading state before the request. Both setDataList and onError call hideLoading,
     * so either answer clears it.
     */
    private void getData() {
        showLoading();
        mPresenter.getMaterialList();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (mShareElementHelper != null) {
            // Passes the result code and intent of the screen being returned from to the helper
            // that was registered in initView.
            mShareElementHelper.OnTransitionExitCallback(resultCode, data);
        }
    }

    /**
     * Lets a caller give the helper the RecyclerView that holds the nine-grid images. The call is
     * ignored before initView has created the helper.
     */
    public void setNineGridLayoutParent(RecyclerView recyclerView) {
        if (mShareElementHelper != null) {
            mShareElementHelper.setNineGridLayoutParent(recyclerView);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The base class's click handling runs first for every click; only the search view gets
        // extra handling here.
        super.onClick(v);
        if (R.id.search_top == v.getId()) {
            ARouter.getInstance()
                    .build("/rb/material/search")
                    .withString("parameter1", "")
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Ties the tab strip to the pager in both directions: tapping a tab sets the current page, and
     * pager callbacks move the highlight. It reads mDataList and the pager, so it has to run after
     * both are filled. setDataList calls it right after setting the adapter.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#F5F7FA"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // mDataList is created with the field, so this normally returns the number of
                // titles. For example, three titles give three tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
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
                        // index is the position captured for this tab, so each tab jumps to its
                        // own page; tapping the third tab selects page 2.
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
        // Forwards every pager callback to the indicator, so the highlight follows swipes as well
        // as taps.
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
    public void setDataList(List<String> stringList, List<String> materialTypesList) {
        hideLoading();
        // Titles and fragments are appended, not replaced. Tab i shows stringList's i-th entry
        // above the fragment built from materialTypesList's i-th entry, so the two lists must
        // share an order.
        mDataList.addAll(stringList);
        for (String s : materialTypesList) {
            mFragment.add(MaterialLibraryFragment.newInstance("", s));
        }
        // The adapter is built on this activity's fragment manager and reads the same list
        // instances that were filled above.
        mMaterialFragmentAdapter = new MaterialFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mMaterialFragmentAdapter);
        // Builds the tab strip only after the adapter is set, because the strip's count and tap
        // handling depend on the filled titles and the pager.
        initMagicIndicator();
    }

    @Override
    public void onError(String errorMsg) {
        // Clears the loading state first, then shows the message as a short toast.
        hideLoading();
        ToastUtil.shortShow(errorMsg);
    }

    @Override
    public void onRightActionBarClick(View view) {
        // Reached through setToolBarListener(this) in initData, after showRightActionBar has shown
        // the right action.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the trace.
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
        // Each lifecycle override places a begin hook before super and an end hook after it, so
        // the monitor measures the base class's work for that step.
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
        // Reports the stop before the base class's onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
