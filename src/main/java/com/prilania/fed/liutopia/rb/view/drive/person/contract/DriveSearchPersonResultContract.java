/*
 * Declares the roles for customer search results: the model runs a search or adds an accompanying
 * person, then reports back through presenter callbacks, which the view receives as a customer
 * list, an error text or a success message.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.List;

public interface DriveSearchPersonResultContract {


  interface View extends IView {

    // 展示客户数据
    void setDataList(List<SearchCustomerBean> list);

    void onError(String msg);

    void showSuccess(String message);
  } 

  interface Model extends IModel {


    // 获取数据
    void getSearchData(SearchCustomerReq req);

    // 添加陪同人
    void insertAccompany(String appointCode, SearchCustomerBean bean);
  } 

  interface Presenter {

    void getDataSuccess(List<SearchCustomerBean> list);

    void getDataError(String msg);

    void setSuccess(String message);
  }
}
