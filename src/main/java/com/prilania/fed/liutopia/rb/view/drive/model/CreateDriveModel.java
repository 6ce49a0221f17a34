/*
 * Builds appointment create and update requests and sends them to the app API, reporting each
 * result to the presenter. Both public methods first read the logged-in user from a cached JSON
 * string through getUserInfo. If that user or the passed customer/detail object is missing, they
 * stop with an error message. Otherwise they fill a DriveCreateReq, subscribe on an IO thread and
 * observe on the main thread. They then call showSuccess only when the response code is 0 and data
 * is non-null, and showError with the server message in every other case. Creation takes the
 * store, executor and creator from the current user. Update keeps the customer, executor, store,
 * help flag and id of the existing record and records the current user as updater.
 */
package com.prilania.fed.liutopia.rb.view.drive.model;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveCreateReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.view.drive.contract.CreateDriveContract;
import com.prilania.fed.liutopia.rb.view.drive.presenter.CreateDrivePresenter;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class CreateDriveModel extends BaseModel implements CreateDriveContract.Model {

    /**
     * Receives every outcome of both requests. The response callbacks check it for null before
     * use.
     */
    private CreateDrivePresenter mPresenterListener;

    public CreateDriveModel(CreateDrivePresenter listener) {
        mPresenterListener = listener;
    }

    @Override
    public void confirmDrive(String date, String beginTime, String endTime, String smsType, String actCode,
                             boolean sendSms, String driveType, String carCode, String vinCode,
                             CustomerInfoRes customerInfo) {

        // A null result here covers both "nothing cached" and "cached JSON failed to parse",
        // because getUserInfo swallows parse errors.
        UserInfo userInfo = getUserInfo();
        if (CheckUtils.isEmpty(userInfo) || CheckUtils.isEmpty(customerInfo)) {
            mPresenterListener.showError("数据错误，请重新登录");
            return;
        }

        DriveCreateReq driveCreateReq = new DriveCreateReq();
        // The channel value and the "app" source are fixed and identical in create and update.
        driveCreateReq.setAppointChannel(30);//预约渠道
        driveCreateReq.setSourceFrom("app");

        driveCreateReq.setAppointDate(date);//看车日期
        // Begin and end times are joined to the date with a space and a seconds suffix. For
        // example, beginTime "09:30" becomes date + " 09:30:00", so callers must pass hours and
        // minutes only.
        driveCreateReq.setBeginTime(date + " " + beginTime + ":00");//开始时间
        driveCreateReq.setEndTime(date + " " + endTime + ":00");//结束时间

        driveCreateReq.setCarCode(carCode);//自编号

        // On creation the logged-in employee is recorded both as creator and, a few lines below,
        // as executor.
        driveCreateReq.setCreateUser(userInfo.getEmployeeAccountId());//创建人
        driveCreateReq.setCreateUsername(userInfo.getEmployeeName());//创建人姓名

        driveCreateReq.setCustomerAccountId(customerInfo.getCustomerAccountId());//顾客账号
        driveCreateReq.setDeptId(userInfo.getDeptId());//部门编号

        driveCreateReq.setDrivingType(driveType);//看车方式
        driveCreateReq.setEmployeeAccountId(userInfo.getEmployeeAccountId());//执行人账号
        driveCreateReq.setEmployeeName(userInfo.getEmployeeName());//执行人姓名
        driveCreateReq.setSendDriveSms(sendSms);//是否需要短信通知
        // The activity code and SMS type are only copied when an SMS is requested; otherwise they
        // keep whatever default DriveCreateReq gives them.
        if (sendSms) {
            driveCreateReq.setActCode(actCode);//活动编码
            driveCreateReq.setDriveSmsType(smsType);//短信类型
        }

        driveCreateReq.setStoreCode(userInfo.getStoreCode());//门店Code
        driveCreateReq.setStoreName(userInfo.getStoreName());//门店名称

        driveCreateReq.setVinCode(vinCode);//vin

        RBDataManager.getSingleton().getAppApi().createDrive(driveCreateReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {

                        if (mPresenterListener == null) {
                            return;
                        }

                        // A call that reaches onAmSucceed still counts as an error unless the code
                        // is 0 and data is present. For example, code 0 with null data goes to
                        // showError.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mPresenterListener.showSuccess();
                        } else {
                            mPresenterListener.showError(response.getMsg());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {

                        if (mPresenterListener == null) {
                            return;
                        }

                        mPresenterListener.showError(response.getMsg());
                    }
                });
    }

    @Override
    public void updateDrive(String date, String beginTime, String endTime, String smsType, String actCode,
                            boolean sendSms, String driveType, String carCode, String vinCode, DriveDetailsRes driveDetailsRes) {
        UserInfo userInfo = getUserInfo();
        // The same error text is used whether the user cache or the existing record is missing.
        if (CheckUtils.isEmpty(userInfo) || CheckUtils.isEmpty(driveDetailsRes)) {
            mPresenterListener.showError("数据错误，请重新登录");
            return;
        }

        DriveCreateReq driveCreateReq = new DriveCreateReq();
        driveCreateReq.setAppointChannel(30);//预约渠道
        driveCreateReq.setSourceFrom("app");

        driveCreateReq.setAppointDate(date);//看车日期
        driveCreateReq.setBeginTime(date + " " + beginTime + ":00");//开始时间
        driveCreateReq.setEndTime(date + " " + endTime + ":00");//结束时间

        driveCreateReq.setCarCode(carCode);//自编号

        driveCreateReq.setCreateUser(userInfo.getEmployeeAccountId());//创建人
        driveCreateReq.setCreateUsername(userInfo.getEmployeeName());//创建人姓名

        // Unlike creation, customer, executor and store come from the existing record, so editing
        // an appointment does not move it to the current user's store.
        driveCreateReq.setCustomerAccountId(driveDetailsRes.getCustomerAccountId());//顾客账号
        driveCreateReq.setDeptId(userInfo.getDeptId());//部门编号

        driveCreateReq.setDrivingType(driveType);//看车方式
        driveCreateReq.setEmployeeAccountId(driveDetailsRes.getEmployeeAccountId());//执行人账号
        driveCreateReq.setEmployeeName(driveDetailsRes.getEmployeeName());//执行人姓名

        // The current user is written as updater while the creator fields above are also
        // overwritten with the current user.
        driveCreateReq.setUpdateUser(userInfo.getEmployeeAccountId());//修改人
        driveCreateReq.setUpdateUsername(userInfo.getEmployeeName());//修改人名称

        driveCreateReq.setSendDriveSms(sendSms);//是否需要短信通知
        // The help flag is carried over unchanged from the existing record; creation never sets
        // it.
        driveCreateReq.setIsHelp(driveDetailsRes.getIsHelp());

        if (sendSms) {
            driveCreateReq.setActCode(actCode);//活动编码
            driveCreateReq.setDriveSmsType(smsType);//短信类型
        }

        driveCreateReq.setStoreCode(driveDetailsRes.getStoreCode());//门店Code
        driveCreateReq.setStoreName(driveDetailsRes.getStoreName());//门店名称

        driveCreateReq.setVinCode(vinCode);//vin

        // The existing record's id is what identifies which appointment the update applies to.
        driveCreateReq.setId(driveDetailsRes.getId());//看车订单id

        RBDataManager.getSingleton().getAppApi().updateDrive(driveCreateReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {

                        if (mPresenterListener == null) {
                            return;
                        }

                        if (response.getCode() == 0 && response.getData() != null) {
                            mPresenterListener.showSuccess();
                        } else {
                            mPresenterListener.showError(response.getMsg());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {

                        if (mPresenterListener == null) {
                            return;
                        }

                        mPresenterListener.showError(response.getMsg());
                    }
                });

    }

    /**
     * Returns the user parsed from the cache entry "userInfo", or null when that parse throws. The
     * empty-string default is handed to the parser unchanged.
     */
    private UserInfo getUserInfo() {
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            Gson gson = new GsonBuilder().create();
            // Parsing goes through the instrumentation wrapper around Gson rather than calling
            // gson.fromJson directly.
            return (UserInfo) NBSGsonInstrumentation.fromJson(gson, DataCacheSingleton.get().getString("userInfo", ""), type);
        } catch (Exception e) {
            return null;
        }

    }
}
