/*
 * Result screen that shows work orders as swipeable tabs for a search word received in
 * "parameter1". initData shows the word (or a placeholder when it is empty), shows loading and
 * asks the presenter for the list. The presenter answers through setDataList with tab titles and
 * ids. That method builds one WorkOrderFragment per id, sets the pager adapter, then builds the
 * tab indicator, which is kept in step with the pager by listeners in both directions. Fragments
 * read the current word through getSearchWord, which returns mTagName. Tapping the search field
 * reopens the search screen for a result (request code 10), and onActivityResult replaces mTagName
 * with the returned word.
 */
package com.prilania.fed.liutopia.rb.view.workorder;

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
import com.prilania.fed.liutopia.rb.view.workorder.adapter.WorkOrderFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderContract;
import com.prilania.fed.liutopia.rb.view.workorder.fragment.WorkOrderFragment;
import com.prilania.fed.liutopia.rb.view.workorder.presenter.WorkOrderPresenter;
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
 * 搜索结果页面
 */
@NBSInstrumented
@Route(path = "/rb/work/order/search/result")
public class WorkOrderSearchResultActivity extends RbBaseActivity<WorkOrderPresenter> implements View.OnClickListener,
        RbBaseActivity.OnToolClickListener, WorkOrderContract.View, WorkOrderFragment.WorkOrderSearch {

    public NBSTraceUnit _nbs_trace;
    /**
     * Tab titles, index-aligned with mFragment: the title at i labels the fragment at i.
     */
    private List<String> mDataList = new ArrayList<>();
    private TextView mSearchEdit;
    /**
     * Current search word. It is shown in the search field, passed back to the search screen,
     * returned to fragments by getSearchWord, and replaced by onActivityResult.
     */
    private String mTagName;
    private WorkOrderFragmentAdapter mWorkOrderFragmentAdapter;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private List<Fragment> mFragment = new ArrayList<>();


    @Override
    protected WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_work_order_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearchEdit = (TextView) findViewById(R.id.search_edit);
        // mLiToolBar is not declared in this class; it is assigned here before the toolbar calls
        // below use it.
        mLiToolBar = (LiToolBar) findViewById(R.id.top_tool_bar);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.material_library_select_indicator);
        mViewPager = (ViewPager) findViewById(R.id.material_library_viewpager);

        mLiToolBar.setTitle(R.string.work_order_text);
        // The right action, when clicked, reaches onRightActionBarClick because this activity is
        // registered as the toolbar listener.
        showRightActionBar();
        setToolBarListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTagName = intent.getStringExtra("parameter1");
        // An empty word shows the placeholder string in the field, but mTagName itself stays empty
        // or null.
        mSearchEdit.setText(CheckUtils.isEmpty(mTagName) ? "输入电号码" : mTagName);

        // Loading stays visible until setDataList or onError hides it.
        showLoading();
        mPresenter.getList();

        mSearchEdit.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // Starts for a result with request code 10. The search screen returns a result only
            // when mTagName is non-empty. With an empty word it opens a fresh result screen
            // instead and finishes, so nothing comes back here.
            ARouter.getInstance()
                    .build("/rb/work/order/search")
                    .withString("parameter1", mTagName)
                    .navigation(this, 10);
        });
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#F5F7FA"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; the count matches the titles added in setDataList.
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
                // Padding values are in pixels, as View.setPadding takes them.
                simplePagerTitleView.setPadding(50, 10, 50, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Tapping a title moves the pager. The page listener below then moves the
                        // indicator, so both stay on the same index.
                        mViewPager.setCurrentItem(index);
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
        // Forwards every pager callback to the indicator so that swiping also updates the selected
        // tab and its scroll position.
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
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code and a non-null intent are checked, not the request code. The new
        // word is stored and shown, and later getSearchWord calls return it, but the tabs are not
        // reloaded here.
        if (resultCode == RESULT_OK && data != null) {
            mTagName = data.getStringExtra("parameter1");
            mSearchEdit.setText(mTagName);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Same navigation as tapping the search field in initData, using request code 10 and the
        // current word.
        if (v.getId() == R.id.search_top) {
            ARouter.getInstance()
                    .build("/rb/work/order/search")
                    .withString("parameter1", mTagName)
                    .navigation(this, 10);
        } else if (v.getId() == R.id.activity_search_cancel) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Takes a View so its signature fits a layout click handler. It passes the current search word
     * to the customer-create route.
     */
    public void goCreateCustomer(View view) {// 创建客户
        ARouter.getInstance().build("/customer/create")
                .withString("parameter1", mTagName)
                .navigation();
    }


    @Override
    public void setDataList(List<String> dataList, List<Integer> id) {
        hideLoading();
        mDataList.addAll(dataList);

        for (Integer workId : id) {
            WorkOrderFragment workOrderFragment = WorkOrderFragment.newInstance("", workId);
            // Lets the fragment call back into getSearchWord for the current word.
            workOrderFragment.setWorkOrderSearch(this);
            mFragment.add(workOrderFragment);
        }

        // The adapter is created only after both lists are filled, and the indicator is built last
        // so its getCount sees the final titles.
        mWorkOrderFragmentAdapter = new WorkOrderFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mWorkOrderFragmentAdapter);
        initMagicIndicator();
    }

    @Override
    public void onError(String errorInfo) {
        // On failure only the loading view is removed; no tabs or fragments are created.
        hideLoading();
    }

    @Override
    public String getSearchWord() {
        return mTagName;
    }

    @Override
    public void onRightActionBarClick(View view) {
        // Shows the shortcut bar with the create-customer layout, attached to this activity.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in the search screen, each lifecycle override only wraps the superclass call in NBS
        // instrumentation calls.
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
