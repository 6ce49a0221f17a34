/*
 * Requests one page of the material feed, filtered by tag name and tag type code, and forwards the
 * server's page result or error message to the presenter. A new request object is built for each
 * call, sent on the io scheduler and observed on the main thread. Success requires code 0 and
 * non-null data. Otherwise, or on a failed call, onError receives the response message.
 */
package com.prilania.fed.liutopia.rb.view.material.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.MaterialFeedReq;
import com.prilania.fed.liutopia.rb.model.entity.res.MaterialFindPageRes;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryFrgContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaterialLibraryFrgModel extends BaseModel implements MaterialLibraryFrgContract.Model {

    private MaterialLibraryFrgContract.Presenter mPresenterListener;

    public MaterialLibraryFrgModel(MaterialLibraryFrgContract.Presenter presenterListener) {
        this.mPresenterListener = presenterListener;
    }

    @Override
    public void getMaterialFeedList(int currentPage, String tagName, String tagTypeCode) {

        MaterialFeedReq req = new MaterialFeedReq();

        // The sort settings are identical for every page, so successive pages are requested in the
        // same order.
        req.setAsc(true);
        req.setOrderBy("");
        // The caller's page number is sent unchanged; this model keeps no paging state of its own.
        req.setPageNo(currentPage);
        // Every request asks for 20 items, whatever page is requested.
        req.setPageSize(20);
        // Both filter values travel together in the nested param object, passed through exactly as
        // the caller gave them.
        req.setParam(new MaterialFeedReq.MaterialFeedParam(tagName, tagTypeCode));

        RBDataManager.getSingleton().getAppApi().getMaterialFeedList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<MaterialFindPageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MaterialFindPageRes> response) {

                        if (mPresenterListener == null) return;

                        // Code 0 with null data is treated as an error, so setModelDataList always
                        // receives a page object.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mPresenterListener.setModelDataList(response.getData());
                        } else {
                            mPresenterListener.onError(response.getMsg());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<MaterialFindPageRes> response) {

                        if (mPresenterListener == null) return;

                        // A failed call is reported the same way as a non-zero code: only the
                        // message reaches the presenter.
                        mPresenterListener.onError(response.getMsg());

                    }
                });
    }

}
