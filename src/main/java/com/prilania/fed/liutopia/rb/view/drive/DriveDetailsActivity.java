/*
 * Shows and edits one test-drive appointment, identified by the code read from the "parameter1"
 * intent extra. Loading goes through the presenter, which calls back methods such as
 * setDetailsData, setError and setIsRefresh to fill customer info, the time window, accompanying
 * persons, the paper or electronic protocol section and the temporary vehicle authorization. Taps
 * arrive through onClick and the adapter and dialog listener callbacks, which mostly forward to
 * presenter actions. Photo picking leaves for another screen, and onActivityResult sends the
 * chosen file to the matching presenter upload by request code. The shared isRefresh flag decides
 * whether onResume reloads the details; picking flows clear it so the return trip skips that
 * reload.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.LiBaseConst;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.RBFileUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedPlateRes;
import com.prilania.fed.liutopia.rb.model.entity.res.DriveCardBean;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.customer.widget.LabelWidget;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DriveElectionProtocolAdapter;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DrivePicAdapter;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DriveProtocolAdapter;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveDetailsContract;
import com.prilania.fed.liutopia.rb.view.drive.dialog.AuthorizedWidgetDialog;
import com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveActiveStatusDialog;
import com.prilania.fed.liutopia.rb.view.drive.dialog.SelectDriveStatusDialog;
import com.prilania.fed.liutopia.rb.view.drive.dialog.SelectNOAStatusDialog;
import com.prilania.fed.liutopia.rb.view.drive.dialog.UntieWidgetDialog;
import com.prilania.fed.liutopia.rb.view.drive.presenter.DriveDetailsPresenter;
import com.prilania.fed.liutopia.rb.view.tools.ChoosePicActivity;
import com.prilania.fed.react.bean.AppointContractInfoTo;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.react.bean.ImageBean;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LoadingPop;
import com.prilania.fed.sdk.ui.dialog.MessageWidgetDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 试驾详情页
 *
 * @ClassName: DriveDetailsActivity
 * @Description: 试驾详情页
 */
@Route(path = "/rb/drive/details/activity")
@NBSInstrumented
public class DriveDetailsActivity extends RbBaseActivity<DriveDetailsPresenter> implements View.OnClickListener, RbBaseActivity.OnToolClickListener, SelectCancelDriveTypeDialog.OnSelectCancelDriveTypeListener, DriveElectionProtocolAdapter.OnDriveElectionProtocolClick, DrivePicAdapter.OnAddImages, DriveProtocolAdapter.OnDriveProtocolClick, DriveDetailsContract.View, AuthorizedWidgetDialog.OnSelectPlateBegin, SelectDriveActiveStatusDialog.OnSelectDriveActiveStatusListener, SelectDriveStatusDialog.OnSelectDriveStatusListener, SelectNOAStatusDialog.OnSelectNOAStatusListener, UntieWidgetDialog.OnUniteDriveClick {

    /**
     * Filled in by the tracing instrumentation; no method of this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Appointment code passed to every getDetailsData call, so each reload fetches the same
     * appointment.
     */
    private String mAppointCode;

    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAvatar;
    private LabelWidget mComPanyLabelWidget;
    private LabelWidget mCustomizeLabelWidget;

    private TextView mTvDriveDetailsName;
    private TextView mTvDriveDetailsTime;
    private TextView mTvDrivesVehicle;
    private TextView mTvDriveDetailsReserve;

    private LinearLayout mLlDriveSetting;
    private TextView mTvDriveDetailsPerson;
    private RelativeLayout mRlDriveDetailsPerson;
    private TextView mTvDriveDetailsAuthorized;
    private LinearLayout mLlDriveAuthorized;
    private TextView mTvDriveAuthorizedName;


    private RecyclerView mRvDriveProtocol;
    private RecyclerView mRvElectionDriveProtocol;
    private DriveProtocolAdapter mDriveProtocolAdapter;
    private DriveElectionProtocolAdapter mDriveElectionProtocolAdapter;
    /**
     * Accompanying persons from the latest details response; the same list instance is handed to
     * both the paper and the electronic protocol adapters.
     */
    private List<SearchCustomerBean> mProtocolBeans;
    private RecyclerView mRvDrivePic;
    private DrivePicAdapter mDrivePicAdapter;
    private RelativeLayout mRlDriveDetailsAuthorized;
    private TextView mTvDriveModify;
    private RelativeLayout mRlDriveDetailsProtocol;
    private TextView mTvDriveDetailsProtocol;
    private LinearLayout mLayoutPaperDrive;
    private LinearLayout mLayoutElectionDrive;
    private RelativeLayout mRlPaperDrive;
    private RelativeLayout mRlElectionDrive;


    private ImageView mIvDrivePositivePic;
    private ImageView mIvDrivePositiveDelete;
    private ImageView mIvDriveDeputyPic;
    private ImageView mIvDriveDeputyDelete;

    private RelativeLayout mRlDriveActive;
    private TextView mTvDriveActive;

    private RelativeLayout mRlNoaExperience;
    private TextView mTvNoaExperience;

    private RelativeLayout mRlSignContract;
    private TextView mTvSignContract;

    /**
     * The four dialogs below are built once in initData and shown again on each tap, so their
     * listeners are set only once.
     */
    private SelectCancelDriveTypeDialog mSelectCancelDriveTypeDialog;
    /**
     * Rebuilt on every details load because it is created with that response's store code.
     */
    private AuthorizedWidgetDialog mAuthorizedWidgetDialog;
    /**
     * Also rebuilt on every details load, so showUniteDialog needs at least one setDetailsData
     * call first.
     */
    private UntieWidgetDialog mUntieWidgetDialog;
    /**
     * Created lazily on the first showAuthorizedDialog and reused after that.
     */
    private MessageWidgetDialog mMessageWidgetDialog;

    private SelectDriveStatusDialog mSelectDriveStatusDialog;
    private SelectDriveActiveStatusDialog mSelectDriveActiveStatusDialog;
    private SelectNOAStatusDialog mSelectNOAStatusDialog;
    /**
     * Either "1" or "0" from the server in setElectionView, or the raw value chosen in the NOA
     * dialog; it is passed to checkElectionNoa when signing and is null until one of those runs.
     */
    private String mNoaStatus;
    /**
     * Bottom popup shown during photo uploads and signing, separate from the base showLoading
     * indicator; each presenter success or error callback dismisses it.
     */
    private LoadingPop mLoadingPop;
    /**
     * Index of the accompanying person whose photo is being picked; onSelectPic sets it, while
     * onAddImages leaves the previous value, which upLoadPic then receives.
     */
    private int mPicIndex = 0;
    /**
     * Starts true so the first onResume loads the details.
     */
    private boolean isRefresh = true;

    @Override
    protected DriveDetailsPresenter createPresenter() {
        return new DriveDetailsPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is inherited from the base activity and must be bound before initData
        // configures it.
        mLiToolBar = findViewById(R.id.tool_bar);

        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvAvatar = findViewById(R.id.tv_avatar);
        mComPanyLabelWidget = findViewById(R.id.company_label_widget);
        mCustomizeLabelWidget = findViewById(R.id.customize_label_widget);


        mTvDriveDetailsName = findViewById(R.id.tv_drive_details_name);
        mTvDriveDetailsTime = findViewById(R.id.tv_drive_details_time);
        mTvDrivesVehicle = findViewById(R.id.tv_drive_details_vehicle);
        mTvDriveDetailsReserve = findViewById(R.id.tv_drive_details_reserve);

        mLlDriveSetting = findViewById(R.id.ll_drive_setting);
        mTvDriveDetailsPerson = findViewById(R.id.tv_drive_details_person);
        mRlDriveDetailsPerson = findViewById(R.id.rl_drive_details_person);
        mTvDriveDetailsAuthorized = findViewById(R.id.tv_drive_details_authorized);
        mLlDriveAuthorized = findViewById(R.id.ll_drive_authorized);
        mTvDriveAuthorizedName = findViewById(R.id.tv_drive_authorized_name);

        mRvDriveProtocol = findViewById(R.id.rv_drive_protocol);
        mRvElectionDriveProtocol = findViewById(R.id.rv_election_drive_protocol);
        mRvDrivePic = findViewById(R.id.rv_drive_pic);
        mRlDriveDetailsAuthorized = findViewById(R.id.rl_drive_details_authorized);
        mTvDriveModify = findViewById(R.id.tv_drive_modify);
        mRlDriveDetailsProtocol = findViewById(R.id.rl_drive_details_protocol);
        mTvDriveDetailsProtocol = findViewById(R.id.tv_drive_details_protocol);
        mLayoutPaperDrive = findViewById(R.id.layout_paper_drive);
        mLayoutElectionDrive = findViewById(R.id.layout_election_drive);
        mRlPaperDrive = findViewById(R.id.rl_paper_drive);
        mRlElectionDrive = findViewById(R.id.rl_election_drive);

        mTvDriveActive = findViewById(R.id.tv_drive_active);
        mTvNoaExperience = findViewById(R.id.tv_noa_experience);
        mIvDrivePositivePic = findViewById(R.id.iv_drive_positive_pic);
        mIvDrivePositiveDelete = findViewById(R.id.iv_drive_positive_delete);
        mIvDriveDeputyPic = findViewById(R.id.iv_drive_deputy_pic);
        mIvDriveDeputyDelete = findViewById(R.id.iv_drive_deputy_delete);
        mRlDriveActive = findViewById(R.id.rl_drive_active);

        mRlNoaExperience = findViewById(R.id.rl_noa_experience);
        mRlSignContract = findViewById(R.id.rl_sign_contract);
        mTvSignContract = findViewById(R.id.tv_sign_contract);

        // These views only need click handling, so no field keeps them.
        findViewById(R.id.tv_drive_finish).setOnClickListener(this);
        findViewById(R.id.tv_drive_cancel).setOnClickListener(this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.iv_phone).setOnClickListener(this);
        findViewById(R.id.tv_drive_authorized_mine).setOnClickListener(this);
        findViewById(R.id.rl_agreement_person_info).setOnClickListener(this);

        mRlDriveDetailsProtocol.setOnClickListener(this);
        mRlSignContract.setOnClickListener(this);
        mIvDriveDeputyDelete.setOnClickListener(this);
        mRlNoaExperience.setOnClickListener(this);
        mRlDriveActive.setOnClickListener(this);
        mIvDrivePositivePic.setOnClickListener(this);
        mIvDrivePositiveDelete.setOnClickListener(this);
        mIvDriveDeputyPic.setOnClickListener(this);
        mRlDriveDetailsPerson.setOnClickListener(this);
        mTvDriveModify.setOnClickListener(this);
        mTvDriveDetailsAuthorized.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAppointCode = getIntent().getStringExtra("parameter1");
        // The toolbar, its listener and the loading indicator are set here; hideLoading runs later
        // in setDetailsData or setError.
        mLiToolBar.setTitle(R.string.drive_details_text);
        mLiToolBar.setLeftImage(R.drawable.ic_sym_black_back);
        showRightActionBar();
        setToolBarListener(this);
        showLoading();

        mLoadingPop = new LoadingPop(this);


        mSelectCancelDriveTypeDialog = SelectCancelDriveTypeDialog.newInstance();
        mSelectCancelDriveTypeDialog.setOnSelectCancelDriveTypeListener(this);

        mSelectDriveStatusDialog = SelectDriveStatusDialog.newInstance();
        mSelectDriveStatusDialog.setOnSelectDriveStatusListener(this);

        mSelectDriveActiveStatusDialog = SelectDriveActiveStatusDialog.newInstance();
        mSelectDriveActiveStatusDialog.setOnSelectDriveActiveStatusListener(this);

        mSelectNOAStatusDialog = SelectNOAStatusDialog.newInstance();
        mSelectNOAStatusDialog.setOnSelectNOAStatusListener(this);

        // Appointment photos scroll horizontally; the adapter reports add and delete taps through
        // onAddImages and onDeleteImages.
        mDrivePicAdapter = new DrivePicAdapter(this);
        mDrivePicAdapter.setOnAddImages(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvDrivePic.setLayoutManager(linearLayoutManager);
        mRvDrivePic.setAdapter(mDrivePicAdapter);

        mDriveProtocolAdapter = new DriveProtocolAdapter();
        mDriveProtocolAdapter.setOnDriveProtocolClick(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvDriveProtocol.setLayoutManager(linearLayoutManager1);
        mRvDriveProtocol.setAdapter(mDriveProtocolAdapter);

        // Electronic protocol rows use the same person list as the paper rows but report their own
        // photo, sign and info taps.
        mDriveElectionProtocolAdapter = new DriveElectionProtocolAdapter();
        mDriveElectionProtocolAdapter.setOnDriveElectionProtocolClick(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvElectionDriveProtocol.setLayoutManager(linearLayoutManager2);
        mRvElectionDriveProtocol.setAdapter(mDriveElectionProtocolAdapter);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // onActivityResult runs before onResume. After a chosen picture starts uploading, the flag
        // is false and this reload is skipped; setDriveImage then reloads once the upload ends.
        if (isRefresh)
            mPresenter.getDetailsData(mAppointCode);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void setDetailsData(DriveDetailsRes data) {
        hideLoading();
        // The avatar shows the first character of the name, e.g. "Zhang" gives "Z"; an empty name
        // leaves the avatar text as it was.
        if (!TextUtils.isEmpty(data.getCustomerName()))
            mTvAvatar.setText(data.getCustomerName().substring(0, 1));
        mTvName.setText(data.getCustomerName());
        mTvPhone.setText(data.getCustomerPhone());

        mTvDriveDetailsName.setText(data.getEmployeeName());
        mTvDriveDetailsTime.setText(data.getAppointDate());
        mTvDrivesVehicle.setText(data.getCarPlateNo());
        // The authorization dialog needs this appointment's store code, so it cannot be built
        // before the first response.
        mAuthorizedWidgetDialog = AuthorizedWidgetDialog.newInstance(data.getStoreCode());
        mAuthorizedWidgetDialog.setOnSelectPlateBegin(this);
        mUntieWidgetDialog = new UntieWidgetDialog(this);
        mUntieWidgetDialog.setOnUniteDriveClick(this);

        // The modify link is shown only when getIsHelp() returns 0.
        mTvDriveModify.setVisibility(data.getIsHelp() == 0 ? View.VISIBLE : View.GONE);

        // Begin and end strings are parsed as longs and formatted as hours and minutes, giving for
        // example "09:30-10:00".
        mTvDriveDetailsReserve.setText(DateUtils.formatDate(Long.parseLong(data.getBeginTime()), "HH:mm") + "-" + DateUtils.formatDate(Long.parseLong(data.getEndTime()), "HH:mm"));

        // Labels are set only when the whole customer-info, tag and list chain is non-empty;
        // otherwise the widget keeps whatever it showed before.
        if (!CheckUtils.isEmpty(data.getCustomerInfo()) && !CheckUtils.isEmpty(data.getCustomerInfo().getCustomerTag()) && !CheckUtils.isEmpty(data.getCustomerInfo().getCustomerTag().getEnterpriseLabelList())) {
            mComPanyLabelWidget.setData(data.getCustomerInfo().getCustomerTag().getEnterpriseLabelList());
        }

        mDrivePicAdapter.clearData(data.getAttemptAgreementList());
        mTvDriveDetailsPerson.setText(data.getDrivePersons());

        // The list is stored before both adapters get it, so later index-based callbacks refer to
        // these same rows.
        mProtocolBeans = data.getAccompanyToList();
        setTempVehicle(data.getTempVehicleCtrlStatus());
        mDriveProtocolAdapter.setData(mProtocolBeans);
        mDriveElectionProtocolAdapter.setData(mProtocolBeans);
        // The protocol section is set up before setElectionView, because a COMPLETE contract there
        // locks the controls via setDriveView.
        setDriveProtocol(data);
        setElectionView(data.getAppointContractInfoTo());


        // only appointments in state "10" or "20" can still be edited
        if (data.getAppointState().equals("10") || data.getAppointState().equals("20")) {
            mLlDriveSetting.setVisibility(View.VISIBLE);
            mDriveProtocolAdapter.setIsClickLock(false);
            mDrivePicAdapter.setIsClickLock(false);
        } else {
            // This branch runs after setTempVehicle, so it overrides the authorization visibility
            // set there and locks both adapters against edits.
            mLlDriveSetting.setVisibility(View.GONE);
            mDriveProtocolAdapter.setIsClickLock(true);
            mDrivePicAdapter.setIsClickLock(true);
            mTvDriveDetailsAuthorized.setVisibility(View.GONE);
            mLlDriveAuthorized.setVisibility(View.GONE);
            setDriveView();
        }


    }

    /**
     * Without temporary vehicle data, the whole authorization row is hidden. Otherwise the plate
     * is shown. Status 10 or 60 shows the plate block, status 30 shows the authorize button, and
     * any other status hides both while the row stays visible.
     */
    private void setTempVehicle(DriveDetailsRes.TempVehicleCtrlStatus data) {
        if (CheckUtils.isEmpty(data)) {
            mRlDriveDetailsAuthorized.setVisibility(View.GONE);
        } else {
            mRlDriveDetailsAuthorized.setVisibility(View.VISIBLE);
            mTvDriveAuthorizedName.setText(data.getCarPlateNo());
            mLlDriveAuthorized.setVisibility(data.getStatus() == 10 || data.getStatus() == 60 ? View.VISIBLE : View.GONE);
            mTvDriveDetailsAuthorized.setVisibility(data.getStatus() == 30 ? View.VISIBLE : View.GONE);
        }
    }


    private void setDriveProtocol(DriveDetailsRes data) {
        // Sign type "10" fixes the protocol to paper and disables the row, so the type dialog
        // cannot be opened; other sign types leave the section as it is.
        if ("10".equals(data.getSignType())) {//纸质
            mRlDriveDetailsProtocol.setEnabled(false);
            mTvDriveDetailsProtocol.setText(getString(R.string.paper_drive_protocol));
            mLayoutPaperDrive.setVisibility(View.VISIBLE);
            mLayoutElectionDrive.setVisibility(View.GONE);
            mRlPaperDrive.setVisibility(View.VISIBLE);
            mRlElectionDrive.setVisibility(View.GONE);
        }
    }

    private void setElectionView(AppointContractInfoTo appointContractInfoTo) {
        // Both photo slots are first reset to the add icon with no delete button, so a response
        // without contract info or pictures clears stale images.
        mIvDrivePositiveDelete.setVisibility(View.GONE);
        mIvDriveDeputyDelete.setVisibility(View.GONE);
        mIvDriveDeputyPic.setImageDrawable(getDrawable(R.drawable.drive_add_icon));
        mIvDrivePositivePic.setImageDrawable(getDrawable(R.drawable.drive_add_icon));
        if (CheckUtils.isEmpty(appointContractInfoTo)) return;

        // isNoa equal to 1 gives "1" and the "be" text; any other value gives "0".
        mTvNoaExperience.setText(getString(1 == appointContractInfoTo.getIsNoa() ? R.string.be : R.string.negate));
        mNoaStatus = 1 == appointContractInfoTo.getIsNoa() ? "1" : "0";
        List<ImageBean> list = appointContractInfoTo.getOcrPics();
        // The first picture is the front photo; a second one, when present, is the back. A
        // one-item list fills only the front slot. The presenter records each key and URL.
        if (!CheckUtils.isEmpty(appointContractInfoTo.getOcrPics())) {
            if (list.size() > 1) {
                GlideUtils.getInstance().setUrlImage(this, list.get(1).getUrl(), mIvDriveDeputyPic);
                mPresenter.setDeputyKey(list.get(1).getKey(), list.get(1).getUrl());
                mIvDriveDeputyDelete.setVisibility(View.VISIBLE);
            }
            GlideUtils.getInstance().setUrlImage(this, list.get(0).getUrl(), mIvDrivePositivePic);
            mPresenter.setPicPositiveKey(list.get(0).getKey(), list.get(0).getUrl());
            mIvDrivePositiveDelete.setVisibility(View.VISIBLE);
        }
        // A COMPLETE contract locks the section even when the appointment state itself is still
        // editable.
        if ("COMPLETE".equals(appointContractInfoTo.getStatus())) setDriveView();
    }

    /**
     * Disables the protocol, drive-type, NOA and sign rows and hides both delete buttons; the
     * picture views themselves keep their click listeners.
     */
    private void setDriveView() {
        mRlDriveDetailsProtocol.setEnabled(false);
        mRlDriveActive.setEnabled(false);
        mRlNoaExperience.setEnabled(false);
        mIvDrivePositiveDelete.setVisibility(View.GONE);
        mIvDriveDeputyDelete.setVisibility(View.GONE);

        mRlSignContract.setEnabled(false);
        mTvSignContract.setText(R.string.sign_contract);
    }


    @Override
    public void setDriveImage() {
        hideLoading();
        mPresenter.getDetailsData(mAppointCode);
        isRefresh = true;
    }

    @Override
    public void setDrivePersonImage(SearchCustomerBean searchCustomerBean) {
        hideLoading();
        mPresenter.getDetailsData(mAppointCode);
        isRefresh = true;
    }

    @Override
    public void showDrivePositiveImage(String url, boolean isPositive) {
        // The UI work is wrapped in runOnUiThread, so the presenter may call this from any thread;
        // it shows the uploaded photo in the front or back slot.
        runOnUiThread(() -> {
            mLoadingPop.dismiss();
            if (isPositive) {
                GlideUtils.getInstance().setUrlImage(this, url, mIvDrivePositivePic);
                mIvDrivePositiveDelete.setVisibility(View.VISIBLE);
            } else {
                GlideUtils.getInstance().setUrlImage(this, url, mIvDriveDeputyPic);
                mIvDriveDeputyDelete.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showIdCardPositiveImage(AppointContractInfoTo info, int index) {
        runOnUiThread(() -> {
            mLoadingPop.dismiss();
            // The index selects which accompanying person's row gets the ID card photo.
            if (CheckUtils.isEmpty(mDriveElectionProtocolAdapter)) return;
            mDriveElectionProtocolAdapter.setIdCardImage(info, index);
        });
    }

    @Override
    public void showDriveSuccess() {
        // Only closes the upload popup; no reload follows.
        mLoadingPop.dismiss();

    }

    @Override
    public void showIdCardSuccess(int index) {
        mLoadingPop.dismiss();
    }

    @Override
    public void setCallPhone(String phoneNumber) {
        CustomerHelper.showTakeCallDialog(this, phoneNumber);
    }

    @Override
    public void setError(String e) {
        // Both loading indicators are closed whatever failed; an empty message closes them without
        // a toast.
        runOnUiThread(() -> {
            hideLoading();
            mLoadingPop.dismiss();
            if (!CheckUtils.isEmpty(e))
                ToastUtil.shortShow(e);
        });
    }

    @Override
    public void setError(int resId) {
        runOnUiThread(() -> {
            hideLoading();
            mLoadingPop.dismiss();
            ToastUtil.shortShow(getResources().getString(resId));

        });
    }

    @Override
    public void setIsRefresh(boolean isRefresh) {
        hideLoading();
        this.isRefresh = isRefresh;
    }

    @Override
    public void showPlateDialog() {
        // Nothing happens until the first setDetailsData has built the dialog.
        if (CheckUtils.isEmpty(mAuthorizedWidgetDialog)) return;
        mAuthorizedWidgetDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setDriveAuthorized() {
        hideLoading();
        mPresenter.getDetailsData(mAppointCode);
    }

    @Override
    public void showAuthorizedDialog(int imageId, int message, String plate) {
        if (CheckUtils.isEmpty(mMessageWidgetDialog))
            mMessageWidgetDialog = new MessageWidgetDialog(this);
        mMessageWidgetDialog
                .setDrawableId(imageId)
                .setMsgText(plate)
                .setTitleText(getResources().getString(message))
                .initData()
                .show();
    }

    @Override
    public void showUniteDialog() {
        mUntieWidgetDialog.show();
    }

    @Override
    public void finishActivity() {
        hideLoading();
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading is turned back on unless an upload below starts.
        if (requestCode == LiBaseConst.DRIVE_CHOOSE_PIC || requestCode == LiBaseConst.DRIVE_PERSON_CHOOSE_PIC) isRefresh = true;
        if ((requestCode == LiBaseConst.DRIVE_CHOOSE_PIC || requestCode == LiBaseConst.DRIVE_PERSON_CHOOSE_PIC) && resultCode == ChoosePicActivity.RESULT_CHOSEN) {
            if (data != null) {
                // The picker returns a map whose "uri" entry must be present and a separate
                // "imageuri" string, which is the one converted to a file for upload.
                Map map = (Map) data.getSerializableExtra("uri");
                String url = data.getStringExtra("imageuri");
                if (CheckUtils.isEmpty(map) || CheckUtils.isEmpty(map.get("uri"))) return;
                // Without network the method returns while isRefresh is still true, so the next
                // onResume reloads the page.
                if (!NetworkUtils.isNetworkConnected(this)) {
                    ToastUtil.shortShow("请检查网络");
                    return;
                }
                isRefresh = false;
                showLoading();
                // The request code tells the presenter whether this is an appointment photo or a
                // person photo; mPicIndex picks the person.
                mPresenter.upLoadPic(requestCode, RBFileUtils.uriToFileApiQ(Uri.parse(url), this), mPicIndex);
            }
        } else {
            switch (requestCode) {
                // 3999 and 4999 come from onSelectElectionPic, for the front and back photos.
                case LiBaseConst.CARD_POSITIVE_PHOTO:
                case LiBaseConst.CARD_DEPUTY_PHOTO:
                    if (data != null) {
                        // Photo screens return the captured file path under
                        // "EXTRA_PHOTO_FILE_PATH"; an empty path starts no upload.
                        String filePath = data.getStringExtra("EXTRA_PHOTO_FILE_PATH");
                        if (!NetworkUtils.isNetworkConnected(this)) {
                            ToastUtil.shortShow("请检查网络");
                            return;
                        }
                        if (!TextUtils.isEmpty(filePath)) {
                            mLoadingPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            // ID card photos for accompanying persons; the result comes back
                            // through showIdCardPositiveImage.
                            mPresenter.uploadIdCardPic(requestCode, new File(filePath));
                        }
                    }
                    break;
                case LiBaseConst.DRIVE_POSITIVE_PHOTO:
                case LiBaseConst.DRIVE_DEPUTY_PHOTO:

                    if (data != null) {
                        String filePath = data.getStringExtra("EXTRA_PHOTO_FILE_PATH");
                        if (!NetworkUtils.isNetworkConnected(this)) {
                            ToastUtil.shortShow("请检查网络");
                            return;
                        }
                        if (!TextUtils.isEmpty(filePath)) {
                            mLoadingPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            // Front or back photo for the main contract; the result comes back
                            // through showDrivePositiveImage.
                            mPresenter.upLoadDrivePic(requestCode, new File(filePath));
                        }
                    }
                    break;
                case LiBaseConst.DRIVE_PROTOCOL_PERSON_INFO:
                    if (data != null) {
                        showLoading();
                        // Person info entered for the main contract is sent as a DriveCardBean.
                        mPresenter.setElectionAppointInfo((DriveCardBean) data.getSerializableExtra("protocol_person_info"));
                    }
                    break;
                case LiBaseConst.CARD_PROTOCOL_PERSON_INFO:
                    if (data != null) {
                        showLoading();
                        // Same as above, but for an accompanying person's contract.
                        mPresenter.setChildElectionAppointInfo((DriveCardBean) data.getSerializableExtra("protocol_person_info"));
                    }
                    break;
                case LiBaseConst.NOA_PROTOCOL:
                    if (data != null) {
                        mLoadingPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        // Returning from the NOA protocol screen with data creates the electronic
                        // appointment contract.
                        mPresenter.createElectionAppoint();
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_drive_modify) {
            mPresenter.jumpModify();

        } else if (id == R.id.tv_drive_finish) {
            // Finishing or opening the person screen sets isRefresh, so the page reloads when the
            // user comes back.
            isRefresh = true;
            mPresenter.finishDrive();

        } else if (id == R.id.tv_drive_cancel) {
            mSelectCancelDriveTypeDialog.show(getSupportFragmentManager(), "");

        } else if (id == R.id.iv_wechat) {
            mPresenter.weChatAdd();

        } else if (id == R.id.iv_phone) {
            mPresenter.callPhone();

        } else if (id == R.id.rl_drive_details_person) {
            isRefresh = true;
            mPresenter.jumpPerson();

        } else if (id == R.id.tv_drive_details_authorized) {
            mPresenter.jumpDialogOrUntie();

        } else if (id == R.id.tv_drive_authorized_mine) {
            showPlateDialog();

        } else if (id == R.id.rl_drive_details_protocol) {
            mSelectDriveStatusDialog.show(getSupportFragmentManager(), "");

        } else if (id == R.id.rl_drive_active) {
            mSelectDriveActiveStatusDialog.show(getSupportFragmentManager(), "");

        } else if (id == R.id.rl_noa_experience) {
            mSelectNOAStatusDialog.show(getSupportFragmentManager(), "");

        } else if (id == R.id.iv_drive_positive_pic) {
            // Photo picking clears isRefresh; onActivityResult and the upload callbacks then
            // control what is shown.
            isRefresh = false;
            mPresenter.jumpPickPhoto(this, LiBaseConst.DRIVE_POSITIVE_PHOTO, -1, true);

        } else if (id == R.id.iv_drive_deputy_pic) {
            isRefresh = false;
            mPresenter.jumpPickPhoto(this, LiBaseConst.DRIVE_DEPUTY_PHOTO, -1, false);

        } else if (id == R.id.rl_sign_contract) {
            // The current mNoaStatus goes to checkElectionNoa; if it is still null, the presenter
            // receives null.
            mLoadingPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            mPresenter.checkElectionNoa(this, mNoaStatus);

        } else if (id == R.id.iv_drive_positive_delete) {

            // The slot is reset right away without waiting for the presenter, and the back-photo
            // delete below works the same way.
            mPresenter.deleteElectionAppointInfo(true);
            mIvDrivePositiveDelete.setVisibility(View.GONE);
            mIvDrivePositivePic.setImageResource(R.drawable.drive_add_icon);


        } else if (id == R.id.rl_agreement_person_info) {
            // Leaving for the person info screen clears isRefresh; the DRIVE_PROTOCOL_PERSON_INFO
            // result then sends the data to the presenter.
            isRefresh = false;
            mPresenter.jumpPersonInfo(this);

        } else if (id == R.id.iv_drive_deputy_delete) {
            mPresenter.deleteElectionAppointInfo(false);
            mIvDriveDeputyDelete.setVisibility(View.GONE);
            mIvDriveDeputyPic.setImageResource(R.drawable.drive_add_icon);


        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onSelectCancelDriveType(String type) {
        // The dialog is dismissed only after the chosen cancel type has been passed on.
        mPresenter.cancelDrive(type);
        mSelectCancelDriveTypeDialog.dismiss();
    }

    @Override
    public void onRightActionBarClick(View view) {
        // Opens the base class's shortcut bar with the given layout.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    /**
     * 拍摄图片
     *
     * @param index
     */
    @Override
    public void onSelectPic(int index, SearchCustomerBean userBean) {
        // Records which person the picked photo belongs to before leaving for the picker, and
        // clears isRefresh so the return trip skips the reload.
        mPicIndex = index;
        isRefresh = false;
        startActivityForResult(ChoosePicActivity.getIntent(this, "single"), LiBaseConst.DRIVE_PERSON_CHOOSE_PIC);
        overridePendingTransition(R.anim.scenic_in, R.anim.scenic_no);

    }

    @Override
    public void onDeletePic(int index, SearchCustomerBean userBean) {
        // The presenter clears the person's photo; setDrivePersonImage then reloads.
        mPresenter.clearPersonImage(index, userBean);
    }

    @Override
    public void onAddImages() {
        isRefresh = false;
        startActivityForResult(ChoosePicActivity.getIntent(this, "single"), LiBaseConst.DRIVE_CHOOSE_PIC);
        overridePendingTransition(R.anim.scenic_in, R.anim.scenic_no);
    }

    @Override
    public void onDeleteImages(int index) {
        // Removing an appointment photo shows loading until the presenter's callback hides it.
        showLoading();
        mPresenter.clearImage(index);
    }

    @Override
    public void onPlateBegin(AuthorizedPlateRes data, int status) {
        // A null plate or any status below 10 is ignored, so no loading is shown.
        if (CheckUtils.isEmpty(data) || status < 10) return;
        showLoading();
        mPresenter.beginVehicle(data, status);
    }

    @Override
    public void onUnite() {
        // Releases the temporary vehicle; setDriveAuthorized or setError ends the loading.
        showLoading();
        mPresenter.stopVehicle();
    }

    @Override
    public void onSelectDriveStatus(String type) {
        if ("1".equals(type)) {//纸质
            mTvDriveDetailsProtocol.setText(getString(R.string.paper_drive_protocol));
            mLayoutPaperDrive.setVisibility(View.VISIBLE);
            mLayoutElectionDrive.setVisibility(View.GONE);
            mRlPaperDrive.setVisibility(View.VISIBLE);
            mRlElectionDrive.setVisibility(View.GONE);
        } else {//电子
            mTvDriveDetailsProtocol.setText(getString(R.string.electron_drive_protocol));
            mLayoutElectionDrive.setVisibility(View.VISIBLE);
            mLayoutPaperDrive.setVisibility(View.GONE);
            mRlPaperDrive.setVisibility(View.GONE);
            mRlElectionDrive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectDriveActiveStatus(String status) {
        // Only the label changes: "1" gives the test-drive text, anything else the test-ride text.
        mTvDriveActive.setText(getString("1".equals(status) ? R.string.test_drive_text : R.string.test_ride_text));
    }

    @Override
    public void onSelectNOAStatus(String status) {
        // The raw selection is stored, so later signing sends exactly the value the dialog
        // reported.
        mNoaStatus = status;
        mTvNoaExperience.setText(getString("1".equals(status) ? R.string.be : R.string.negate));
    }

    /**
     * Front photos use 3999 and back photos 4999, so onActivityResult can tell them apart.
     */
    @Override
    public void onSelectElectionPic(int index, SearchCustomerBean searchCustomerBean, boolean isPositive) {
        // The person index is carried through the presenter; the final argument is true for both
        // front and back.
        isRefresh = false;
        mPresenter.jumpPickPhoto(this, isPositive ? LiBaseConst.CARD_POSITIVE_PHOTO : LiBaseConst.CARD_DEPUTY_PHOTO, index, true);
    }

    @Override
    public void onDeleteElectionPic(int index, SearchCustomerBean searchCustomerBean, boolean isOwner) {
        // isOwner is passed through unchanged to the presenter.
        mPresenter.deleteChildElectionAppointInfo(index, isOwner);
    }

    @Override
    public void onSignElectionProtocol(int index, SearchCustomerBean searchCustomerBean) {
        // The load time is recorded on the presenter before the contract request; the popup stays
        // until a success or error callback.
        mLoadingPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPresenter.setLoadTime();
        mPresenter.crateChildElectionAppoint(index, searchCustomerBean.getAppointContractInfoTo());
    }

    @Override
    public void onShowProtocolInfo(int index, SearchCustomerBean searchCustomerBean) {
        mPresenter.jumpChildPersonInfo(this, searchCustomerBean, index);
    }

    @Subscriber(tag = "ON_REFRESH_DRIVE_DETAILS")
    public void onRefreshPage(String type) {
        if (isDestroyed()) return;
        mPresenter.getDetailsData(mAppointCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
