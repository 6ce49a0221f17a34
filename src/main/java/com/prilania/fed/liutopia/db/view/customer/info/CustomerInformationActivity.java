/*
 * Customer profile screen. initData reads the customer id from the "parameter1" extra and asks the
 * presenter to load it. On success it fills the name, an avatar initial, the phone, the real-name
 * and registration labels and the more-information widget. The record rows open other screens
 * through ARouter, each passing the same id as "parameter1". The phone and chat icons work only
 * once a customer has loaded: they query the API by account id, then either show a call dialog or
 * add a friend through WPSdk. The lifecycle overrides wrap the base calls in NBS instrumentation
 * hooks.
 */
package com.prilania.fed.liutopia.db.view.customer.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.CustomerHelper;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.db.model.entity.res.CustomerInfoRes;
import com.prilania.fed.liutopia.db.model.entity.res.UserInfo;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.customer.info.widget.MoreInformationWidget;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@TrackerPageVariable(pageId = "p_customer_FgZR3s2X44")
@Route(path = "/db/customer/info")
@NBSInstrumented
public class CustomerInformationActivity extends DbBaseActivity<CustomerInformationContract.Presenter>
        implements CustomerInformationContract.View {

    public NBSTraceUnit _nbs_trace;

    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvCertification; //认证信息
    private TextView mTvRegister; //注册状态
    private TextView mTvAvatar;
    private MoreInformationWidget mMoreInformationWidget;

    /**
     * Last customer loaded; it stays null until a non-null success result arrives, and that null
     * is what makes the phone and chat taps do nothing.
     */
    private CustomerInfoRes mCustomerInfoRes;
    /**
     * Passed unchanged to the presenter and to every route in onClick.
     */
    private String mCustomerId;

    @Override
    protected CustomerInformationContract.Presenter createPresenter() {
        return new CustomerInformationPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer_information;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // findView has to run before the toolbar calls below, because it is what assigns
        // mLiToolBar.
        findView();
        initListener();
        mLiToolBar.setTitle(R.string.customer_information);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the extra is missing this is null, and the presenter then sends no request, so the
        // screen keeps its layout defaults.
        mCustomerId = getIntent().getStringExtra("parameter1");
        mPresenter.getCustomerInfo(mCustomerId);
    }

    private void findView() {
        mLiToolBar = findViewById(R.id.tool_bar);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvCertification = findViewById(R.id.tv_certification);
        mTvRegister = findViewById(R.id.tv_register);
        mTvAvatar = findViewById(R.id.tv_avatar);
        mMoreInformationWidget = findViewById(R.id.more_info_widget);
    }

    private void initListener() {
        // All six views share the activity as their listener, and onClick tells them apart by id.
        findViewById(R.id.ll_communication_record).setOnClickListener(this);
        findViewById(R.id.iv_phone).setOnClickListener(this);
        findViewById(R.id.iv_wx).setOnClickListener(this);
        findViewById(R.id.ll_sales_order).setOnClickListener(this);
        findViewById(R.id.ll_task_record).setOnClickListener(this);
        findViewById(R.id.ll_delivery_order).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit hooks bracket every branch, including taps that fall through with no
        // action.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.ll_communication_record) { //沟通记录
            ARouter.getInstance().build("/db/communicate/record")
                    .withString("parameter1", mCustomerId)
                    .navigation();
        } else if (v.getId() == R.id.ll_sales_order) { //销售订单
            ARouter.getInstance().build("/db/sales/order")
                    .withString("parameter1", mCustomerId)
                    .navigation();
        } else if (v.getId() == R.id.ll_task_record) { //任务记录
            ARouter.getInstance().build("/db/task/record")
                    .withString("parameter1", mCustomerId)
                    .navigation();
        } else if (v.getId() == R.id.ll_delivery_order) { //交付单
            ARouter.getInstance().build("/db/delivery/record")
                    .withString("parameter1", mCustomerId)
                    .navigation();
        } else if (v.getId() == R.id.iv_phone && mCustomerInfoRes != null) { //拨打电话
            callPhoneOrAddFriend(mCustomerInfoRes.getCustomerAccountId(), mCustomerInfoRes.getCustomerName(),false);
        } else if (v.getId() == R.id.iv_wx && mCustomerInfoRes != null) { //加好友
            callPhoneOrAddFriend(mCustomerInfoRes.getCustomerAccountId(), mCustomerInfoRes.getCustomerName(),true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.gray_F8F9FC;
    }

    @Override
    public void getCustomerInfoSuccess(CustomerInfoRes customerInfoRes) {
        // A success response with no data leaves whatever is already shown unchanged.
        if (customerInfoRes == null) {
            return;
        }
        mCustomerInfoRes = customerInfoRes;
        handleCustomerInfoData(customerInfoRes);

        mMoreInformationWidget.setData(customerInfoRes);
    }

    @Override
    public void getCustomerInfoFail(int code, String msg) {
        // A failure with an empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.show(msg);
    }

    /**
     * 处理CustomerInfo数据
     * @param customerInfo
     */
    private void handleCustomerInfoData(CustomerInfoRes customerInfo) {
        String customerName = customerInfo.getCustomerName();
        mTvName.setText(customerName);

        // The avatar shows the first character of the name, e.g. "Alice" gives "A"; with a null or
        // empty name the avatar keeps its layout text.
        if (customerName != null && customerName.length() > 0) {
            mTvAvatar.setText(customerName.substring(0, 1));
        }

        mTvPhone.setText(customerInfo.getEmployeeMobile());
        //是否实名认证
        mTvCertification.setText(getString(customerInfo.isIfRealNameStatus() ? R.string.real_named : R.string.unnamed));
        //是否注册 (true已注册 false未注册)
        mTvRegister.setText(getString(customerInfo.isIfRegister() ? R.string.registered : R.string.un_registered));
    }

    /**
     * 拨打电话
     * @param customerAccountId
     * @param customerName
     * @param isAddFriendLock （true 添加好友 false 拨打电话）
     */
    private void callPhoneOrAddFriend(String customerAccountId, final String customerName, final boolean isAddFriendLock) {
        //用户数据
        UserInfo userInfo = CustomerHelper.getUserInfo();
        // Without stored user info no request is sent, only a short toast.
        if (userInfo == null) {
            ToastUtil.shortShow("请重新登录");
            return;
        }

        // The query pairs the logged-in employee's account id with the customer's account id plus
        // two fixed arguments; it runs on the io scheduler and its result is handled on the main
        // thread.
        DBDataManager.getSingleton().getAppApi()
                .searchCustomerByAccountId(new QueryCustomerReq(
                        userInfo.getEmployeeAccountId(),
                        customerAccountId,
                        "DB",
                        10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Only code 0 with data acts; the data's string form is what both branches
                        // use.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (isAddFriendLock) {
                                // The second argument joins the customer name and that same
                                // string; the third is empty.
                                WPSdk.getInstance().addFriend(response.getData().toString(), customerName + response.getData().toString(), "");
                            } else {
                                CustomerHelper.showTakeCallDialog(CustomerInformationActivity.this, response.getData().toString());
                            }
                        } else if (response.getData() != null) {
                            ToastUtil.shortShow(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // An empty server message is replaced by a fixed prompt text.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "数据获取异常，请重新登录" : response.getMsg());
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base activity's creation work falls
        // inside the traced span.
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
        // Each begin hook runs before the super call and each end hook after it, so the measured
        // interval covers the base class's work.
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
        // The stop notice reaches the monitor before the base onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
