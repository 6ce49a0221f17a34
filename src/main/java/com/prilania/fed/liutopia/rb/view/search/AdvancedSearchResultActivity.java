/*
 * Shows the results of an advanced search for the term passed in the "parameter1" extra, across
 * three tabs: composite, follow-up and label. Each tab is a fragment built for the same term.
 * initData reads the term, fills the search box and calls initTitle, which builds the fragments
 * and a new pager adapter, then calls initMagicIndicator to link the tab strip to the ViewPager.
 * Tapping the search box opens the advanced input screen for a result with request code 10. An OK
 * result with data replaces the term and rebuilds all tabs. A popup on the search-type row can
 * switch to the common search screen, which closes this one.
 */
package com.prilania.fed.liutopia.rb.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.search.adapter.SearchFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.search.fragment.AdvancedSearchResultFragment;
import com.prilania.fed.liutopia.rb.view.search.fragment.SearchFollowUpResultFragment;
import com.prilania.fed.liutopia.rb.view.search.fragment.SearchLabelResultFragment;
import com.prilania.fed.liutopia.rb.view.search.presenter.SearchResultPresenter;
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

@Route(path = "/advanced/search/result")
@NBSInstrumented
public class AdvancedSearchResultActivity extends RbBaseActivity<SearchResultPresenter> implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Tab titles. Index i must describe the fragment at index i of mFragment. Both lists are
     * refilled together in initTitle, and the navigator adapter reads this list directly.
     */
    private List<String> mDataList = new ArrayList<>();

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private SearchFragmentAdapter mSearchFragmentAdapter;
    /**
     * Kept so that a rebuild can remove the previous listener before adding a new one. Otherwise
     * each new search term would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    private TextView mSearchEdit;
    /**
     * Current search term. It starts from the launch intent, is replaced by each OK result, and is
     * sent back to the input screen when the box is tapped.
     */
    private String mTagName;
    private LinearLayout mLlSearchType;
    private TextView mTvSearchType;
    private PopupWindow mPopupWindow;
    /**
     * Tab fragments, in the same order as mDataList.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_advanced_search_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearchEdit = (TextView) findViewById(R.id.search_advanced_edit);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.search_select_indicator);
        mViewPager = (ViewPager) findViewById(R.id.search_viewpager);
        mLlSearchType = (LinearLayout) findViewById(R.id.ll_search_type);
        mTvSearchType = (TextView) findViewById(R.id.tv_search_type);
        // The box is a TextView used as a button. A tap goes through onClick to open the input
        // screen instead of editing here.
        findViewById(R.id.search_advanced_edit).setOnClickListener(this);
        findViewById(R.id.activity_advanced_search_cancel).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTagName = getIntent().getStringExtra("parameter1");
        // A null or empty term shows the input_tel string in the box. mTagName itself stays as
        // read and is still passed to the fragments unchanged.
        mSearchEdit.setText(CheckUtils.isEmpty(mTagName) ? getResources().getString(R.string.input_tel) : mTagName);
        initTitle(mTagName);
        // The popup is built once here, not on each rebuild, because its content does not depend
        // on the term.
        initPopUpWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are used. The request code is not compared, so any such
        // result replaces the term and rebuilds the tabs.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mTagName = data.getStringExtra("parameter1");
            mSearchEdit.setText(mTagName);
            initTitle(mTagName);
        }
    }

    /**
     * Builds three titles and three fragments for the given term, then a new adapter and a new
     * indicator. Both lists are cleared first, so a second call after a returned result gives
     * three tabs rather than six.
     */
    private void initTitle(String tagName) {
        mDataList.clear();
        mFragment.clear();
        // This order must match the fragment order below: 0 composite, 1 follow-up, 2 label. A tab
        // title and its page are paired only by index.
        mDataList.add(getResources().getString(R.string.composite));
        mDataList.add(getResources().getString(R.string.follow_up));
        mDataList.add(getResources().getString(R.string.label));

        mFragment.add(AdvancedSearchResultFragment.newInstance(tagName));
        mFragment.add(SearchFollowUpResultFragment.newInstance(tagName));
        mFragment.add(SearchLabelResultFragment.newInstance(tagName));
        // A new adapter is created on each call, so the pager shows the fragments made for the new
        // term.
        mSearchFragmentAdapter = new SearchFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mSearchFragmentAdapter);

        // The indicator is rebuilt after the lists change because its adapter reads its count and
        // titles from mDataList.
        initMagicIndicator();
    }

    /**
     * Creates a navigator whose adapter reads mDataList. A title tap moves the pager to that page.
     * A page-change listener forwards pager scroll and selection events to the indicator so the
     * highlight follows swipes.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // After initTitle this is 3, giving one title view for each index 0 to 2.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.A8A8BE));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setMinWidth(20);
                // setPadding takes raw pixels, so these values are not scaled for screen density.
                simplePagerTitleView.setPadding(50, 10, 50, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        //点击切换fragment
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //指示器
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // Fill color of the shape drawn behind the selected title.
                indicator.setFillColor(Color.parseColor("#3855EE"));
                return indicator;
            }

        });


        mMagicIndicator.setNavigator(commonNavigator);
        //绑定viewPager
        //mMagicIndicator与ViewPage联动
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll step is forwarded so the indicator moves with the finger, not only
                // when a page settles.
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The tracing enter and exit calls bracket the selection forwarding.
                mMagicIndicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    //弹框
    private void initPopUpWindow() {
        // The label shows the current mode; this screen is the advanced one.
        mTvSearchType.setText(getResources().getString(R.string.advanced));
        //PopupWindow弹出框
        View popview = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_layout, null, false);
        // The popup is focusable, so it takes key and touch focus while shown.
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // An empty ColorDrawable background lets the focusable popup be dismissed by a touch
        // outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //LinearLayout可被点击
        mLlSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // measure(0, 0) passes UNSPECIFIED for both sides, which gives the content's
                // natural width before it has ever been shown.
                popview.measure(0, 0);
                int popupWidth = popview.getMeasuredWidth();
                // This places the popup centre 16 px left of the row's right edge. Example: a 300
                // px row and a 200 px popup give 300 - 16 - 100 = 184.
                int xOffset = mLlSearchType.getWidth() - 16 - popupWidth / 2;
                mPopupWindow.showAsDropDown(mLlSearchType, xOffset, 0);
                mPopupWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Switching to common search opens that screen, then finishes this one, so going back from
        // common search skips these results.
        popview.findViewById(R.id.tv_pop_common).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            ARouter.getInstance().build("/customer/search").navigation();
            mPopupWindow.dismiss();
            finish();
        });

        // Advanced is already the current mode, so choosing it only closes the popup.
        popview.findViewById(R.id.tv_pop_advanced).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                mPopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.search_advanced_edit) {
            // The current term is prefilled, and request code 10 starts the input screen for a
            // result. Its OK answer comes back through onActivityResult.
            ARouter.getInstance().build("/advanced/customer/search").withString("parameter1", mTagName).
                    navigation(this, 10);
        } else if (v.getId() == R.id.activity_advanced_search_cancel) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each lifecycle override below only wraps the superclass call with tracing hooks; the
     * superclass call must remain.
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
        // Start and stop are reported to the app-state monitor before the superclass call.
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
