/*
 * Shows a full-width shortcut bar popup with a scan button, a search field, a close button and a
 * three-column grid of home menu shortcuts. show darkens the status bar, fills the grid from the
 * cached home menus or fetches them from the server, and then displays the window; hide restores
 * the status bar and dismisses it. Each action closes the popup before navigating: scan starts the
 * trigger scan screen, the search field opens the search route, and a menu item is mapped by its
 * code to a screen or a not-open toast. Both constructors call setStyle, which creates the window
 * that show and hide use.
 */
package com.prilania.fed.liutopia.pdi.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.ActivityManager;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.status.StatusBarUtils;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.helper.PDIHelper;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;
import com.prilania.fed.liutopia.pdi.view.home.PDIHomeAdapter;
import com.prilania.fed.liutopia.pdi.view.search.TriggerScanActivity;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class LiShortcutBarPopupWindow implements View.OnClickListener {
    private Context mContext;
    private PopupWindow mPopWindow;
    /**
     * Used only as the anchor for showAtLocation; the popup's own content is inflated separately
     * in setStyle.
     */
    private View mRootView;
    private ImageView mIvScan;
    private TextView mTvEdit;
    private RecyclerView mRecyclerView;
    private LiShortcutBarAdapter mAdapter;

    public LiShortcutBarPopupWindow(Context context, int layout) {
        mContext = context;
        // Inflates the given layout without a parent only to obtain an anchor view.
        mRootView = LayoutInflater.from(context).inflate(layout, null);
        setStyle();
    }

    public LiShortcutBarPopupWindow(Context context, View mRootView) {
        mContext = context;
        this.mRootView = mRootView;
        setStyle();
    }

    /**
     * The order matters: the status bar is set, initData fills the grid or starts a request, then
     * the window appears, and the request's success handler expects the popup to be showing when
     * it answers.
     */
    public void show() {
        StatusBarUtils.setColor(mContext, mContext.getResources().getColor(R.color.A303C));
        StatusBarUtils.setIconLight(mContext);
        initData();
        // NO_GRAVITY with x 0 and y -20 places the window at the top-left of the anchor's window,
        // shifted 20 pixels up.
        mPopWindow.showAtLocation(mRootView, Gravity.NO_GRAVITY, 0, -20);
    }

    /**
     * Restores a transparent status bar with dark icons before dismissing; the close button, an
     * item tap, scan and search all close through here.
     */
    public void hide() {
        StatusBarUtils.setColor(mContext, Color.TRANSPARENT);
        StatusBarUtils.setIconDark(mContext);
        mPopWindow.dismiss();
    }

    /**
     * Builds the window and its grid once per instance; show and hide only reuse them.
     */
    private void setStyle() {
        //设置弹窗布局
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.layout_shortcut_bar_pdi, null);
        menuView.findViewById(R.id.ll_close).setOnClickListener(this);
        //设置弹窗宽高
        mPopWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置点击屏幕其它位置是否消失
        mPopWindow.setOutsideTouchable(false);
        //设置能否获取焦点
        mPopWindow.setFocusable(false);
        mRecyclerView = menuView.findViewById(R.id.recyclerView);
        mTvEdit = menuView.findViewById(R.id.tv_keyword);
        mIvScan = menuView.findViewById(R.id.iv_scan);
        // 3 列纵向排列
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new LiShortcutBarAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PDIHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PDIHomeMenuRes.MenusBean menusBean) {
                // Hides before the null check, so even a null item closes the popup; jumpToModule
                // then navigates after dismissal.
                hide();
                if (menusBean == null) return;
                jumpToModule(menusBean);
            }
        });
        mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                hide();
                mContext.startActivity(new Intent(mContext, TriggerScanActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                hide();
                // Opens the search screen by route path instead of by activity class.
                ARouter.getInstance().build("/PDI/view/search").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Only ll_close is registered with this listener, so this check is the only branch that
        // acts.
        if (v.getId() == R.id.ll_close) {
            if (mPopWindow == null) {
                // The early return still calls onClickEventExit so each onClickEventEnter has a
                // matching exit.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            hide();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initData() {
        // A cached non-null list, even an empty one, is used as it is; only a null cache triggers
        // a fetch, whose menus are then written to the cache.
        List<PDIHomeMenuRes.MenusBean> menusBeans = PDIHelper.getHomePageMenus();
        if (menusBeans == null) {
            getMenus();
        } else {
            mAdapter.setData(menusBeans);
        }
    }

    private void getMenus() {
        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // the adapter may be changed.
        PDIDataManager.getSingleton().getPDIApi().getHomeMenuList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<PDIHomeMenuRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<PDIHomeMenuRes> baseResponse) {
                        // A response that arrives after the popup was dismissed is dropped
                        // entirely, so nothing is cached and the next show fetches again.
                        if (!mPopWindow.isShowing()) return;
                        if (baseResponse.getData() == null) return;
                        if (baseResponse.getData().getMenus() == null) return;
                        // Caches the menus and shows them in the open popup.
                        PDIHelper.setHomePageMenus(baseResponse.getData().getMenus());
                        mAdapter.setData(baseResponse.getData().getMenus());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<PDIHomeMenuRes> baseResponse) {
                        // Failure only shows the server message; the grid keeps what it had, which
                        // is empty on a first open.
                        ToastUtil.show(baseResponse.getMsg());
                    }
                });

    }

    /**
     * 跳转到模块
     */
    private void jumpToModule(PDIHomeMenuRes.MenusBean menusBean) {
        String menuNo = menusBean.getMenuNo();
        // Each known code calls backToPDIHomeActivity and then opens the /rn/common_react_activity
        // route with its component name, so pdi_work opens PDIWork; an unknown code shows the
        // not-open toast, and a null code throws in this switch.
        switch (menuNo) {
            case "pdi_clean":
                ActivityManager.getInstance().backToPDIHomeActivity();
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "WashCar")
                        .navigation();
                break;
            case "pdi_work":
                ActivityManager.getInstance().backToPDIHomeActivity();
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "PDIWork")
                        .navigation();
                break;
            case "pdi_detect":
                ActivityManager.getInstance().backToPDIHomeActivity();
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "PrepareVehicle")
                        .navigation();
                break;
            case "pdi_final":
                ActivityManager.getInstance().backToPDIHomeActivity();
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "VehicleFinalInspection")
                        .navigation();
                break;
            case "pdi_quality_registry":
                ActivityManager.getInstance().backToPDIHomeActivity();
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "QualityRegistration")
                        .navigation();
                break;
            case "pdi_deliver_query":
                ActivityManager.getInstance().backToPDIHomeActivity();
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "DeliveryQuery")
                        .navigation();
                break;
            default:
                ToastUtil.show(R.string.not_yet_open);
                break;
        }
    }

}
