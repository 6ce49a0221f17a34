/*
 * Declares the presenter, view and model roles for the row of status tabs: the model builds a list
 * of titles and a matching list of status values and hands both to the presenter, which passes
 * them on to the view.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

import java.util.List;

public interface BusinessOrderContract {
    interface Presenter{
        //获取成功
        void setTypeList(List<String> titleList, List<Integer> orderTypes);

        //返回提示
        void setDataError(String msg);


    }

    interface View extends IView{
        void setDataList(List<String> titleList, List<Integer> orderTypes);

        void onError(String msg);
    }

    interface Model extends IModel{
        //获取数据
        void getTypeList();

        void getIssuedTypeList();

    }
}
