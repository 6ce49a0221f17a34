/*
 * Shows recommended texts in a ViewPager with a MagicIndicator tab strip titled "文案1", "文案2" and
 * so on. It reports the current page's text to OnFragmentListener.onRefreshRecommend, or "" when
 * that page's checkbox is unchecked. The list and a preselected index arrive as arguments from
 * newInstance. isSetText mirrors each page's checkbox: it starts all true and is updated through
 * onSelectRecommend from the adapter. An empty list shows the no-recommendation text and builds no
 * adapter or indicator.
 */
package com.prilania.fed.liutopia.rb.view.material.share.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.material.share.ShareContract;
import com.prilania.fed.liutopia.rb.view.material.share.adapter.ShareRecommendAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShareFragment extends BaseAppFragment implements ShareRecommendAdapter.OnSelectRecommendListener {

    private MagicIndicator mMagicIndicator;
    private ViewPager mRecommendViewPager;
    private ShareContract.OnFragmentListener mOnFragmentListener;
    private ShareRecommendAdapter mShareRecommendAdapter;
    private List<String> mDataList;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * One flag per text: true passes that text on, false passes "".
     */
    private boolean[] isSetText;
    private LinearLayout mLlRecommend;
    private TextView mTvNoRecommend;
    /**
     * A value of -1 means no page is preselected.
     */
    private int mRecommendSelect = -1;

    /**
     * This constructor leaves the listener null, so every report below is skipped.
     */
    public ShareFragment() {

    }

    public ShareFragment(ShareContract.OnFragmentListener onFragmentListener) {
        this.mOnFragmentListener = onFragmentListener;
    }

    /**
     * 构造器
     */
    public static ShareFragment newInstance(List<String> datas, int select, ShareContract.OnFragmentListener onFragmentListener) {

        ShareFragment shareFragment = new ShareFragment(onFragmentListener);
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be an ArrayList.
        bundle.putStringArrayList("parameter1", (ArrayList<String>) datas);
        bundle.putInt("parameter2", select);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mMagicIndicator = (MagicIndicator) mView.findViewById(R.id.recommend_select_indicator);
        mRecommendViewPager = (ViewPager) mView.findViewById(R.id.recommend_viewpager);
        mLlRecommend = (LinearLayout) mView.findViewById(R.id.ll_recommend);
        mTvNoRecommend = (TextView) mView.findViewById(R.id.tv_no_recommend);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes the arguments set by newInstance are present.
        mDataList = getArguments().getStringArrayList("parameter1");
        mRecommendSelect = getArguments().getInt("parameter2", -1);
        if (CheckUtils.isEmpty(mDataList)) {
            mLlRecommend.setVisibility(View.GONE);
            mTvNoRecommend.setVisibility(View.VISIBLE);
        } else {
            mLlRecommend.setVisibility(View.VISIBLE);
            mTvNoRecommend.setVisibility(View.GONE);
            // All flags start true, so every page's text is offered until its box is unchecked;
            // for example, 3 texts give titles 文案1 to 文案3.
            isSetText = new boolean[mDataList.size()];
            for (int i = 0; i < mDataList.size(); i++) {
                mTitleList.add("文案" + (i + 1));
                isSetText[i] = true;
            }

            mShareRecommendAdapter = new ShareRecommendAdapter(getContext(), mDataList, this);
            mRecommendViewPager.setAdapter(mShareRecommendAdapter);
            // The titles are filled before the indicator is built, so its tab count matches the
            // page count.
            initMagicIndicator();
            // Moves the pager to the requested page; the page-change listener added in
            // initMagicIndicator relays the selection.
            if (mRecommendSelect > -1) {
                mRecommendViewPager.setCurrentItem(mRecommendSelect);
            }
        }
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 0);
                simplePagerTitleView.setText(mTitleList.get(index));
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
                        // Tapping a title moves the pager, and the indicator follows through the
                        // page listener below.
                        mRecommendViewPager.setCurrentItem(index);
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
        // Pager events are forwarded to the indicator so the tab strip tracks swipes.
        mRecommendViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mMagicIndicator.onPageSelected(position);
                if (mOnFragmentListener != null) {
                    // For example, selecting a page whose box is unchecked reports "", and
                    // selecting a checked page reports its text.
                    mOnFragmentListener.onRefreshRecommend(isSetText[position] ? mDataList.get(position) : "");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onSelectRecommend(int position, boolean isSetText) {
        // Adapter positions index the same list, so the flag lines up; the change is reported at
        // once rather than on the next page switch.
        this.isSetText[position] = isSetText;
        if (mOnFragmentListener != null) {
            mOnFragmentListener.onRefreshRecommend(this.isSetText[position] ? mDataList.get(position) : "");
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // The lists are released after the base class has been destroyed.
        super.onDestroy();
        mDataList = null;
        isSetText = null;
        mTitleList = null;
    }
}
