/*
 * Declares the roles for paged feed loading. The model fetches a page by tag name, type code and
 * dealer name, the presenter takes the response or an error, and the view gets the page, rows and
 * last-page flag.
 */
package com.prilania.fed.liutopia.rb.view.workorder.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.WorkOrderFeedRes;

import java.util.List;

public interface WorkOrderFeedContract {

    interface View extends IView {

        void setDataList(int page, List<WorkOrderFeedRes.ResultsBean> resultsBeanList, boolean isLastPage);

        void onErrorDataList(String message);
    }

    interface Presenter {

        void setModelDataList(WorkOrderFeedRes workOrderFeedRes, String error);
    }

    interface Model extends IModel {

        void getFeedList(int page, String tagName, int tagTypeCode, String dealerName);
    }
}
