/*
 * Home screen that lists menu modules in a two-column grid and routes taps to other screens. Each
 * onResume asks the presenter for the menu list when the network is up, and the success callback
 * feeds both the adapter and PDIHelper. A tap on a menu cell goes through the adapter's listener
 * to jumpToModule, which opens the /rn/common_react_activity route with a component name chosen by
 * menu number. The scan icon checks camera permission and starts a QR scan with REQUEST_SCAN_CODE;
 * onActivityResult then sends the scanned text to a search result screen, and the search bar opens
 * the search page.
 */
package com.prilania.fed.liutopia.pdi.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.helper.PDIHelper;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;
import com.prilania.fed.liutopia.permission.LiutopiaPermissionHelper;
import com.prilania.fed.liutopia.scan.ScanQrCodeHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * @Description PDI首页。
 */
public class PDIHomeFragment extends BaseAppFragment<PDIHomeContract.Presenter> implements PDIHomeContract.View {

    /**
     * 首页菜单编号
     **/
    public interface PDIMenuMark {
        /**
         * These values are compared with MenusBean.getMenuNo() in jumpToModule and in
         * PDIHomeAdapter.setModuleImage, so a changed or added value must be handled in both
         * switches.
         */
        String VEHICLE_PREPARE = "pdi_detect";
        String VEHICLE_CLEAN = "pdi_clean";
        String VEHICLE_FINAL = "pdi_final";
        String QUALITY_REGISTER = "pdi_quality_registry";
        String PDI_WORK = "pdi_work";
        String DELIVERY_QUERY = "pdi_deliver_query";
    }

    private LinearLayout mLlSearch;
    private RecyclerView mRvMenu;
    private PDIHomeAdapter mAdapter;
    private ImageView mIvScan;

    /**
     * Passed to the QR scanner and matched in onActivityResult to tell the scan result apart from
     * other results.
     */
    private final int REQUEST_SCAN_CODE = 100;

    @Override
    protected PDIHomeContract.Presenter createPresenter() {
        return new PDIHomePresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_pdi_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        findView(view);
        // Two columns; PDIHomeAdapter's even/odd margin rule depends on this count.
        mRvMenu.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new PDIHomeAdapter();
        mRvMenu.setAdapter(mAdapter);

        // Runs last because it sets listeners on the views found by findView and on the mAdapter
        // created above; running it earlier would dereference null fields.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is reloaded on every resume, so pending counts refresh whenever the fragment
        // comes back to the front; when offline, only a toast is shown and the current list stays.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            mPresenter.requestMenuList();
        } else {
            ToastUtil.show(R.string.net_error);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped before any request code is checked.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK) {
            // The scanned text becomes the keyword of the GlobalSearchResult component.
            String qrContent = ScanQrCodeHelper.getQrCodeResult(data);

            //扫码后去搜索列表
            ARouter.getInstance()
                    .build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "GlobalSearchResult")
                    .withString("keyword", qrContent)
                    .navigation();
        }
    }

    @Override
    public void onGetMenuListSuccess(List<PDIHomeMenuRes.MenusBean> menus) {
        // A null list is ignored; otherwise the same list goes to the adapter for display and is
        // also stored through PDIHelper.setHomePageMenus.
        if (menus == null) {
            return;
        }
        mAdapter.setData(menus);
        PDIHelper.setHomePageMenus(menus);
    }

    @Override
    public void onGetRedMenuListError(int code, String msg) {
        // Shows the message as given; the code is not used.
        ToastUtil.show(msg);
    }

    private void findView(View view) {
        mLlSearch = view.findViewById(R.id.ll_search);
        mRvMenu = view.findViewById(R.id.rv_menu);
        mIvScan = view.findViewById(R.id.icon_scan);

    }

    private void initListener() {
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                ARouter.getInstance()
                        .build("/PDI/view/search")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                //检测扫码权限
                LiutopiaPermissionHelper helper = new LiutopiaPermissionHelper(getContext());
                // The scan starts only from the granted callback, and a denial does nothing; the
                // scan is started with this fragment and REQUEST_SCAN_CODE, which matches the
                // check in onActivityResult.
                helper.checkCamera(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        //开始扫码
                        ScanQrCodeHelper.startQrScan(PDIHomeFragment.this, REQUEST_SCAN_CODE);
                    }

                    @Override
                    public void onPermissionDenied() {
                        //do nothing
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAdapter.setOnItemClickListener(new PDIHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PDIHomeMenuRes.MenusBean menu) {
                // A null entry is skipped before jumpToModule, which would otherwise call
                // getMenuNo on it.
                if (menu == null) {
                    return;
                }
                jumpToModule(menu);
            }
        });
    }

    private void jumpToModule(PDIHomeMenuRes.MenusBean menu) {
        // Each known menu number opens the same route with a different component name, for example
        // pdi_clean gives WashCar; any other number only shows a not-yet-open toast.
        switch (menu.getMenuNo()) {
            case PDIMenuMark.VEHICLE_CLEAN:
                ARouter.getInstance()
                        .build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "WashCar")
                        .navigation();
                break;
            case PDIMenuMark.VEHICLE_PREPARE:
                ARouter.getInstance()
                        .build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "PrepareVehicle")
                        .navigation();
                break;
            case PDIMenuMark.VEHICLE_FINAL:
                ARouter.getInstance()
                        .build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "VehicleFinalInspection")
                        .navigation();
                break;
            case PDIMenuMark.QUALITY_REGISTER:
                ARouter.getInstance()
                        .build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "QualityRegistration")
                        .navigation();
                break;
            case PDIMenuMark.DELIVERY_QUERY:
                ARouter.getInstance()
                        .build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "DeliveryQuery")
                        .navigation();
                break;
            case PDIMenuMark.PDI_WORK:
                ARouter.getInstance()
                        .build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "PDIWork")
                        .navigation();
                break;
            default:
                ToastUtil.show(R.string.not_yet_open);
        }
    }
}
