/*
 * Shows a paged list of drive records for one customer, with pull-to-refresh and load-more driven
 * by the refresh layout, and lets the user filter by date and act on single records. Each list
 * request goes through the presenter with the current page, the arguments read in initData, the
 * search text and the date shown in mTvDriveTime. The presenter replies through setDriveRecordData
 * for page 1, addDriveRecordData for later pages, onErrorDataList on failure and onSuccess after a
 * record action. Adapter callbacks for cancel, modify, finish and stop either call the presenter
 * directly or first ask the user in a dialog.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.aaron.refreshlayout.SmartRefreshLayout;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DriveRecordAdapter;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveRecordContract;
import com.prilania.fed.liutopia.rb.view.drive.presenter.DriveRecordPresenter;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CustomerDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;
import java.util.List;

/**
 * 试驾记录
 */
@NBSInstrumented
public class DriveRecordFragment extends BaseAppFragment<DriveRecordPresenter> implements View.OnClickListener, DriveRecordAdapter.OnDriveRecordListener, DriveRecordContract.View {

    /**
     * Created in initView; setDriveRecordData replaces its rows and addDriveRecordData appends to
     * them.
     */
    private DriveRecordAdapter mDriveRecordAdapter;

    /**
     * One-based page of the latest request: reset to 1 on refresh, raised by one on load-more, and
     * lowered again if that load-more fails.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * True only between a load-more request and its reply, so onErrorDataList knows whether the
     * failed call was a load-more whose page increment must be undone.
     */
    private boolean mLoadingMore;
    /**
     * type, typeCode, mCustomerId and searchParams are filled from the fragment arguments and
     * passed unchanged to every list request; type 0 also hides the date row.
     */
    private int type;
    private int typeCode;
    private String searchParams;
    private String mCustomerId;


    private RecyclerView mRvFollowUpRecord;
    private SmartRefreshLayout mSmartRefreshLayout;

    private TextView mTvNoSearch;
    private TextView mTvDriveTime;
    private RelativeLayout mRlDriveTime;
    /**
     * 选择取消试驾类型对话框
     */
    private SelectCancelDriveTypeDialog mSelectCancelDriveTypeDialog;

    private TimePickerView mTimePickerView;

    /**
     * Listeners read the field when a request is sent, so a new value takes effect on the next
     * refresh or load-more; when arguments exist, initData assigns it from them and replaces any
     * earlier value.
     */
    public void setSearchParams(String searchParams) {
        this.searchParams = searchParams;
    }


    /**
     * The argument keys here must match the ones read back in initData; a missing int argument is
     * read as 0.
     */
    public static DriveRecordFragment newInstance(int type, String customer_id, int typeCode, String searchParams) {
        DriveRecordFragment fragment = new DriveRecordFragment();
        Bundle args = new Bundle();
        args.putInt("parameter1", type);
        args.putInt("parameter2", typeCode);
        args.putString("parameter3", searchParams);
        args.putString("customer_id", customer_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DriveRecordPresenter createPresenter() {
        return new DriveRecordPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_drive_record;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        findView(view);
        mDriveRecordAdapter = new DriveRecordAdapter();
        mDriveRecordAdapter.setOnDriveRecordListener(this);
        // Vertical, non-reversed list.
        mRvFollowUpRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFollowUpRecord.setAdapter(mDriveRecordAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments every field keeps its default, so type is 0 and the date row stays
        // hidden.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("parameter1", 0);
            typeCode = bundle.getInt("parameter2", 0);
            searchParams = bundle.getString("parameter3");
            mCustomerId = bundle.getString("customer_id");
        }
        mRlDriveTime.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        //获取当前时间
        mTvDriveTime.setText(DateUtils.getNowTime());
        // Created once and reused; onCancelDrive only swaps its listener before each show.
        mSelectCancelDriveTypeDialog = SelectCancelDriveTypeDialog.newInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded whenever the user comes back, for example
        // after modifying or finishing a drive elsewhere.
        onRefreshDetails();
        onLoadDetails();
    }

    @Override
    public void setDriveRecordData(List<DriveDetailsRes> driveDetailsResList, boolean isLastPage) {
        // Page-1 reply: stops the refresh spinner and replaces all rows.
        mSmartRefreshLayout.finishRefresh();

        // An empty or null list shows the empty-result text and hides the list; any other list
        // does the reverse.
        mTvNoSearch.setVisibility(CheckUtils.isEmpty(driveDetailsResList) ? View.VISIBLE : View.GONE);
        mRvFollowUpRecord.setVisibility(CheckUtils.isEmpty(driveDetailsResList) ? View.GONE : View.VISIBLE);
        mDriveRecordAdapter.setData(driveDetailsResList);
        // isLastPage from the presenter decides whether further load-more gestures are allowed.
        if (isLastPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void addDriveRecordData(List<DriveDetailsRes> driveDetailsResList, boolean isLastPage) {
        // Load-more reply: clears the flag first so a later error is not treated as a failed
        // load-more.
        mLoadingMore = false;
        mDriveRecordAdapter.addData(driveDetailsResList);
        if (isLastPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onErrorDataList(String message) {
        hideLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Example: load-more raised mPageNo from 2 to 3 and failed, so it drops back to 2 and the
        // next load-more asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPageNo--;
        }
        if (!CheckUtils.isEmpty(message)) {
            ToastUtil.shortShow(message);
        }
    }

    /**
     * 操作成功回调，刷新列表
     */
    @Override
    public void onSuccess() {
        // Called after a record action; the list is reloaded from page 1 to show the changed
        // record.
        hideLoading();
        onRefreshDetails();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showErrorView() {

    }

    private void findView(View view) {
        mRvFollowUpRecord = view.findViewById(R.id.rv_follow_up_record);
        mSmartRefreshLayout = view.findViewById(R.id.fragment_material_library_refreshLayout);
        mTvNoSearch = view.findViewById(R.id.tv_no_search);
        mRlDriveTime = view.findViewById(R.id.rl_drive_time);
        mTvDriveTime = view.findViewById(R.id.tv_drive_time);

        // Both the date text and its icon open the same date picker.
        view.findViewById(R.id.tv_drive_time).setOnClickListener(this);
        view.findViewById(R.id.iv_drive_time).setOnClickListener(this);
    }


    private void onRefreshDetails() {
        // Starts a refresh; the refresh listener set just below is what resets the paging state
        // and sends the page-1 request.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNo = 1;
            mLoadingMore = false;
            // The date filter is read from the visible text at request time, so whatever the
            // picker last wrote is what the presenter receives.
            mPresenter.requestDriveRecordData(mPageNo, mPageSize, mCustomerId, type, mTvDriveTime.getText().toString(), typeCode, searchParams);
            // Clears an earlier "no more data" state so load-more works again after a fresh first
            // page.
            mSmartRefreshLayout.resetNoMoreData();
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; onErrorDataList undoes this if the request
            // fails.
            mPageNo++;
            mLoadingMore = true;
            mPresenter.requestDriveRecordData(mPageNo, mPageSize, mCustomerId, type, mTvDriveTime.getText().toString(), typeCode, searchParams);
        });
    }


    /**
     * 选择日期
     */
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // The picker only allows dates from 1 Jan 1990 through 30 Dec 2032 and starts on today.
        startDate.set(1990, Calendar.JANUARY, 1);
        endDate.set(2032, Calendar.DECEMBER, 30);

        // On confirm the chosen date is written as yyyy-MM-dd into the date text and the list is
        // refreshed from page 1 with it.
        mTimePickerView = new TimePickerBuilder(getContext(), (date, v) -> {
            mTvDriveTime.setText(com.prilania.fed.base.view.utils.DateUtils.getDateStr(date, "yyyy-MM-dd"));
            onRefreshDetails();
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    v.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        // The custom layout supplies its own buttons, so confirm must call
                        // returnData to deliver the date to the listener above.
                        mTimePickerView.returnData();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        mTimePickerView.dismiss();
                    });
                })

                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.8F)
                .isDialog(false)
                .setTextXOffset(50, 0,
                        -50, 0, 0, 0)
                .build();

        mTimePickerView.show();
    }

    public void operationDialog(DriveDetailsRes driveListRes) {
        // Dialog width comes from a dimension resource.
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        CustomerDialog dialog = new CustomerDialog(getContext(), R.style.CustomerDialog);
        dialog.initWidthDialog(getContext(), R.layout.cancel_dialog_layout, width);
        TextView tvJumpVerify = dialog.findViewById(R.id.tv_jump_verify);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        tvMsg.setText("是否结束试驾模式?");

        // 取消
        TextView tvBack = dialog.findViewById(R.id.tv_back);
        tvBack.setText(getContext().getResources().getString(R.string.cancel));
        tvBack.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            dialog.dismiss();
        });
        // 确定
        tvJumpVerify.setText("确定");
        tvJumpVerify.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // Only the confirm button stops the drive; cancel just closes the dialog.
            mPresenter.stopDrive(driveListRes);
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Both ids open the date picker; any other id does nothing beyond tracking.
        int id = view.getId();
        if (id == R.id.tv_drive_time) {
            // 选择时间
            selectTime();
        } else if (id == R.id.iv_drive_time) {
            selectTime();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCancelDrive(DriveDetailsRes driveListRes) {
        // The listener is replaced on each call so it always captures the record whose cancel was
        // tapped.
        mSelectCancelDriveTypeDialog.setOnSelectCancelDriveTypeListener(new SelectCancelDriveTypeDialog.OnSelectCancelDriveTypeListener() {
            @Override
            public void onSelectCancelDriveType(String value) {
                // Loading stays visible until the presenter answers with onSuccess or
                // onErrorDataList, both of which hide it.
                showLoading();
                //请求接口
                mPresenter.cancelDrive(value, driveListRes);
                mSelectCancelDriveTypeDialog.dismiss();
            }
        });
        // Shown with an empty tag on the activity's fragment manager.
        mSelectCancelDriveTypeDialog.show(getActivity().getSupportFragmentManager(), "");

    }

    @Override
    public void onModifyDrive(DriveDetailsRes driveListRes) {
        // Modify and finish go straight to the presenter with no confirmation.
        mPresenter.modifyDrive(driveListRes);
    }

    @Override
    public void onFinishDrive(DriveDetailsRes driveListRes) {
        mPresenter.finishDrive(driveListRes);
    }

    @Override
    public void onStopDrive(DriveDetailsRes driveListRes) {
        // 结束试驾
        operationDialog(driveListRes);
    }
}
