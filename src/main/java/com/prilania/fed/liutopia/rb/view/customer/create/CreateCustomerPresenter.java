/*
 * Validates a new-customer form and submits it either through the contract model (online work
 * orders) or directly to the customer API (dealer side), reporting every outcome to the view.
 * createCustomer reads the logged-in employee from the data cache as a JSON string and stamps it
 * onto the request, while createCustomerDcc needs no login data. queryCustomerByPhone and
 * setCustomerByPhone share recommenderAccountId: a phone lookup stores the found customer's
 * account id, and each later create request carries it as the recommender. Every view callback
 * first checks whether the view is still alive.
 */
package com.prilania.fed.liutopia.rb.view.customer.create;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerDccReq;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.CreateCustomerDccRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerRegisterInfo;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class CreateCustomerPresenter extends BasePresenter<CreateCustomerContract.Model, CreateCustomerContract.View>
    implements CreateCustomerContract.Presenter {

  /**
   * Cache key under which the login flow stores the serialized UserInfo read by createCustomer.
   */
  private String mUserDataKey = "userInfo";//来源登录流程的标识key
  /**
   * Stays null until setCustomerByPhone runs, and then keeps the last looked-up account id for
   * every later create call until another lookup replaces it.
   */
  private String recommenderAccountId;

  @Override
  protected CreateCustomerContract.Model createModel() {
    // Hands the model this presenter, which supplies the callback overrides at the bottom of the
    // class that forward results to the view.
    return new CreateCustomerModel(this);
  }

  /**
   * 创建线上工单的客户
   * @param customerPhone
   * @param followContent
   * @param intentionLevel
   */
  public void createCustomer(String customerAccountId,
                             String customerName,
                             String customerPhone,
                             String followContent,
                             int intentionLevel,
                             String maActCode,
                             String callId,
                             String appointmentTime,
                             boolean recommend) {

    // A missing entry falls back to an empty string, and an empty or unparseable string leaves
    // userInfo null, so the check below stops the request.
    String userData = DataCacheSingleton.get().getString(mUserDataKey, "");
    UserInfo userInfo = getUserInfo(userData);

    if (CheckUtils.isEmpty(userInfo)) {
      onError("获取数据错误");
      return;
    }

    // An intentionLevel of 0 counts as not chosen, so level 0 with every text field filled is
    // still rejected as missing required data.
    if (intentionLevel == 0 || CheckUtils.isEmpty(customerName) ||
        CheckUtils.isEmpty(customerPhone) || CheckUtils.isEmpty(followContent)) {
      onError("请填写必填数据");
      return;
    }

    CreateCustomerReq createCustomerReq = new CreateCustomerReq();
    createCustomerReq.setAppointmentTime(appointmentTime);
    createCustomerReq.setCallId(callId);
    // Creator, creator name and department come from the cached login user, not from the form.
    createCustomerReq.setCreateUser(userInfo.getEmployeeNo());
    createCustomerReq.setCreateUserName(userInfo.getEmployeeName());
    createCustomerReq.setDeptId(userInfo.getDeptId());
    createCustomerReq.setCustomerAccountId(customerAccountId);
    createCustomerReq.setCustomerName(customerName);
    createCustomerReq.setCustomerPhone(customerPhone);
    createCustomerReq.setFollowContent(followContent);
    createCustomerReq.setFollowStatus(61);
    createCustomerReq.setIntentionLevel(intentionLevel);
    createCustomerReq.setMaActCode(maActCode);
    createCustomerReq.setIntoStoreState(1);
    // Null here if no phone lookup has found an existing customer yet.
    createCustomerReq.setRecommenderAccountId(recommenderAccountId);
    createCustomerReq.setRecommend(recommend);

    mModel.createCustomer(createCustomerReq);
  }

  /**
   * 创建经销商侧的客户
   * @param customerName
   * @param customerPhone
   * @param followContent
   * @param intentionLevel
   * @param recommend
   */
  public void createCustomerDcc(String customerName,
                                String customerPhone,
                                String followContent,
                                int intentionLevel,
                                String appointmentTime,
                                boolean recommend) {
    // Same required-field rule as createCustomer, but there is no user-info check because the
    // dealer request carries no employee fields.
    if (intentionLevel == 0 || CheckUtils.isEmpty(customerName) ||
        CheckUtils.isEmpty(customerPhone) || CheckUtils.isEmpty(followContent)) {
      onError("请填写必填数据");
      return;
    }

    CreateCustomerDccReq createCustomerReq = new CreateCustomerDccReq();
    createCustomerReq.setAppointmentTime(appointmentTime);
    createCustomerReq.setCustomerName(customerName);
    createCustomerReq.setCustomerPhone(customerPhone);
    createCustomerReq.setFollowContent(followContent);
    createCustomerReq.setIntentionLevel(intentionLevel);
    createCustomerReq.setRecommenderAccountId(recommenderAccountId);
    createCustomerReq.setRecommend(recommend);

    // The request runs on the IO scheduler and its result is delivered on the Android main thread,
    // so the callbacks can touch the view directly.
    RBDataManager.getSingleton().getCustomerApi().createCustomerDcc(createCustomerReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<CreateCustomerDccRes>() {
          @Override
          public void onAmSucceed(BaseResponse<CreateCustomerDccRes> createCustomerDccRes) {
            // The view can be detached before the response arrives; null means the screen is gone
            // and the result is dropped.
            if (mRootView == null) {
              return;
            }
            if (createCustomerDccRes == null) {
              mRootView.showOnError("创建客户异常");
              return;
            }
            // A non-zero code shows the server message, code 0 without data shows a generic error,
            // and only code 0 with data reports success with the new account id turned into a
            // string.
            if (createCustomerDccRes.getCode() != 0) {
              mRootView.showOnError(createCustomerDccRes.getMsg());
            } else if (createCustomerDccRes.getData() == null) {
              mRootView.showOnError("创建客户异常");
            } else {
              mRootView.createCustomerSuccess(createCustomerDccRes.getMsg(),
                  String.valueOf(createCustomerDccRes.getData().getCustomerAccountId()));
            }

          }

          @Override
          public void onAmFailed(BaseResponse<CreateCustomerDccRes> createCustomerDccRes) {
            if (mRootView == null) {
              return;
            }
            // A failure with no response body has no message to show, so a generic error is used.
            if (createCustomerDccRes == null) {
              mRootView.showOnError("创建客户异常");
              return;
            }
            mRootView.showOnError(createCustomerDccRes.getMsg());
          }

        });
  }

  /**
   * The answer comes back through setCustomerByPhone, which also records the recommender id.
   */
  public void queryCustomerByPhone(String customerPhone) {
    mModel.getCustomerByPhone(customerPhone);
  }


  /**
   * 根据意向等级 推算 day
   * @param intecctionLevel
   * @return
   */
  public String getDateForIntentionLevel(int intecctionLevel) {
    // Each supported level maps to a day offset, e.g. level 15 returns
    // DateUtils.getCustomerTimestamp(5), while level 30 skips every branch.
    String timeStamp = "";
    if (intecctionLevel == 10) {
      // 一天后
      timeStamp = DateUtils.getCustomerTimestamp(1);
      return timeStamp;
    }

    if (intecctionLevel == 15) {
      // 5天后
      timeStamp = DateUtils.getCustomerTimestamp(5);
      return timeStamp;
    }


    if (intecctionLevel == 20) {
      //12天后
      timeStamp = DateUtils.getCustomerTimestamp(12);
      return timeStamp;
    }

    if (intecctionLevel == 25) {
      //28天
      timeStamp = DateUtils.getCustomerTimestamp(28);
      return timeStamp;
    }

      // Any other level, 0 included, yields an empty string instead of a timestamp.
      return "";

  }

  private UserInfo getUserInfo(String userInfoString) {
    Type type = new TypeToken<UserInfo>() {
    }.getType();
    UserInfo userInfo = null;
    try {
      Gson gson = new GsonBuilder().create();
      // Parsing goes through the instrumented fromJson wrapper; any exception is swallowed and
      // leaves userInfo null.
      userInfo = (UserInfo) (!(gson instanceof Gson) ? gson.fromJson(userInfoString, type)
          : NBSGsonInstrumentation.fromJson(gson, userInfoString, type));
    } catch (Exception e) {
      // 数据无法解析时返回 null
    }
    return userInfo;
  }


  @Override
  public void setCreateOnSuccess(String msg, String customerId) {
    // Every callback below drops its result once the view is destroyed, so late model responses
    // never reach a dead screen.
    if (isViewDestroy()) {
      return;
    }
    mRootView.createCustomerSuccess(msg, customerId);
  }

  @Override
  public void onError(String message) {
    if (isViewDestroy()) {
      return;
    }
    mRootView.showOnError(message);
  }

  @Override
  public void setDialog(String message) {
    if (isViewDestroy()) {
      return;
    }
    mRootView.showDialog(message);
  }

  @Override
  public void setCustomerByPhone(CustomerRegisterInfo customerRegisterInfo) {
    if (isViewDestroy()) {
      return;
    }
    // Shows the existing customer's name, then saves their account id so the next create request
    // sends it as recommenderAccountId.
    mRootView.showDialog("老用户名称："+customerRegisterInfo.getCustomerName());
    recommenderAccountId = customerRegisterInfo.getCustomerAccountId();
  }

}
