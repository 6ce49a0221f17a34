/*
 * Shows the accompanying riders for one appointment and lets the user add or delete them. The
 * appointment code comes from intent extra "parameter1" and a type flag from "parameter2"; type 0
 * shows the drive-setting section. The list is fetched with findAccompany on every onResume, on
 * pull-to-refresh and after a successful delete, so it is refreshed when the user returns from the
 * person-search screen. Leaving through finish posts a "REFRESH_PAGE" event tagged "RN_EVENT" on
 * the default EventBus.
 */
package com.prilania.fed.liutopia.rb.view.drive.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AccompanyReq;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.person.adapter.DrivePersonAdapter;
import com.prilania.fed.liutopia.rb.view.drive.person.presenter.DriveSearchPersonResultPresenter;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CustomerDialog;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/rb/drive/person/record")
public class DrivePersonRecordActivity extends RbBaseActivity<DriveSearchPersonResultPresenter> implements DrivePersonAdapter.OnDrivePersonListen {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mSearchRv;
    private LinearLayout mLlEmpty,mLlDriveSetting;
    private DrivePersonAdapter mDrivePersonAdapter;
    private TextView mTvNewCustomer;
    /**
     * Read from "parameter1" in initData. While it is empty, getAccompany returns without any
     * request, and deleteAccompany sends it as it is.
     */
    private String mAppointCode;
    /**
     * Read from "parameter2" with default 0. Only the value 0 makes the drive-setting section
     * visible.
     */
    private int mType;

    @Override
    protected DriveSearchPersonResultPresenter createPresenter() {
        return new DriveSearchPersonResultPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_person_record_result;
    }

    @Override
    public void initView(Bundle saveInstance) {

        mLiToolBar = findViewById(R.id.tool_bar);
        mSearchRv = findViewById(R.id.rv_search_result);
        mLlEmpty = findViewById(R.id.layout_search_empty);
        mTvNewCustomer = findViewById(R.id.tv_new_customer);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mLlDriveSetting = findViewById(R.id.ll_drive_setting);
        // The cast expects the layout's refresh header to be a ClassicsHeader. It turns off the
        // last-refreshed time display.
        ClassicsHeader header = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        header.setEnableLastTime(false);

        findViewById(R.id.tv_drive_back).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            finish();
        });

        findViewById(R.id.tv_drive_add_person).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // Opens the person-search screen with parameter2 set to 0 and the current appointment
            // code as parameter3.
            ARouter.getInstance().build("/rb/drive/search/person")
                    .withInt("parameter2", 0)
                    .withString("parameter3", mAppointCode)
                    .navigation();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle("试乘人");
        mLiToolBar.setLeftImage(R.drawable.icon_arrow_left);
        mAppointCode = getIntent().getStringExtra("parameter1");
        mType = getIntent().getIntExtra("parameter2", 0);
        mLlDriveSetting.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);

        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mDrivePersonAdapter = new DrivePersonAdapter(this);
        mDrivePersonAdapter.setOnDriveSearchPersonListen(this);
        mSearchRv.setAdapter(mDrivePersonAdapter);

        // No request starts here; the loading indicator is hidden when a getAccompany response
        // arrives, either in setDataList or in the failure callback.
        showLoading();
        mRefreshLayout.setEnableLoadMore(false);
        onRefreshDetails();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getAccompany();
    }

    private void onRefreshDetails() {
        mRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        // The refresh animation finishes right away rather than when the response arrives, and
        // resetNoMoreData clears any earlier no-more-data state.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getAccompany();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.resetNoMoreData();
        });
    }

    /**
     * Null or empty data hides the list and shows the empty view. Otherwise the list is made
     * visible and the adapter gets the new data.
     */
    public void setDataList(List<SearchCustomerBean> data) {
        hideLoading();
        if (CheckUtils.isEmpty(data)) {
            mRefreshLayout.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mRefreshLayout.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);

        mDrivePersonAdapter.setData(data);
    }

    @Override
    public void onDeleteItem(SearchCustomerBean person) {
        // The dialog width comes from the dp_278 dimension resource, converted to pixels.
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        final CustomerDialog deleteDialog = new CustomerDialog(this, R.style.CustomerDialog);
        deleteDialog.initWidthDialog(this, R.layout.cancel_dialog_layout, width);
        TextView confirm = (TextView) deleteDialog.findViewById(R.id.tv_jump_verify);
        TextView textMsg = (TextView) deleteDialog.findViewById(R.id.tv_msg);
        textMsg.setText(getResources().getString(R.string.delete_person_prompt));
        TextView btnBack = (TextView) deleteDialog.findViewById(R.id.tv_back);
        btnBack.setText(getResources().getString(R.string.cancel));
        btnBack.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            deleteDialog.dismiss();
        });
        confirm.setText(getResources().getString(R.string.confirm));
        // Confirm starts the delete request and then dismisses the dialog, without waiting for the
        // result. The back button only dismisses it.
        confirm.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            deleteAccompany(person);
            deleteDialog.dismiss();
        });
        deleteDialog.show();
    }

    private void deleteAccompany(SearchCustomerBean person) {
        // The request combines this screen's appointment code with the customer account id, drive
        // account code and attempt agreement of the chosen person.
        AccompanyReq requestBody = new AccompanyReq();
        requestBody.setAppointCode(mAppointCode);
        requestBody.setCustomerAccountId(person.getCustomerAccountId());
        requestBody.setDriveAccCode(person.getDriveAccCode());
        requestBody.setAttemptAgreement(person.getAttemptAgreement());
        RBDataManager.getSingleton().getAppApi().deleteAccompany(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> data) {
                        hideLoading();
                        // A non-zero code only shows the server message and leaves the list as it
                        // is. Code 0 shows the success text and fetches the list again.
                        if (data.getCode() != 0) {
                            ToastUtil.shortShow(data.getMsg());
                            return;
                        }
                        ToastUtil.shortShow(getResources().getString(R.string.success_back_text));
                        getAccompany();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> data) {
                        hideLoading();
                        ToastUtil.shortShow(data.getMsg());
                    }
                });
    }

    private void getAccompany() {
        if (CheckUtils.isEmpty(mAppointCode)) {
            return;
        }
        RBDataManager.getSingleton().getAppApi().findAccompany(mAppointCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SearchCustomerBean>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchCustomerBean>> data) {
                        // A non-zero code or null data shows the server message, but setDataList
                        // still runs. With null data it switches to the empty view; with a
                        // non-zero code and data it still shows that data.
                        if (data.getCode() != 0 || data.getData() == null) {
                            ToastUtil.shortShow(data.getMsg());
                        }
                        setDataList(data.getData());

                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SearchCustomerBean>> data) {
                        hideLoading();
                        ToastUtil.shortShow(data.getMsg());
                    }
                });
    }

    @Override
    public void finish() {
        // The event is posted before super.finish, so it is sent whichever way the screen is
        // closed through finish, including the back button.
        EventBus.getDefault().post("REFRESH_PAGE" , "RN_EVENT");
        super.finish();
    }
}
