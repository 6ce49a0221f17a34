/*
 * Sends the customer search and the add-accompanying-person request to the remote API, subscribing
 * on an IO thread and observing results on the Android main thread. Search results are mapped from
 * response entities to display beans before they reach the presenter. Every error path of both
 * requests, a non-zero code or the listener's failure callback, goes to the same getDataError
 * callback with the server message, so the receiver cannot tell which request failed.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AccompanyReq;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;
import com.prilania.fed.liutopia.rb.view.drive.person.contract.DriveSearchPersonResultContract;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriveSearchPersonResultModel extends BaseModel implements
    DriveSearchPersonResultContract.Model {

  /**
   * When this is null, all responses are silently dropped.
   */
  private DriveSearchPersonResultContract.Presenter mPresenterListener;

  public DriveSearchPersonResultModel(DriveSearchPersonResultContract.Presenter presenterListener) {
    this.mPresenterListener = presenterListener;
  }

  @Override
  public void getSearchData(SearchCustomerReq req) {
    RBDataManager.getSingleton()
        .getCustomerApi()
        .searchCustomer(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<List<SearchCustomerRes>>() {
          @Override
          public void onAmSucceed(BaseResponse<List<SearchCustomerRes>> response) {
            if (mPresenterListener == null) {
              return;
            }
            // A zero code is the only success, and a zero code with null data is still reported as
            // an error, with whatever message the response carries.
            if (response.getCode() != 0 || response.getData() == null) {
              mPresenterListener.getDataError(response.getMsg());
              return;
            }
            List<SearchCustomerBean> customerBeans = transformBean(response.getData());
            mPresenterListener.getDataSuccess(customerBeans);
          }

          @Override
          public void onAmFailed(BaseResponse<List<SearchCustomerRes>> response) {
            if (mPresenterListener == null) {
              return;
            }
            mPresenterListener.getDataError(response.getMsg());
          }
        });
  }

  @Override
  public void insertAccompany(String appointCode, SearchCustomerBean bean) {
    // If CheckUtils reports the bean empty, nothing is sent and no callback fires; appointCode is
    // passed on without any check.
    if (CheckUtils.isEmpty(bean)) {
      return;
    }
    // The request combines the appointment code with the account id, DriveAccCode and
    // AttemptAgreement values copied from the chosen bean.
    AccompanyReq req = new AccompanyReq();
    req.setAppointCode(appointCode);
    req.setCustomerAccountId(bean.getCustomerAccountId());
    req.setDriveAccCode(bean.getDriveAccCode());
    req.setAttemptAgreement(bean.getAttemptAgreement());
    RBDataManager.getSingleton()
        .getAppApi()
        .addAccompany(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<Object>() {
          @Override
          public void onAmSucceed(BaseResponse<Object> response) {
            if (mPresenterListener == null) {
              return;
            }
            // Unlike search, the data is not checked here: any zero code counts as success and
            // shows a fixed message.
            if (response.getCode() != 0) {
              mPresenterListener.getDataError(response.getMsg());
            }else {
              mPresenterListener.setSuccess("成功～");
            }
          }

          @Override
          public void onAmFailed(BaseResponse<Object> response) {
            if (mPresenterListener != null) {
              mPresenterListener.getDataError(response.getMsg());
            }
          }
        });
  }

  /**
   * Keeps input order and gives an empty list for empty input. Only account id, name and phone
   * come from the response; status, intention level and last follow-up time get the placeholders
   * "", -1 and -1L.
   */
  private List<SearchCustomerBean> transformBean(List<SearchCustomerRes> list) {
    List<SearchCustomerBean> list1 = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      SearchCustomerBean bean = new SearchCustomerBean();
      bean.setCustomerAccountId(list.get(i).getCustomerAccountId());
      bean.setCustomerName(list.get(i).getCustomerName());
      bean.setCustomerPhone(list.get(i).getPhone());
      bean.setStatusName("");
      bean.setIntentionLevel(-1);
      bean.setLastFollowUpTime(-1L);
      list1.add(bean);
    }
    return list1;
  }
}
