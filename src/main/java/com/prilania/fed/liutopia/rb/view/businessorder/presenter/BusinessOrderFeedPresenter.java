/*
 * Presenter for a paged business-order list. getFeedList asks the model for either a
 * keyword-filtered page or an issued-orders page. The model reports back through setModelDataList,
 * which hands the page, or an error message, to the view. Both methods do nothing once the view is
 * destroyed, so late responses are dropped.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderFeedContract;
import com.prilania.fed.liutopia.rb.view.businessorder.model.BusinessOrderFeedModel;

public class BusinessOrderFeedPresenter extends BasePresenter<BusinessOrderFeedContract.Model, BusinessOrderFeedContract.View> implements BusinessOrderFeedContract.Presenter {


    @Override
    protected BusinessOrderFeedContract.Model createModel() {
        return new BusinessOrderFeedModel(this);
    }

    /**
     * 请求数据
     *
     * @param type     列表类型
     * @param listType 0-按关键字请求列表； 其他-请求已下发列表；
     * @param curPage  页码
     */
    public void getFeedList(int type, int listType, int curPage, String keyword) {
        if (isViewDestroy()) {
            return;
        }

        // A listType of 0 runs the keyword search; any other value loads the issued list and
        // ignores keyword.
        if (listType == 0) {
            mModel.getFeedList(type, curPage, keyword);
        } else {
            mModel.getIssuedFeedList(type, curPage);
        }

    }


    @Override
    public void setModelDataList(CurrentPageRes curPage, String message) {
        if (isViewDestroy()) {
            return;
        }

        // An empty page object counts as a failure, and the model's message is passed to the view
        // unchanged.
        if (CheckUtils.isEmpty(curPage)) {
            mRootView.onErrorDataList(message);
            return;
        }

        // The last-page flag assumes 10 items per page. For example, with 25 results in total,
        // page 3 gives 30 >= 25, which is the end, while page 2 gives 20 < 25, so more pages
        // remain.
        mRootView.setDataList(curPage.getPageNo(), curPage.getResults(), curPage.getPageNo() * 10 >= curPage.getTotalCount());
    }


}
