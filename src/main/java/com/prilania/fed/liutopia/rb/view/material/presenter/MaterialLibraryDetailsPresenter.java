/*
 * Loads one material's details through MaterialLibraryDetailsModel and turns the result into view
 * calls. getDetails asks the model, which answers with setDetailsData or onError. setDetailsData
 * keeps the response, then pushes tags and media to the view. goToShare and goToWebView later send
 * that kept response on through ARouter, so both depend on setDetailsData having run first.
 */
package com.prilania.fed.liutopia.rb.view.material.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryDetailsContract;
import com.prilania.fed.liutopia.rb.view.material.model.MaterialLibraryDetailsModel;
import com.prilania.fed.react.bean.MaterialDetailsRes;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.ArrayList;
import java.util.List;

public class MaterialLibraryDetailsPresenter extends BasePresenter<MaterialLibraryDetailsContract.Model, MaterialLibraryDetailsContract.View> implements MaterialLibraryDetailsContract.Presenter {

    /**
     * Last response passed to setDetailsData; goToShare and goToWebView read it.
     */
    private MaterialDetailsRes mMaterialDetailsRes;

    @Override
    protected MaterialLibraryDetailsContract.Model createModel() {
        return new MaterialLibraryDetailsModel(this);
    }

    public void getDetails(String materialId) {
        mModel.getDetails(materialId);
    }

    /**
     * Opens the share screen with the kept response, the caller's source code and the poster flag
     * as parameter1 to parameter3, using the scenic enter and hold animations.
     */
    public void goToShare(int source, boolean isPoster) {
        ARouter.getInstance()
                .build("/rb/share/activity")
                .withSerializable("parameter1", mMaterialDetailsRes)
                .withInt("parameter2", source)
                .withBoolean("parameter3", isPoster)
                .withTransition(R.anim.scenic_in, R.anim.scenic_no)
                .navigation();
    }


    @Override
    public void setDetailsData(MaterialDetailsRes data) {
        mMaterialDetailsRes = data;
        initDetailsTagData(data);
        initDeatilsMediaData(data);
    }

    /**
     * Falls back to a fixed default text when the model gives an empty message, and does nothing
     * once the view is destroyed.
     */
    @Override
    public void onError(String message) {
        if (isViewDestroy()) return;
        mRootView.onErrorDataList(CheckUtils.isEmpty(message)?"\u6570\u636e\u9519\u8bef":message);
    }

    /**
     * 标签数据
     */
    private void initDetailsTagData(MaterialDetailsRes data) {
        if (isViewDestroy()) return;
        // Both lists are built even when the response has no tags, so the view gets two non-null
        // lists. Every keyword, system or customer, is created with the same true flag.
        List<SearchKeywordWidget.SearchKeyword> keywords=new ArrayList<>();
        List<SearchKeywordWidget.SearchKeyword> customerTagNames=new ArrayList<>();
        if (CheckUtils.isEmpty(data.getMaterialTagNameList()) == false) {
            for (String tagName : data.getMaterialTagNameList()) {
                SearchKeywordWidget.SearchKeyword keyword = new SearchKeywordWidget.SearchKeyword(true, tagName);
                keywords.add(keyword);
            }
        }
        if (CheckUtils.isEmpty(data.getMaterialCustomerTagNameList()) == false) {
            for (String tagName : data.getMaterialCustomerTagNameList()) {
                SearchKeywordWidget.SearchKeyword keyword = new SearchKeywordWidget.SearchKeyword(true, tagName);
                customerTagNames.add(keyword);
            }
        }

        mRootView.setDetailsData(data, keywords,customerTagNames);
    }

    /**
     * 媒体数据：图片列表或链接
     */
    private void initDeatilsMediaData(MaterialDetailsRes data) {
        if (isViewDestroy()) return;
        // Type 10 shows the photo URL list in an adapter; any other type shows a single link with
        // its icon and title.
        if (data.getMaterialType() == 10) {
            mRootView.setDetailsMediaAdapter(data.getMaterialPhotoUrlList());
        } else {
            mRootView.setDetailMediaLink(data.getMaterialUrlIcon(), data.getMaterialUrlTitle());
        }
    }


    public void goToWebView() {
        ARouter.getInstance()
                .build("/view/web/activity")
                .withString("parameter1", mMaterialDetailsRes.getMaterialUrl())
                .navigation();
    }
}
