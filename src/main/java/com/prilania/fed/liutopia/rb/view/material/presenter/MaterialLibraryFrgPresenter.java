package com.prilania.fed.liutopia.rb.view.material.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.model.entity.res.MaterialFindPageRes;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryFrgContract;
import com.prilania.fed.liutopia.rb.view.material.model.MaterialLibraryFrgModel;

/**
 * Presenter for the paged material feed.
 */
public class MaterialLibraryFrgPresenter extends BasePresenter<MaterialLibraryFrgContract.Model, MaterialLibraryFrgContract.View> implements MaterialLibraryFrgContract.Presenter {
    @Override
    protected MaterialLibraryFrgContract.Model createModel() {
        return new MaterialLibraryFrgModel(this);
    }

    public void getFeedList(int pageNo,String materialType,String keyword) {
        mModel.getMaterialFeedList(pageNo,materialType,keyword);
    }


    @Override
    public void setModelDataList(MaterialFindPageRes data) {
        if (isViewDestroy()) return;
        // The last-page flag is true once the returned page number reaches the page count. For
        // example, page 3 of 3 is last, as is an empty page 1 with page count 0; page 2 of 3 is not.
        mRootView.setDataList(data.getPageNo(),data.getResults(), data.getPageNo()>=data.getPageCount());
    }

    @Override
    public void onError(String message) {
        // A response that arrives after the view is destroyed is dropped.
        if (isViewDestroy()) return;
        mRootView.onErrorDataList(CheckUtils.isEmpty(message)?"\u6570\u636e\u9519\u8bef":message);
    }
}
