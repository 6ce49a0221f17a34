/*
 * Presenter for search results: it builds paged search requests and accompany requests for the
 * model. It passes the model's list, error and success callbacks on to the view only while the
 * view is still alive.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.liutopia.rb.view.drive.person.contract.DriveSearchPersonResultContract;
import com.prilania.fed.liutopia.rb.view.drive.person.model.DriveSearchPersonResultModel;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.List;

public class DriveSearchPersonResultPresenter extends
    BasePresenter<DriveSearchPersonResultContract.Model, DriveSearchPersonResultContract.View> implements
    DriveSearchPersonResultContract.Presenter {


  @Override
  protected DriveSearchPersonResultContract.Model createModel() {
    return new DriveSearchPersonResultModel(this);
  }

  /**
   * param, pageIndex and size go into the request unchanged, with no range checks here.
   */
  public void getSearchData(String param,int pageIndex,int size) {
    SearchCustomerReq req = new SearchCustomerReq();
    req.setParam(param);
    req.setPageIndex(pageIndex);
    req.setPageSize(size);
    mModel.getSearchData(req);
  }

  public void addAccompany(String appointCode,SearchCustomerBean bean){
    mModel.insertAccompany(appointCode,bean);
  }
  @Override
  public void getDataSuccess(List<SearchCustomerBean> list) {
    // Responses can arrive after the screen is gone; this guard, repeated in each callback below,
    // keeps results from reaching a destroyed view.
    if (isViewDestroy()) {
      return;
    }
    mRootView.setDataList(list);
  }

  @Override
  public void getDataError(String msg) {
    if (isViewDestroy()) {
      return;
    }
    // Errors from both search and adding an accompanying person arrive here.
    mRootView.onError(msg);
  }

  @Override
  public void setSuccess(String msg) {
    if (isViewDestroy()) {
      return;
    }
    mRootView.showSuccess(msg);
  }
}
