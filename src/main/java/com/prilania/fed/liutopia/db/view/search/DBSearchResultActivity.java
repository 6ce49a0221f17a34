/*
 * Search result page showing two tabs, effective and failed deliveries, each backed by a fragment
 * created with the keyword from the "parameter1" extra. Tapping the search bar opens the search
 * screen for a result with request code 10, passing the current keyword so that screen returns its
 * choice instead of routing a new result page. onActivityResult then updates the bar and tells
 * both existing fragments to refresh, without rebuilding them. initMagicIndicator builds the tab
 * strip, initListener keeps it in step with the ViewPager, and tapping a tab title selects the
 * matching page. This page has no presenter.
 */
package com.prilania.fed.liutopia.db.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.ScreenUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.home.delivery.adapter.DeliveryFragmentAdapter;
import com.prilania.fed.liutopia.db.view.search.fragment.SearchEffectiveDeliveryFragment;
import com.prilania.fed.liutopia.db.view.search.fragment.SearchFailDeliveryFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * description ：搜索结果页
 */

@Route(path = "/db/search/result")
@NBSInstrumented
public class DBSearchResultActivity extends DbBaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Tab titles, kept in the same order as mFragment: index 0 is effective deliveries and index 1
     * is failed deliveries, and both the adapter and the indicator rely on that shared index.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    /**
     * Current keyword, shown in the bar and sent to the search screen; a non-empty value there
     * makes it return a result instead of opening another result page.
     */
    private String mTagName;
    private TextView mSearchEdit;
    private MagicIndicator                mMagicIndicator;
    private ViewPager mVpDelivery;
    /**
     * Both fragment instances are kept so onActivityResult can refresh the same instances the
     * ViewPager already holds.
     */
    private SearchEffectiveDeliveryFragment mSearchEffectiveDeliveryFragment;
    private SearchFailDeliveryFragment mSearchFailDeliveryFragment;
    private DeliveryFragmentAdapter       mDeliveryFragmentAdapter;


    @Override
    public int setLayoutId() {
        return R.layout.activity_db_search_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mMagicIndicator = findViewById(R.id.delivery_select_indicator);
        mVpDelivery = findViewById(R.id.vp_delivery);
        mSearchEdit = findViewById(R.id.top_search_bar);
        mSearchEdit.setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTagName = getIntent().getStringExtra("parameter1");
        mSearchEdit.setText(mTagName);

        // Clearing first means a repeat run still leaves exactly two titles and two fragments, not
        // four.
        mDataList.clear();
        mFragment.clear();

        mDataList.add(getResources().getString(R.string.effective_delivery));
        mDataList.add(getResources().getString(R.string.fail_delivery));

        mSearchEffectiveDeliveryFragment = SearchEffectiveDeliveryFragment.newInstance(mTagName);
        mSearchFailDeliveryFragment = SearchFailDeliveryFragment.newInstance(mTagName);

        mFragment.add(mSearchEffectiveDeliveryFragment);
        mFragment.add(mSearchFailDeliveryFragment);

        // The adapter receives both lists, so they must stay the same length and order.
        mDeliveryFragmentAdapter = new DeliveryFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mVpDelivery.setAdapter(mDeliveryFragmentAdapter);

        initMagicIndicator();
        initListener();
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, so adding a tab takes both a title here
                // and a fragment in mFragment.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);

                int defaultColor = ContextCompat.getColor(DBSearchResultActivity.this, R.color.A8A8BE);
                simplePagerTitleView.setNormalColor(defaultColor);
                int selectedColor = ContextCompat.getColor(DBSearchResultActivity.this, R.color.A303C);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(30, 10, 30, 10);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // index is captured per title view, so tapping title N moves the ViewPager
                        // to page N, and the page change listener then moves the indicator.
                        mVpDelivery.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(DBSearchResultActivity.this);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Line height and corner radius are converted from dp to pixels, giving a 2 dp
                // tall underline with 1 dp rounded corners that uses the title's width in
                // wrap-content mode.
                indicator.setLineHeight(ScreenUtils.dpToPx(2));
                indicator.setRoundRadius(ScreenUtils.dpToPx(1));
                indicator.setYOffset(17);
                indicator.setColors(ContextCompat.getColor(DBSearchResultActivity.this, R.color.blue_3855EE));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void initListener() {
        // All three callbacks are forwarded so the indicator animates along with swipes as well as
        // tab taps; leaving any one out lets the strip fall out of sync with the pages.
        mVpDelivery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    /**
     * 选择搜索结果后刷新结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the search screen returns a code other than RESULT_OK, so the keyword and
        // both fragments stay as they are; any request code is accepted here.
        if (resultCode == RESULT_OK && data != null) {
            mTagName = data.getStringExtra("parameter1");
            mSearchEdit.setText(mTagName);
            // Both tabs are refreshed, so switching tabs afterwards shows results for the new
            // keyword rather than the old one.
            mSearchEffectiveDeliveryFragment.onRefreshData(mTagName);
            mSearchFailDeliveryFragment.onRefreshData(mTagName);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        // The bar and the container around it both open the search screen.
        if (id == R.id.ll_search || id == R.id.top_search_bar) {
            // Starting for a result with request code 10 is what lets the search screen's
            // setResult reach onActivityResult here.
            ARouter.getInstance().build("/db/search/activity")
                    .withString("parameter1", mTagName).navigation(this, 10);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        // This page uses no presenter, so null is returned.
        return null;
    }

    /**
     * Each lifecycle override keeps the begin hook before the super call and the end hook after
     * it, matching the search screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
