/*
 * Fetches the list of material types and their titles through MaterialLibraryModel and hands them
 * to the view. getMaterialList starts the request, and the model answers with setMaterialTypeList
 * or setDataError.
 */
package com.prilania.fed.liutopia.rb.view.material.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryContract;
import com.prilania.fed.liutopia.rb.view.material.model.MaterialLibraryModel;

import java.util.List;

public class MaterialLibraryPresenter extends BasePresenter<MaterialLibraryContract.Model, MaterialLibraryContract.View> implements MaterialLibraryContract.Presenter {
    @Override
    protected MaterialLibraryContract.Model createModel() {
        return new MaterialLibraryModel(this);
    }

    public void getMaterialList() {
        mModel.getMaterialTypeList();
    }


    @Override
    public void setMaterialTypeList(List<String> data,List<String> dataTitle) {
        if (isViewDestroy()) return;
        // If either list is empty, the view is not updated at all and keeps whatever it showed
        // before.
        if(CheckUtils.isEmpty(data))return;
        if(CheckUtils.isEmpty(dataTitle))return;
        mRootView.setDataList(data,dataTitle);
    }

    @Override
    public void setDataError(String message) {
        if (isViewDestroy()) return;
        mRootView.onError(message);
    }
}
