/*
 * Fetches one material's details by id and reports the outcome to the presenter given at
 * construction. The request runs on the io scheduler, and its callbacks run on the Android main
 * thread, so the presenter can update views directly. A response counts as success only with code
 * 0 and non-null data. Anything else, or a failed call, goes to onError with the server message.
 */
package com.prilania.fed.liutopia.rb.view.material.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryDetailsContract;
import com.prilania.fed.react.bean.MaterialDetailsRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaterialLibraryDetailsModel extends BaseModel implements MaterialLibraryDetailsContract.Model {

    /**
     * Set only in the constructor and used by both callbacks. The null checks drop a response when
     * no presenter was supplied.
     */
    private MaterialLibraryDetailsContract.Presenter mPresenterListener;

    public MaterialLibraryDetailsModel(MaterialLibraryDetailsContract.Presenter presenterListener) {
        this.mPresenterListener = presenterListener;
    }


    @Override
    public void getDetails(String id) {
        RBDataManager.getSingleton().getAppApi().getMaterialDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<MaterialDetailsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MaterialDetailsRes> response) {

                        if (mPresenterListener == null) return;

                        // A code of 0 with null data is still reported as an error, so
                        // setDetailsData is never handed null.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mPresenterListener.setDetailsData(response.getData());
                        } else {
                            mPresenterListener.onError(response.getMsg());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<MaterialDetailsRes> response) {

                        // A failed call reports only the response message, so an empty or null
                        // message reaches onError unchanged.
                        if (mPresenterListener == null) return;

                        mPresenterListener.onError(response.getMsg());

                    }
                });
    }
}
