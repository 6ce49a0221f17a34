/*
 * Fetches the list of material tag types and splits it into two parallel lists, names and codes,
 * before handing them to the presenter. The call runs on the io scheduler, with results observed
 * on the main thread. Success needs code 0 and non-null data. Otherwise, or on a failed call,
 * setDataError receives the server message.
 */
package com.prilania.fed.liutopia.rb.view.material.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.MaterialTypeListRes;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryContract;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaterialLibraryModel extends BaseModel implements MaterialLibraryContract.Model {

    /**
     * The only consumer of results. Both callbacks return early when it is null, so nothing is
     * reported.
     */
    private MaterialLibraryContract.Presenter mPresenterListener;

    public MaterialLibraryModel(MaterialLibraryContract.Presenter presenterListener) {
        this.mPresenterListener = presenterListener;
    }


    @Override
    public void getMaterialTypeList() {
        RBDataManager.getSingleton().getAppApi().getMaterialTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<MaterialTypeListRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<MaterialTypeListRes>> response) {

                        if (mPresenterListener == null) return;

                        // An empty data list still counts as success and delivers two empty lists
                        // rather than an error.
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Index i in tagTypeNames and tagTypeCodes describes the same tag
                            // type. For example, a response of two types yields two names and two
                            // codes in response order, so a caller can map a selected name's
                            // position to its code.
                            List<String> tagTypeNames = new ArrayList<>();
                            List<String> tagTypeCodes = new ArrayList<>();
                            List<MaterialTypeListRes> data = response.getData();

                            // Each entry adds exactly one name and one code, which keeps both
                            // lists the same length even when a name or code is null.
                            for (int i = 0; i < data.size(); i++) {
                                tagTypeNames.add(data.get(i).getTagTypeName());
                                tagTypeCodes.add(data.get(i).getTagTypeCode());
                            }

                            mPresenterListener.setMaterialTypeList(tagTypeNames, tagTypeCodes);
                        } else {
                            // A non-zero code and null data both end here with the server message,
                            // so the presenter never receives partial lists.
                            mPresenterListener.setDataError(response.getMsg());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<MaterialTypeListRes>> response) {

                        if (mPresenterListener == null) return;

                        mPresenterListener.setDataError(response.getMsg());

                    }
                });
    }
}
