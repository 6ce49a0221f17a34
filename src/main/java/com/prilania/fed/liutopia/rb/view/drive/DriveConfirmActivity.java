/*
 * Confirmation form shown before a test drive starts. It reads a drive record and a vehicle
 * identity from the intent, then shows the customer's name and phone and the VIN text and plate.
 * The save button asks the presenter to confirm the start with the VIN. The presenter answers
 * through the contract callbacks: showError shows a toast, showSuccess posts a refresh event and
 * closes, and showCarNo updates the plate. If either extra is missing, the screen closes at once.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.VinCodeRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveConfirmContract;
import com.prilania.fed.liutopia.rb.view.drive.presenter.DriveConfirmPresenter;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;

import org.simple.eventbus.EventBus;

/**
 * 试驾确认表单
 */
@Route(path = "/rb/drive/confirm/activity")
@NBSInstrumented
public class DriveConfirmActivity extends RbBaseActivity<DriveConfirmPresenter> implements
        DriveConfirmContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Both objects are set once in initData from the intent and are required; the screen finishes
     * if either is absent.
     */
    private DriveDetailsRes mDriveDetailsRes;
    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private TextView mTvCarNo;
    private TextView mTvVinNo;
    private VinCodeRes mVinCodeRes;

    @Override
    protected DriveConfirmPresenter createPresenter() {
        return new DriveConfirmPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_confirm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvUserPhone = findViewById(R.id.tv_user_phone);
        mTvCarNo = findViewById(R.id.tv_car_no);
        mTvVinNo = findViewById(R.id.tv_vin_no);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading indicator covers only the synchronous intent reads and field filling, and is
        // hidden before the listener is attached.
        showLoading();
        mDriveDetailsRes = (DriveDetailsRes) getIntent().getSerializableExtra("parameter1");
        mVinCodeRes = (VinCodeRes) getIntent().getSerializableExtra("parameter2");
        mLiToolBar.setTitle(R.string.drive_confirm_title);
        // If either extra is missing, finish() is requested and the text fields stay unfilled.
        if (CheckUtils.isEmpty(mDriveDetailsRes) || CheckUtils.isEmpty(mVinCodeRes)) {
            finish();
        } else {
            if (!CheckUtils.isEmpty(mVinCodeRes)) {
                mTvUserName.setText(mDriveDetailsRes.getCustomerName());
                mTvUserPhone.setText(mDriveDetailsRes.getCustomerPhone());
                mTvVinNo.setText(mVinCodeRes.getVinText());
                mTvCarNo.setText(mVinCodeRes.getCarPlateNo());
            }
        }
        hideLoading();
        // The listener is attached even after finish(), and it calls the presenter only when the
        // VIN result is present.
        findViewById(R.id.ll_drive_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (!CheckUtils.isEmpty(mVinCodeRes)) {
                    mPresenter.confirmBegin(mDriveDetailsRes, mVinCodeRes.getVin());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showSuccess() {
        hideLoading();
        // Posts "REFRESH_PAGE" under the tag "RN_EVENT" so subscribers registered for that tag can
        // reload, then closes this screen.
        EventBus.getDefault().post("REFRESH_PAGE", "RN_EVENT");
        finish();
    }

    @Override
    public void showCarNo(VinCodeRes vinCodeRes) {
        hideLoading();
        // Replaces only the plate text; the VIN and customer fields keep what initData set.
        mTvCarNo.setText(vinCodeRes.getCarPlateNo());
    }

    private VinCodeRes getVinCodeRes(String json) {
        // Parses a JSON string into VinCodeRes with Gson through the tracing wrapper; any
        // exception, such as malformed JSON, yields null.
        Type type = new TypeToken<VinCodeRes>() {
        }.getType();
        Gson gson = null;
        try {
            gson = new GsonBuilder().create();
            return (VinCodeRes) NBSGsonInstrumentation.fromJson(gson, json, type);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lifecycle overrides only wrap the superclass calls with tracing hooks, starting the
        // trace before super.onCreate runs.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
