/*
 * Acts as a transit screen with no layout of its own: it reads a deep-link URI, checks the phone
 * number in it against the customer API, and routes on. onCreate reads the login employee id and
 * then runs startJump, checkJumpType and checkTel in that order. A found customer opens the
 * follow-up React Native screen for that account; no match or a failed lookup opens customer
 * creation. Every path ends in finish(), and the remaining lifecycle overrides only wrap the super
 * calls with tracing hooks.
 */
package com.prilania.fed.liutopia.rb.view.customer.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerRegisterInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 该页面用于跳转过渡
 */
@NBSInstrumented
public class CreateCustomerTransmitActivity extends AppCompatActivity {

  public NBSTraceUnit _nbs_trace;
  /**
   * Empty string when no user is logged in; sent as empId to the follow-up screen.
   */
  private String mEmployeeId;//用户登陆id

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Tracing starts before super.onCreate so the whole creation is measured.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    // Read before the jump starts, because jumpToCreateFollowUp sends it along.
    mEmployeeId = getLoginUserId();
    startJump();
    NBSAppInstrumentation.activityCreateEndIns();
  }

  private void startJump() {
    Intent intent = getIntent();
    Uri data = intent.getData();
    checkJumpType(data);
  }

  private void checkTel(String tel , String callId , int from) {
    //根据电话检验该客户是否已经有跟单
    RBDataManager.getSingleton().getCustomerApi().queryCustomerByPhone(tel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<CustomerRegisterInfo>() {
          /**
           * 接口异常，跳转创建线索
           * @param customerRegisterInfoBaseResponse
           */
          @Override
          public void onAmFailed(BaseResponse<CustomerRegisterInfo> customerRegisterInfoBaseResponse) {
            // A failed lookup still lets the user continue, falling back to creating a new
            // customer.
            jumpToCreateCustomer(tel , callId , from);
            finish();
          }

          @Override
          public void onAmSucceed(BaseResponse<CustomerRegisterInfo> customerRegisterInfoBaseResponse) {
            // An existing record needs both code 0 and non-null data; any other success response
            // is treated as a new customer.
            if (customerRegisterInfoBaseResponse.getCode() == 0 &&
                customerRegisterInfoBaseResponse.getData() != null) {//存在老的线索
              CustomerRegisterInfo data = customerRegisterInfoBaseResponse.getData();
              jumpToCreateFollowUp(data.getCustomerAccountId() , callId , from);
              finish();
            } else {//不存在老的线索
              jumpToCreateCustomer(tel , callId , from);
              finish();
            }
          }
        });
  }

  private void checkJumpType(Uri data) {
    // Without a URI there is nothing to route, so the screen closes at once.
    if (data == null) {
      finish();
      return;
    }

    String host = data.getHost();
    String path = data.getPath();

    // Only links whose host matches the app's own host are handled; anything else just closes.
    if (!"com.prilania.fed.liutopia".equals(host)) {//不是跳转过渡页面
      finish();
      return;
    }

    //提取出tel，根据tel检测客户
    String telPath = data.getQueryParameter("tel");
    // call_id serves both as the call id passed on and as the channel switch below.
    String callIdPath = data.getQueryParameter("call_id");
    int fromWhere = 1;
    // A call_id of exactly "1" marks the create-customer channel (1); any other value, including a
    // missing one, gives the follow-up channel (2), overwriting the initial 1.
    if ("1".equals(callIdPath)) {
      fromWhere = JumpType.CREATE_CUSTOMER;
    } else {
      fromWhere = JumpType.CREATE_FOLLOW_UP;
    }
    checkTel(telPath , callIdPath , fromWhere);

  }

  private void jumpToCreateCustomer(String tel, String callId , int from) {
    // The create screen receives the phone and call id as parameter1 and parameter2, and the
    // channel as EXTRA_CHANNEL.
    ARouter.getInstance().build("/customer/create")
        .withString("parameter1" , tel)
        .withString("parameter2" , callId)
        .withInt("EXTRA_CHANNEL" , from)
        .navigation();
  }

  private void jumpToCreateFollowUp(String customerAccountId, String callId , int from) {
    // The React Native route name depends on whether the account is a product-export one.
    String routeName = AccountManager.getInstance().isProductExport() ?
        "ProductCreateFollowUp" : "SalesCreateFollowUp";
    ARouter.getInstance().build("/rn/common_react_activity")
        .withString("extra_rn_component_name", "CustomerDetail")
        .withString("customerId", customerAccountId)
        .withString("empId", mEmployeeId)
        .withString("routerName", routeName)
        .withString("callId" , callId)
        .withInt("channel", from)
        .navigation();
  }

  /**
   * Channel codes passed as EXTRA_CHANNEL or channel, telling the next screen which path the link
   * came from.
   */
  interface JumpType {
    int CREATE_CUSTOMER = 1;
    int CREATE_FOLLOW_UP = 2;
  }

  private String getLoginUserId() {
    UserInfo userInfo = CustomerHelper.getUserInfo();
    // Falls back to an empty id instead of null when no user info is available.
    return userInfo != null ? userInfo.getEmployeeAccountId() : "";
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRestart() {
    // Begin hooks run before the super call and end hooks after it, so the measured span covers
    // the framework's lifecycle work.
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
