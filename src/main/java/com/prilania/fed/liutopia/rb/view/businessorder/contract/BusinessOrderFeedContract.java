/*
 * Declares the roles for the paged order feed: the model fetches one page and reports it through
 * setModelDataList, and the view then receives the page number, its items and whether the end was
 * reached, or an error message.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.BusinessRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;

import java.util.List;

public interface BusinessOrderFeedContract {
    interface Presenter{
        //获取成功
        void setModelDataList(CurrentPageRes<BusinessRes> currentPageRes, String erroMsg);


    }

    interface View extends IView{
        /**
         * A true isNoMore tells the view to stop offering further pages.
         */
        void setDataList(int currentPage, List<BusinessRes> list, boolean isNoMore);

        void onErrorDataList(String msg);

    }

    interface Model extends IModel{
        //获取数据
        void getFeedList(int CurrentPage,int OpptyStatus,String searchContext);

        void getIssuedFeedList(int CurrentPage,int TicketStatus);
    }
}
