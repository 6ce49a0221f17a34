/*
 * Bottom dialog for picking an authorized plate from one of two pages. The first page is an
 * AuthorizedPlateFrag of type 20 and the second is one of type 10, both built for the store code
 * given to newInstance. A MagicIndicator tab strip follows the ViewPager. Tab clicks and page
 * changes both set mVehicleCtrlType: 20 for index 0, 10 for any other index. Confirm passes the
 * active page's selection and type to the OnSelectPlateBegin listener and dismisses; cancel only
 * dismisses.
 */
package com.prilania.fed.liutopia.rb.view.drive.dialog;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedPlateRes;
import com.prilania.fed.liutopia.rb.util.ScreenUtils;
import com.prilania.fed.liutopia.rb.view.drive.dialog.fragment.AuthorizedPlateFrag;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AuthorizedWidgetDialog extends BaseDialogFragment {
    private AuthorizedPlateFrag mClientAuthorizedFrag;
    private AuthorizedPlateFrag mMineAuthorizedFrag;
    private MagicIndicator mMagicIndicator;
    private String[] mRecordTypes;
    private ViewPager mVpRecord;
    private String mStoreCode;
    private OnSelectPlateBegin mOnSelectPlateBegin;
    /**
     * Starts at 20 because the first page, the one shown at open, is the type-20 fragment.
     */
    private int mVehicleCtrlType = 20;  //20 我的车牌 10 客户车牌

    /**
     * The store code travels in the arguments bundle under "parameter1", so it is still there when
     * the fragment is re-created.
     */
    public static AuthorizedWidgetDialog newInstance(String storeCode) {
        AuthorizedWidgetDialog fragment = new AuthorizedWidgetDialog();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", storeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the no-frame style and
        // BottomDialog theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because initData sets the adapter on the pager that initView
        // looks up.
        initView(view);
        // Read before initData, which passes it to both page fragments.
        mStoreCode = getArguments().getString("parameter1");
        initData();
    }

    private void initView(View view) {
        mMagicIndicator = view.findViewById(R.id.authorized_select_indicator);
        mVpRecord = view.findViewById(R.id.vp_authorized_record);
        // Cancel only dismisses; the listener is not called.
        view.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
            }
        });
        view.findViewById(R.id.bt_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Without a listener, confirm just dismisses. Example: on the second page
                // mVehicleCtrlType is 10, so the client fragment's selection is sent with 10.
                if (mOnSelectPlateBegin != null) {
                    if (mVehicleCtrlType == 20 && mMineAuthorizedFrag != null) {
                        mOnSelectPlateBegin.onPlateBegin(mMineAuthorizedFrag.getAdapterData(), mVehicleCtrlType);
                    } else if (mVehicleCtrlType == 10 && mClientAuthorizedFrag != null) {
                        mOnSelectPlateBegin.onPlateBegin(mClientAuthorizedFrag.getAdapterData(), mVehicleCtrlType);
                    }
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setOnSelectPlateBegin(OnSelectPlateBegin onSelectPlateBegin) {
        this.mOnSelectPlateBegin = onSelectPlateBegin;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs if the titles array is null; initData fills it before this
                // adapter is created.
                return mRecordTypes == null ? 0 : mRecordTypes.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Index 0 maps to type 20 and every other index to 10, matching the order the
                // fragments are added in initData.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mRecordTypes[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.black_2B2E3B));//未选中字体颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.blue_2D4BE2));//选中字体颜色
                simplePagerTitleView.setMinWidth(20);
                // setPadding takes raw pixels, unlike the indicator line sizes, which go through
                // dpToPx.
                simplePagerTitleView.setPadding(180, 10, 180, 10);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Set on click as well as in onPageSelected, because tapping the tab that
                        // is already current changes no page.
                        mVehicleCtrlType = index == 0 ? 20 : 10;
                        mVpRecord.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getContext());
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ScreenUtils.dpToPx(2));//线条高度
                indicator.setRoundRadius(ScreenUtils.dpToPx(1));
                // 17 is passed in raw pixels, without the dp conversion used for height and
                // radius.
                indicator.setYOffset(17);//线条距底部距离
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.blue_2D4BE2));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwarding all three pager callbacks keeps the tab highlight in step with swipes, not
        // only with taps.
        mVpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Swiping updates the type too, so confirm always reads the fragment that is on
                // screen.
                mVehicleCtrlType = position == 0 ? 20 : 10;
                mMagicIndicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initData() {
        mRecordTypes = getResources().getStringArray(R.array.authorized_type_array);
        // The type given to each fragment equals the mVehicleCtrlType value its tab produces.
        mMineAuthorizedFrag = AuthorizedPlateFrag.newInstance(mStoreCode, 20);
        mClientAuthorizedFrag = AuthorizedPlateFrag.newInstance(mStoreCode, 10);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mMineAuthorizedFrag);
        fragmentList.add(mClientAuthorizedFrag);
        // Uses the child fragment manager because the pages are nested inside this dialog
        // fragment.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        mVpRecord.setAdapter(adapter);
        // Runs after the pager has its adapter, so the indicator's listener attaches to a
        // populated pager.
        initMagicIndicator();
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_authorized_widget;
    }


    public interface OnSelectPlateBegin {
        void onPlateBegin(AuthorizedPlateRes plateRes, int dataType);
    }

    /**
     * Serves pages from a fixed list but extends FragmentStatePagerAdapter, so an off-screen page
     * can have its state saved and its view torn down. The instance itself stays in the list.
     */
    static class FragmentPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragmentList;

        public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentList = fragments;
        }

        /**
         * Only swaps the backing list; calling notifyDataSetChanged is left to the caller.
         */
        public void setFragments(List<Fragment> fragments) {
            this.fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for that position instead of creating a new fragment.
            return fragmentList.get(position);
        }


        @Override
        public int getCount() {
            // Follows the list size, which is two in initData.
            return fragmentList.size();
        }

    }
}
