/*
 * Model that runs the two customer requests, create and query by phone, through the customer API.
 * Both are RxJava requests made on the io scheduler and observed on the Android main thread. Each
 * reports the result to the presenter given to the constructor, so every callback arrives on the
 * main thread. Success and failure are split by the response code and whether data is present.
 */
package com.prilania.fed.liutopia.rb.view.customer.create;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerRegisterInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateCustomerModel extends BaseModel implements CreateCustomerContract.Model {

    /**
     * Each callback checks this for null before calling it.
     */
    private CreateCustomerContract.Presenter mPresenterListener;

    public CreateCustomerModel(CreateCustomerContract.Presenter presenter) {
        mPresenterListener = presenter;
    }


    @Override
    public void createCustomer(CreateCustomerReq mCreateCustomerReq) {
        // Work runs on Schedulers.io(), and the listener is called on the main thread, where the
        // presenter can update the view.
        RBDataManager.getSingleton().getCustomerApi()
                .createStoreTicket(mCreateCustomerReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (mPresenterListener == null) {
                            return;
                        }

                        // Success needs both code 0 and non-null data. A code-0 response with null
                        // data goes to onError with the server message.
                        if (response.getCode() == 0 && null != response.getData()) {
                            // The payload is passed on as its toString result.
                            mPresenterListener.setCreateOnSuccess(response.getMsg(), response.getData().toString());
                        } else {
                            mPresenterListener.onError(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        // A failed request also ends in onError with the response message.
                        mPresenterListener.onError(response.getMsg());
                    }
                });
    }

    @Override
    public void getCustomerByPhone(String phoneNumber) {
        // Looks up an existing customer by phone number. A found customer goes to
        // setCustomerByPhone, and any other outcome shows the same fixed prompt.
        RBDataManager.getSingleton().getCustomerApi()
                .queryCustomerByPhone(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CustomerRegisterInfo>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CustomerRegisterInfo> response) {
                        if (mPresenterListener == null) {
                            return;
                        }

                        // A code other than 0, or missing data, is treated the same as no
                        // registered customer.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mPresenterListener.setCustomerByPhone(response.getData());
                        } else {
                            mPresenterListener.setDialog("老用户手机号不存在/未注册");
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CustomerRegisterInfo> response) {
                        if (mPresenterListener == null) {
                            return;
                        }

                        // A transport or server failure gives the same message as not found, so
                        // the two cases cannot be told apart.
                        mPresenterListener.setDialog("老用户手机号不存在/未注册");

                    }
                });
    }
}
