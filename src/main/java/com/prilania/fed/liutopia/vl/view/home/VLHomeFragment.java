/*
 * Hosts the home menu list. It sets up a single-column grid with a VLHomeAdapter, asks the
 * presenter for menus on every resume while the network is connected, and hands successful results
 * to the adapter. A row click goes through initListener to jumpToModule, which opens a routed
 * screen for the maintain mark and shows a not-yet-open toast for any other mark. PDIMenuMark
 * holds the menu numbers that both this class and the adapter switch on.
 */
package com.prilania.fed.liutopia.vl.view.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.vl.R;
import com.prilania.fed.liutopia.vl.model.res.VLHomeMenuRes;

import java.util.List;

/**
 * the VL home page with the menu list
 *
 */
public class VLHomeFragment extends BaseAppFragment<VLHomeContract.Presenter> implements
        VLHomeContract.View {
    private RecyclerView mRvMenu;
    private VLHomeAdapter mAdapter;

    private final int REQUEST_SCAN_CODE = 100;

    /**
     * Pdi menu mark
     */
    public interface PDIMenuMark {
        /**
         * Pdi mark
         */
        String VL_APP_MAINTAIN = "vl_app_maintain";
    }

    @Override
    protected VLHomeContract.Presenter createPresenter() {
        return new VLHomePresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_vl_home;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // mRvMenu must be found before the layout manager and adapter are set on it. initListener
        // needs mAdapter, so it runs last.
        findView(view);
        //初始化recyclerView
        mRvMenu.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mAdapter = new VLHomeAdapter();
        mRvMenu.setAdapter(mAdapter);
        initListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so coming back to the page reloads the menus. When offline it
        // only shows a toast and keeps the current rows.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            mPresenter.requestMenuList();
        } else {
            ToastUtil.show(R.string.net_error);
        }
    }


    @Override
    public void onGetMenuListSuccess(List<VLHomeMenuRes.MenusBean> menus) {
        if (menus == null) {
            return;
        }
        mAdapter.setData(menus);
    }


    @Override
    public void onGetRedMenuListError(int code, String msg) {
        // Shows the message as given; the code is not used here.
        ToastUtil.show(msg);
    }

    /**
     * set view
     *
     * @param view view
     */
    private void findView(View view) {
        mRvMenu = (RecyclerView) view.findViewById(R.id.rv_menu);
    }

    /**
     * Init listener
     */
    private void initListener() {
        mAdapter.setOnItemClickListener(new VLHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VLHomeMenuRes.MenusBean menusBean) {
                if (menusBean == null) {
                    return;
                }
                jumpToModule(menusBean);
            }
        });
    }

    /**
     * jump to the corresponding module based on the click menu
     *
     * @param menu the clicked menu
     */
    private void jumpToModule(VLHomeMenuRes.MenusBean menu) {
        switch (menu.getMenuNo()) {
            case PDIMenuMark.VL_APP_MAINTAIN:
                // Opens the routed page at this path and passes "Calendar" as the component name
                // extra.
                ARouter.getInstance().build("/rn/common_react_activity").
                        withString("extra_rn_component_name", "Calendar").navigation();
                break;
            default:
                ToastUtil.show(R.string.not_yet_open);
                break;
        }
    }

}
