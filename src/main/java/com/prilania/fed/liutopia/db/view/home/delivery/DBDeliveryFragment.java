/*
 * Delivery tab with a two-page ViewPager, holding an effective-delivery list and a failed-delivery
 * list under a MagicIndicator title strip. initData builds parallel title and fragment lists and
 * passes them to the adapter. It then builds the indicator and forwards page changes to it.
 * loadData asks both child pages to refresh, and tapping either search control opens the search
 * screen by route. Titles and pages pair up by index, so both lists must be filled in the same
 * order.
 */
package com.prilania.fed.liutopia.db.view.home.delivery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.ScreenUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.view.home.delivery.adapter.DeliveryFragmentAdapter;
import com.prilania.fed.liutopia.db.view.home.delivery.fragment.EffectiveDeliveryFragment;
import com.prilania.fed.liutopia.db.view.home.delivery.fragment.FailDeliveryFragment;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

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
 * 描述: 交付页面
 */
@NBSInstrumented
public class DBDeliveryFragment extends BaseAppFragment implements View.OnClickListener {
    /**
     * Tab titles; index i names the page at index i of mFragment.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Child pages in tab order: the effective list first, the failed list second.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private MagicIndicator mMagicIndicator;
    private ViewPager mVpDelivery;

    private DeliveryFragmentAdapter mDeliveryFragmentAdapter;
    /**
     * Held as fields so loadData can refresh each page directly.
     */
    private EffectiveDeliveryFragment mEffectiveDeliveryFragment;
    private FailDeliveryFragment mFailDeliveryFragment;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_db_delivery;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Views are looked up on the inherited mView root rather than on the view parameter.
        mMagicIndicator = (MagicIndicator) mView.findViewById(R.id.delivery_select_indicator);
        mVpDelivery = mView.findViewById(R.id.vp_delivery);

        mView.findViewById(R.id.ll_search).setOnClickListener(this);
        mView.findViewById(R.id.top_search_bar).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps a repeated initData call from doubling the tabs and pages.
        mDataList.clear();
        mFragment.clear();
        mDataList.add(getResources().getString(R.string.effective_delivery));
        mDataList.add(getResources().getString(R.string.fail_delivery));

        mEffectiveDeliveryFragment = new EffectiveDeliveryFragment();
        mFailDeliveryFragment = new FailDeliveryFragment();
        mFragment.add(mEffectiveDeliveryFragment);
        mFragment.add(mFailDeliveryFragment);

        // The adapter gets the activity's fragment manager, not this fragment's child manager, so
        // the pages are managed at activity level.
        mDeliveryFragmentAdapter = new DeliveryFragmentAdapter(getActivity().getSupportFragmentManager(), mFragment, mDataList);
        mVpDelivery.setAdapter(mDeliveryFragmentAdapter);
        // The navigator adapter reads mDataList for its count, so it is built only after both
        // lists are filled.
        initMagicIndicator();
        initListener();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Lets the host re-query both lists; it needs initData to have run, because both page fields
     * are created there.
     */
    public void loadData() {
        mEffectiveDeliveryFragment.onRefreshData();
        mFailDeliveryFragment.onRefreshData();
    }

    /**
     * 初始化顶部标签指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list; with the two titles added in initData this
                // gives 2.
                return (mDataList == null ? 0 : mDataList.size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // One title view is made per tab index i, and the click handler below captures the
                // same i.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(i));
                simplePagerTitleView.setTextSize(15);

                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.A8A8BE));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.A303C));
                simplePagerTitleView.setMinWidth(20);
                // setPadding takes raw pixels, unlike the dp-converted indicator sizes further
                // down.
                simplePagerTitleView.setPadding(120, 10, 120, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Tapping a title moves the pager, and the pager listener then moves the
                        // indicator, so tap and swipe take the same route.
                        mVpDelivery.setCurrentItem(i);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line under the selected title, as wide as the title content, 2 dp high with 1
                // dp rounded ends.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(getContext());
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(ScreenUtils.dpToPx(2));
                linePagerIndicator.setRoundRadius(ScreenUtils.dpToPx(1));
                linePagerIndicator.setYOffset(17);

                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.blue_3855EE));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void initListener() {
        // Every pager event is forwarded to the indicator so the strip follows swipes as well as
        // title taps.
        mVpDelivery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mMagicIndicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        // Both the search row and the top search bar open the same search route.
        if (id == R.id.ll_search || id == R.id.top_search_bar) {
            ARouter.getInstance().build("/db/search/activity").navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
