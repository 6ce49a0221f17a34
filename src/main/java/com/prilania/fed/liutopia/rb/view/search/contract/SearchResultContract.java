/*
 * Declares the MVP roles for customer search results. The model runs a regular or a telemarketing
 * search from one SearchCustomerReq. The presenter is told of success with a SearchCustomerBean
 * list or of failure with a message. The view receives that list together with an int display
 * type, or an error message.
 */
package com.prilania.fed.liutopia.rb.view.search.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.List;

public interface SearchResultContract {

    interface Presenter {

        //获取搜索结果
        void getDataSuccess(List<SearchCustomerBean> dataList);

        //获取搜索结果失败
        void getDataError(String msg);
    }

    /**
     * The view receives the adapter display type along with each result list.
     */
    interface View extends IView {

        //设置列表数据
        void setDataList(List<SearchCustomerBean> dataList, int type);

        //请求失败
        void onError(String msg);

    }

    interface Model extends IModel {

        //获取搜索列表数据
        void getSearchData(SearchCustomerReq request);

        /**
         * Takes the same request type as getSearchData but runs the telemarketing search.
         */
        void getTelemarketingSearchData(SearchCustomerReq request);

    }
}
