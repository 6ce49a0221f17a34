/*
 * Home screen of the module showing the store name, a two-column grid of menu entries and a
 * shortcut for a new service order. Each time it resumes it asks ABHomePresenter for the menu list
 * if the network is connected, or toasts an error otherwise; results come back through the
 * contract's View methods and go into ABHomeAdapter. A tapped entry is routed by its logoCode to
 * one of several React Native components through a single ARouter path, with the component name
 * passed as an extra; unknown codes show a not-yet-open toast.
 */
package com.prilania.fed.liutopia.ab.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.liutopia.ab.model.res.ABHomeMenuRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ABHomeFragment extends BaseAppFragment<ABHomeContract.Presenter>
        implements ABHomeContract.View {

    private TextView mTvStoreName;
    private RecyclerView mRvMenu;
    private LinearLayout mLlNewServiceOrder;
    private ABHomeAdapter mAdapter;

    @Override
    protected ABHomeContract.Presenter createPresenter() {
        return new ABHomePresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ab_home;
    }

    /**
     * Views must be found before the adapter is set and listeners attached, because initListener
     * uses both mAdapter and mLlNewServiceOrder.
     */
    @Override
    public void initView(View rootView, @Nullable Bundle savedInstanceState) {
        findView(rootView);

        // 初始化 item
        mRvMenu.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ABHomeAdapter();
        mRvMenu.setAdapter(mAdapter);

        initListener();
    }

    /**
     * Requesting here rather than once in initView refreshes the menu every time the screen comes
     * back to the foreground; with no connection no request is made and the current grid stays.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkConnected(getContext())) {
            mPresenter.requestMenuList();
        } else {
            ToastUtil.show(R.string.net_error);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Sets the store name shown at the top; it needs initView to have run, since mTvStoreName is
     * null until findView assigns it.
     */
    public void loadData(String storeName) {
        mTvStoreName.setText(storeName);
    }

    /**
     * A null list is dropped so the grid keeps its current entries; the presenter already skips
     * null data, so this is a second guard.
     */
    @Override
    public void onGetMenuListSuccess(List<ABHomeMenuRes> menus) {
        if (menus == null) {
            return;
        }
        mAdapter.setData(menus);
    }

    /**
     * Shows the server's message as a toast; the code is not used.
     */
    @Override
    public void onGetRedMenuListError(int code, String msg) {
        ToastUtil.show(msg);
    }

    private void findView(View rootView) {
        mTvStoreName = rootView.findViewById(R.id.tv_store_name);
        mRvMenu = rootView.findViewById(R.id.rv_menu);
        mLlNewServiceOrder = rootView.findViewById(R.id.ll_new_service_order);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new ABHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ABHomeMenuRes res) {
                if (res == null){
                    return;
                }
                jumpToModule(res);
            }
        });
        // Opens the new-maintenance-order component directly, whatever menu entries the server
        // returned.
        mLlNewServiceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name",
                                "CreateMaintainOrder")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Maps a menu code to a React Native component name; matching is exact and case-sensitive, so
     * for example a code of "ticket" falls to default and shows the not-yet-open toast.
     */
    private void jumpToModule(ABHomeMenuRes res) {
        String logoCode = res.getLogoCode();

        // A null logoCode is switched as "", so it shows the not-yet-open toast.
        switch (logoCode == null ? "" : logoCode) {
            case ABMenuMark.TICKET: {
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name",
                                "ServiceOrderRecord")
                        .navigation();
                break;
            }
            case ABMenuMark.SHOP_FLOOR_CONTROL: {
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name",
                                "WorkShopHome")
                        .navigation();
                break;
            }
            case ABMenuMark.RE_CHECK: {
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name",
                                "WorkShopRecheck")
                        .navigation();
                break;
            }
            // The repair screen is the only one that also receives a delegate name, IMAGE_PICKER,
            // as a second extra.
            case ABMenuMark.REPAIR: {
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name",
                                "MaintainOrderHome")
                        .withString(
                                "extra_rn_delegate_name",
                                "IMAGE_PICKER")
                        .navigation();
                break;
            }
            default: {
                ToastUtil.show(R.string.not_yet_open);
                break;
            }
        }

    }

    /**
     * Codes expected in logoCode; as interface fields they are compile-time constants, which the
     * switch in jumpToModule needs for its case labels.
     */
    public interface ABMenuMark {
        String TICKET = "Ticket";
        String SHOP_FLOOR_CONTROL = "ShopFloorControl";
        String RE_CHECK = "ReCheck";
        String REPAIR = "Repair";
    }

}
