/*
 * Shows the breach-of-contract record for an order and lets the user turn breach tracking on or
 * off with a switch. Data is pushed in from outside through loadData, which fills the views,
 * stores the order code and only then attaches the switch listener. Toggling the switch opens a
 * confirm dialog. Confirming calls saveBreak, which posts the change and asks the host
 * DeliveryDetailsActivity to refresh. Cancelling, or a failed save, puts the switch back without
 * reopening the dialog. A history row opens the breach history screen for the same order code.
 */
package com.prilania.fed.liutopia.db.view.delivery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.OrderDetailsVo;
import com.prilania.fed.liutopia.db.model.entity.res.ViolateATreatyVo;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryDetailsActivity;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CurrentDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 违约信息
 */
@TrackerPageVariable(pageId = "p_workbench_R1dj151wB2")
@NBSInstrumented
public class BreachOfContractFragment extends BaseAppFragment implements View.OnClickListener{

    private TextView mTvBreachOfContractDays;
    private TextView mTvBreachOfContractTimes;
    /**
     * Last value passed to loadData, kept even when it is empty.
     */
    private ViolateATreatyVo mViolateATreatyVo;
    private SwitchCompat mScBreachOfContract;
    private LinearLayout mLlBreachInfo;
    private TextView mTvCreateTime;
    private TextView mTvOrderState;
    private TextView mTvBreachBeginTime;
    private TextView mTvBreachEndTime;
    private TextView mTvBreachOfContractDay;
    private TextView mTvOrganizer;
    private TextView mTvClosePersonnel;
    private TextView mTvFirstSmsTime;
    private TextView mTvSecondSmsTime;
    private RelativeLayout mRlBreachOfContract;
    /**
     * Order code taken from the order details in loadData. It is the key for both saveBreak and
     * the history route, and stays null until loadData receives non-empty inputs.
     */
    private String mOrderCode;


    /**
     * No presenter is used; the save request goes straight to DBDataManager.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_breach_of_contract;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        mTvBreachOfContractDays = mView.findViewById(R.id.tv_breach_of_contract_days);
        mTvBreachOfContractTimes = mView.findViewById(R.id.tv_breach_of_contract_times);
        mScBreachOfContract = mView.findViewById(R.id.sc_breach_of_contract);
        mLlBreachInfo = mView.findViewById(R.id.ll_breach_info);
        mTvCreateTime = mView.findViewById(R.id.tv_create_time);
        mTvOrderState = mView.findViewById(R.id.tv_breach_of_contract_order_state);
        mTvBreachBeginTime = mView.findViewById(R.id.tv_breach_of_contract_begin_time);
        mTvBreachEndTime = mView.findViewById(R.id.tv_breach_of_contract_end_time);
        mTvBreachOfContractDay = mView.findViewById(R.id.tv_breach_of_contract_day);
        mTvOrganizer = mView.findViewById(R.id.tv_organizer);
        mTvClosePersonnel = mView.findViewById(R.id.tv_close_personnel);
        mTvFirstSmsTime = mView.findViewById(R.id.tv_first_sms_time);
        mTvSecondSmsTime = mView.findViewById(R.id.tv_second_sms_time);
        mRlBreachOfContract = mView.findViewById(R.id.rl_breach_of_contract);
        mView.findViewById(R.id.rl_breach_of_contract_history).setOnClickListener(this);
    }

    /**
     * Nothing is fetched here; content arrives only when loadData is called.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Fills every view from the breach record and order details, or returns early leaving the
     * views untouched if CheckUtils reports either argument empty. The details section and switch
     * both follow isOpenBreak.
     */
    public void loadData(ViolateATreatyVo returnVisitRes, OrderDetailsVo orderDetailsVo) {
        mViolateATreatyVo = returnVisitRes;
        if (CheckUtils.isEmpty(mViolateATreatyVo) || CheckUtils.isEmpty(orderDetailsVo)) {
            return;
        }
        mOrderCode = orderDetailsVo.getOrderCode();
        mTvBreachOfContractDays.setText(mViolateATreatyVo.getBreakCountDay());
        mTvBreachOfContractTimes.setText(mViolateATreatyVo.getBreakCount());
        mScBreachOfContract.setChecked(mViolateATreatyVo.isOpenBreak());
        mLlBreachInfo.setVisibility(mViolateATreatyVo.isOpenBreak() ? View.VISIBLE : View.GONE);
        mTvCreateTime.setText(DateUtils.timeStampToDateStr(mViolateATreatyVo.getCreateTimeLong()));
        mTvOrderState.setText(mViolateATreatyVo.getWorkOrderStatusStr());
        mTvBreachBeginTime.setText(DateUtils.timeStampToDateStr(mViolateATreatyVo.getStartTime()));
        mTvBreachEndTime.setText(DateUtils.timeStampToDateStr(mViolateATreatyVo.getEndTime()));
        mTvBreachOfContractDay.setText(mViolateATreatyVo.getBreakDay());
        mTvOrganizer.setText(mViolateATreatyVo.getInitiator());
        mTvClosePersonnel.setText(mViolateATreatyVo.getCloseUnit());
        mTvFirstSmsTime.setText(DateUtils.timeStampToDateStr(mViolateATreatyVo.getSendOneSmsTime()));
        mTvSecondSmsTime.setText(DateUtils.timeStampToDateStr(mViolateATreatyVo.getSendTwoSmsTime()));
        // The history row shows only when the permission type is exactly "show". Any other value,
        // including null, hides it, because the literal is the receiver of equals.
        mRlBreachOfContract.setVisibility("show".equals(mViolateATreatyVo.getBtnPermVo().getPermType()) ? View.VISIBLE : View.GONE);
        // The listener is attached only after the switch has been set from data, so on the first
        // load that programmatic setChecked does not open the dialog.
        initListener();
    }

    private void initListener() {
        // Every user toggle goes through a confirm dialog before anything is saved.
        mScBreachOfContract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(buttonView,isChecked);
                showBreachDialog(isChecked);
            }
        });
    }

    /**
     * flag is the switch's new state. true picks the start-breach prompt and false the end-breach
     * prompt; confirm applies and saves flag, cancel restores !flag.
     */
    private void showBreachDialog(boolean flag) {
        CurrentDialog.showDialog(
                mContext,
                mContext.getResources().getString(R.string.prompt),
                mContext.getResources().getString(flag ? R.string.breach_of_contract_start_prompt : R.string.breach_of_contract_end_prompt),
                mContext.getResources().getString(R.string.confirm),
                new CurrentDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        // The details section changes at once, before the request finishes;
                        // onAmFailed reverses this if the save fails.
                        mLlBreachInfo.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
                        saveBreak(flag);
                    }

                    @Override
                    public void cancel() {
                        // 取消时还原开关状态，暂时移除监听避免再次弹框
                        mScBreachOfContract.setOnCheckedChangeListener(null);
                        // Because flag is the new state, !flag is the state before the tap. For
                        // example, switching on gives flag true, and cancelling sets the switch
                        // back to false.
                        mScBreachOfContract.setChecked(!flag);
                        // Reattached so later toggles prompt again.
                        initListener();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // The order code is passed as "parameter1"; it is null if loadData never received data.
        if (v.getId() == R.id.rl_breach_of_contract_history) {
            ARouter.getInstance().build("/db/breach/contract")
                    .withString("parameter1", mOrderCode)
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Sends the new breach state for mOrderCode. The work runs on an io thread and the result
     * comes back on the main thread, because both callbacks touch views.
     */
    private void saveBreak(boolean flag) {
        showLoading();
        DBDataManager.getSingleton().getAppApi().saveBreak(mOrderCode, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // A response code of 0 is success. Any other code is handled by
                        // onAmFailed, so both failure kinds share one rollback.
                        if (response.getCode() == 0) {
                            hideLoading();
                            ((DeliveryDetailsActivity) getActivity()).onRefreshData();
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        hideLoading();
                        // 保存失败时还原开关与详情显示，暂时移除监听避免再次弹框
                        mScBreachOfContract.setOnCheckedChangeListener(null);
                        mScBreachOfContract.setChecked(!flag);
                        // Undoes the change made in confirm. If the user was turning breach on
                        // (flag true) the section is hidden again, and if turning it off the
                        // section is shown.
                        mLlBreachInfo.setVisibility(flag ? View.GONE : View.VISIBLE);
                        initListener();
                        // Falls back to the no_result string when the server message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }
}
