/*
 * Shows the appointment records for one bill code in three panels (first, trans and real) and lets
 * the user open detail or create screens or cancel a record. The bill code arrives through the
 * fragment arguments, and initData reads it and starts getDataList. getDataList fetches the latest
 * appointments off the main thread and hands a successful result to setDataList, which stores it
 * in mReservationRes and toggles each panel's off/on layout. Cancel clicks go through
 * cancelAppoint, which picks a record from mReservationRes, posts the cancel request and then
 * reloads through getDataList. All other clicks only navigate through ARouter, passing the bill
 * code along.
 */
package com.prilania.fed.liutopia.db.view.delivery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.CancelAppointReq;
import com.prilania.fed.liutopia.db.model.entity.res.ReservationRes;
import com.prilania.fed.liutopia.db.utils.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class ReservationRecordFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Read from the "parameter1" argument in initData and sent with the load request, the cancel
     * request and every router navigation; it stays null when the fragment has no arguments.
     */
    private String mBillCode;
    private RelativeLayout mPreliminaryAppointmentOff;
    private RelativeLayout mPreliminaryAppointmentOn;
    private RelativeLayout mRealAppointmentOff;
    private RelativeLayout mRealAppointmentOn;
    private TextView mTvCreatePreliminaryAppointment;
    private TextView mTvCreateRealAppointment;
    private TextView mTvCreateTime;
    private TextView mTvCurrentDeliveryTime;
    private TextView mTvCurrentState;
    private TextView mTvDeliveryDelayWarning;
    private TextView mTvPreliminaryAppointmentTime;
    private TextView mTvRemark;
    private TextView mTvRealCreateTime;
    private TextView mTvRealCurrentDeliveryTime;
    private TextView mTvRealCurrentState;
    private TextView mTvRealAppointmentTime;
    private TextView mTvRealDeliveryDelayWarning;
    private TextView mTvRealRemark;
    private TextView mTvPreLiminaryAppointmentCancel;
    private TextView mTvRealAppointmentCancel;
    /**
     * Set only by setDataList after a successful load; cancelAppoint reads it to decide which
     * record's appoint define goes into the request.
     */
    private ReservationRes mReservationRes;
    private TextView mTvDeliveryParkingSpace;
    private RelativeLayout mTransAppointmentOff;
    private RelativeLayout mTransAppointmentOn;
    private TextView mTvTransCreateTime;
    private TextView mTvTransCurrentState;
    private TextView mTvTransCurrentDeliveryTime;
    private TextView mTvNotificationShipmentTime;
    private TextView mTvTransDeliveryDelayWarning;
    private TextView mTvTransRemark;
    private TextView mTvTransAppointmentCancel;
    private TextView mTvCreateTransAppointment;

    /**
     * The bill code is stored under the key "parameter1", the same key initData reads back, so the
     * two strings must stay in step.
     */
    public static ReservationRecordFragment newInstance(String billCode) {
        ReservationRecordFragment fragment = new ReservationRecordFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", billCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No presenter is created; both network calls are made directly from this fragment.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_record_reservation;
    }

    /**
     * Views are looked up through the base class's mView field rather than the view parameter, so
     * each id must exist in fragment_record_reservation.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mPreliminaryAppointmentOff = (RelativeLayout) mView.findViewById(R.id.preliminary_appointment_off);
        mPreliminaryAppointmentOn = (RelativeLayout) mView.findViewById(R.id.preliminary_appointment_on);
        mTvCreateTime = (TextView) mView.findViewById(R.id.tv_create_time);
        mTvCurrentState = (TextView) mView.findViewById(R.id.tv_current_state);
        mTvCurrentDeliveryTime = (TextView) mView.findViewById(R.id.tv_current_delivery_time);
        mTvPreliminaryAppointmentTime = (TextView) mView.findViewById(R.id.tv_preliminary_appointment_time);
        mTvNotificationShipmentTime = (TextView) mView.findViewById(R.id.tv_trans_notification_shipment_time);
        mTvDeliveryDelayWarning = (TextView) mView.findViewById(R.id.tv_delivery_delay_warning);
        mTvRemark = (TextView) mView.findViewById(R.id.tv_remark);
        mRealAppointmentOff = (RelativeLayout) mView.findViewById(R.id.real_appointment_off);
        mRealAppointmentOn = (RelativeLayout) mView.findViewById(R.id.real_appointment_on);
        mTvRealCreateTime = (TextView) mView.findViewById(R.id.tv_real_create_time);
        mTvRealCurrentState = (TextView) mView.findViewById(R.id.tv_real_current_state);
        mTvRealCurrentDeliveryTime = (TextView) mView.findViewById(R.id.tv_real_current_delivery_time);
        mTvRealAppointmentTime = (TextView) mView.findViewById(R.id.tv_real_preliminary_appointment_time);
        mTvRealDeliveryDelayWarning = (TextView) mView.findViewById(R.id.tv_real_delivery_delay_warning);
        mTvRealRemark = (TextView) mView.findViewById(R.id.tv_real_remark);
        mTvPreLiminaryAppointmentCancel = (TextView) mView.findViewById(R.id.tv_preliminary_appointment_cancel);
        mTvRealAppointmentCancel = (TextView) mView.findViewById(R.id.tv_real_appointment_cancel);
        mTvDeliveryParkingSpace = (TextView) mView.findViewById(R.id.tv_delivery_parking_space);
        mTransAppointmentOff = (RelativeLayout) mView.findViewById(R.id.trans_appointment_off);
        mTransAppointmentOn = (RelativeLayout) mView.findViewById(R.id.trans_appointment_on);
        mTvTransCreateTime = (TextView) mView.findViewById(R.id.tv_trans_create_time);
        mTvTransCurrentState = (TextView) mView.findViewById(R.id.tv_trans_current_state);
        mTvTransCurrentDeliveryTime = (TextView) mView.findViewById(R.id.tv_trans_current_delivery_time);
        mTvTransDeliveryDelayWarning = (TextView) mView.findViewById(R.id.tv_trans_delivery_delay_warning);
        mTvTransRemark = (TextView) mView.findViewById(R.id.tv_trans_remark);
        mTvTransAppointmentCancel = (TextView) mView.findViewById(R.id.tv_trans_appointment_cancel);

        mTvCreateRealAppointment = (TextView) mView.findViewById(R.id.tv_create_real_appointment);
        mTvCreatePreliminaryAppointment = (TextView) mView.findViewById(R.id.tv_create_preliminary_appointment);
        mTvCreateTransAppointment = (TextView) mView.findViewById(R.id.tv_create_trans_appointment);
        // All twelve clickable views share this fragment as listener, and onClick tells them apart
        // by view id.
        mTvPreLiminaryAppointmentCancel.setOnClickListener(this);
        mTvRealAppointmentCancel.setOnClickListener(this);
        mTvTransAppointmentCancel.setOnClickListener(this);
        mTvCreateRealAppointment.setOnClickListener(this);
        mTvCreatePreliminaryAppointment.setOnClickListener(this);
        mTvCreateTransAppointment.setOnClickListener(this);
        mView.findViewById(R.id.ll_preliminary_appointment_off).setOnClickListener(this);
        mView.findViewById(R.id.ll_preliminary_appointment_on).setOnClickListener(this);
        mView.findViewById(R.id.ll_real_appointment_off).setOnClickListener(this);
        mView.findViewById(R.id.ll_real_appointment_on).setOnClickListener(this);
        mView.findViewById(R.id.ll_trans_appointment_off).setOnClickListener(this);
        mView.findViewById(R.id.ll_trans_appointment_on).setOnClickListener(this);
    }

    /**
     * The bill code must be read before getDataList runs, because the request is built from
     * mBillCode.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBillCode = arguments.getString("parameter1");
        }
        // The fetch starts even when no arguments were given, in which case a null bill code is
        // sent.
        getDataList();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Each of the three sections follows one pattern: with no record the "off" layout is shown and
     * its create button appears only when isCanSubmitAppoint is true; with a record the "on"
     * layout is filled and its cancel button depends on that same flag.
     */
    private void setDataList(ReservationRes reservationRes) {
        mReservationRes = reservationRes;
        ReservationRes.BillAppoint firstAppoint = mReservationRes.getFirstAppoint();
        if (firstAppoint == null) {
            mPreliminaryAppointmentOff.setVisibility(View.VISIBLE);
            mPreliminaryAppointmentOn.setVisibility(View.GONE);
            mTvCreatePreliminaryAppointment.setVisibility(mReservationRes.isCanSubmitAppoint() ? View.VISIBLE : View.GONE);
        } else {
            // The same first record is read again here; it is the value checked just above.
            ReservationRes.BillAppoint firstAppoint1 = mReservationRes.getFirstAppoint();
            mPreliminaryAppointmentOff.setVisibility(View.GONE);
            mPreliminaryAppointmentOn.setVisibility(View.VISIBLE);
            mTvCreateTime.setText(firstAppoint1.getCreateTime());
            // The state text is only written when the state enum is present, so otherwise the
            // TextView keeps whatever text it had before.
            if (!CheckUtils.isEmpty(firstAppoint1.getAppointStateEnum())) {
                mTvCurrentState.setText(firstAppoint1.getAppointStateEnum().getMessage());
            }
            mTvCurrentDeliveryTime.setText(firstAppoint1.getPlanArriveTime());
            // Both custom timestamps are formatted as yyyy-MM-dd and joined with "至", giving text
            // such as "start至end" with each side a plain date.
            mTvPreliminaryAppointmentTime.setText(DateUtils.timestampStrToFormatDate("yyyy-MM-dd", firstAppoint1.getAppointCustomStartTimeStamp()) + "至" + DateUtils
                    .timestampStrToFormatDate("yyyy-MM-dd", firstAppoint1.getAppointCustomEndTimeStamp()));
            // Because of how the ternary binds, an empty warning shows plain "0" without the "天"
            // suffix, while a value of "3" shows "3天".
            mTvDeliveryDelayWarning.setText((CheckUtils.isEmpty(firstAppoint1.getDelayWarning()) ? "0" : firstAppoint1.getDelayWarning() + "天"));
            mTvRemark.setText(firstAppoint1.getRemark());
            mTvPreLiminaryAppointmentCancel.setVisibility(mReservationRes.isCanSubmitAppoint() ? View.VISIBLE : View.GONE);
        }
        // When both the trans and first records are null, neither trans layout is touched, so the
        // layout's default visibility stays in effect; the trans create button is offered only
        // once a first record exists.
        if (mReservationRes.getTransAppoint() == null) {
            if (mReservationRes.getFirstAppoint() != null) {
                mTransAppointmentOff.setVisibility(View.VISIBLE);
                mTransAppointmentOn.setVisibility(View.GONE);
                mTvCreateTransAppointment.setVisibility(mReservationRes.isCanSubmitAppoint() ? View.VISIBLE : View.GONE);
            }
        } else {
            ReservationRes.BillAppoint transAppoint = mReservationRes.getTransAppoint();
            mTransAppointmentOff.setVisibility(View.GONE);
            mTransAppointmentOn.setVisibility(View.VISIBLE);
            mTvTransCreateTime.setText(transAppoint.getCreateTime());
            if (!CheckUtils.isEmpty(transAppoint.getAppointStateEnum())) {
                mTvTransCurrentState.setText(transAppoint.getAppointStateEnum().getMessage());
            }
            mTvTransCurrentDeliveryTime.setText(transAppoint.getPlanArriveTime());
            // Unlike the first section, the appointment time here is the server's preformatted
            // string and is not built from timestamps.
            mTvNotificationShipmentTime.setText(transAppoint.getAppointTimeStr());
            mTvTransDeliveryDelayWarning.setText((CheckUtils.isEmpty(transAppoint.getDelayWarning()) ? "0" : transAppoint.getDelayWarning() + "天"));
            mTvTransRemark.setText(transAppoint.getRemark());
            mTvTransAppointmentCancel.setVisibility(mReservationRes.isCanSubmitAppoint() ? View.VISIBLE : View.GONE);
        }
        // The real section is handled independently of the other two, so its create button can
        // show whether or not a first record exists.
        if (mReservationRes.getRealAppoint() == null) {
            mRealAppointmentOff.setVisibility(View.VISIBLE);
            mRealAppointmentOn.setVisibility(View.GONE);
            mTvCreateRealAppointment.setVisibility(mReservationRes.isCanSubmitAppoint() ? View.VISIBLE : View.GONE);
        } else {
            ReservationRes.BillAppoint realAppoint = mReservationRes.getRealAppoint();
            mRealAppointmentOff.setVisibility(View.GONE);
            mRealAppointmentOn.setVisibility(View.VISIBLE);
            mTvRealCreateTime.setText(realAppoint.getCreateTime());
            if (!CheckUtils.isEmpty(realAppoint.getAppointStateEnum())) {
                mTvRealCurrentState.setText(realAppoint.getAppointStateEnum().getMessage());
            }
            mTvRealCurrentDeliveryTime.setText(realAppoint.getPlanArriveTime());
            mTvRealAppointmentTime.setText(realAppoint.getAppointTimeStr());
            // The delay-warning field in this section shows the PDI state message, or "--" when
            // that enum is empty.
            mTvRealDeliveryDelayWarning.setText((CheckUtils.isEmpty(realAppoint.getpDIStateEnum()) ? "--" : realAppoint.getpDIStateEnum().getMessage()));
            mTvDeliveryParkingSpace.setText(realAppoint.getParkCode());
            mTvRealRemark.setText(realAppoint.getRemark());
            mTvRealAppointmentCancel.setVisibility(mReservationRes.isCanSubmitAppoint() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The request runs on the io scheduler and the callbacks run on the main thread, which
     * setDataList needs because it changes views.
     */
    private void getDataList() {
        DBDataManager.getSingleton()
                .getAppApi()
                .getTheLatestAppoint(mBillCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<ReservationRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ReservationRes> response) {
                        // Only code 0 counts as success; any other code is handed to onAmFailed,
                        // so it is handled the same way as a transport failure.
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                        } else {
                            // This path does not call hideLoading; when the reload comes from a
                            // cancel, the cancel callback has already hidden the loading before
                            // calling getDataList.
                            setDataList(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ReservationRes> response) {
                        // The server message is shown when present, and the fixed fallback text
                        // otherwise.
                        hideLoading();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "没有搜索到结果" : response.getMsg());
                    }
                });
    }

    /**
     * The type selects a record: 0 is the real record, 1 the first record, and any other value
     * (onClick passes 2) the trans record.
     */
    private void cancelAppoint(int type) {
        CancelAppointReq req = new CancelAppointReq();
        if (type == 0) {
            // If the chosen record is empty the method returns without sending anything.
            if (CheckUtils.isEmpty(mReservationRes.getRealAppoint())) {
                return;
            }
            req.setAppointDefine(mReservationRes.getRealAppoint().getAppointDefineEnum());
        } else if (type == 1) {
            if (CheckUtils.isEmpty(mReservationRes.getFirstAppoint())) {
                return;
            }
            req.setAppointDefine(mReservationRes.getFirstAppoint().getAppointDefineEnum());
        } else {
            if (CheckUtils.isEmpty(mReservationRes.getTransAppoint())) {
                return;
            }
            req.setAppointDefine(mReservationRes.getTransAppoint().getAppointDefineEnum());
        }
        // The request carries the bill code and the appoint define enum of the chosen record, so
        // the server can tell which of the three records to cancel.
        req.setBillCode(mBillCode);
        DBDataManager.getSingleton()
                .getAppApi()
                .cancelAppoint(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                        } else {
                            // After a successful cancel the loading is hidden and the whole record
                            // set is fetched again, so the panels are redrawn from fresh server
                            // data.
                            hideLoading();
                            getDataList();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // Failure handling matches getDataList, including the same fallback toast
                        // text.
                        hideLoading();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "没有搜索到结果" : response.getMsg());
                    }
                });
    }

    /**
     * The handler body sits between the instrumentation enter and exit calls, and the click is
     * also reported to the auto-track helper before dispatch.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        // Tapping the first or the trans container, in either state, opens the same detail
        // component with type "0"; the real containers below use type "1".
        if (id == R.id.ll_preliminary_appointment_off || id == R.id.ll_preliminary_appointment_on
                || id == R.id.ll_trans_appointment_off || id == R.id.ll_trans_appointment_on) {
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "SubscribeRecordDetail")
                    .withString("type", "0")
                    .withString("billCode", mBillCode)
                    .navigation();
        } else if (id == R.id.ll_real_appointment_off || id == R.id.ll_real_appointment_on) {
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "SubscribeRecordDetail")
                    .withString("type", "1")
                    .withString("billCode", mBillCode)
                    .navigation();
        } else if (id == R.id.tv_create_preliminary_appointment || id == R.id.tv_create_trans_appointment) {
            // The create buttons for the first and the trans sections both open the same
            // component, so the two are not told apart here.
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "SubscribeCreateInitial")
                    .withString("billCode", mBillCode)
                    .navigation();
        } else if (id == R.id.tv_create_real_appointment) {
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "SubscribeCreatePractical")
                    .withString("billCode", mBillCode)
                    .navigation();
        } else if (id == R.id.tv_real_appointment_cancel) {
            // The loading shown here is hidden in the cancel request's callbacks.
            showLoading();
            cancelAppoint(0);
        } else if (id == R.id.tv_preliminary_appointment_cancel) {
            showLoading();
            cancelAppoint(1);
        } else if (id == R.id.tv_trans_appointment_cancel) {
            showLoading();
            cancelAppoint(2);
        }
        // Pairs with the enter call at the start of the method and runs after every branch.
        NBSActionInstrumentation.onClickEventExit();
    }
}
