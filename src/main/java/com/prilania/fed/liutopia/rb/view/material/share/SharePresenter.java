/*
 * Drives sharing of one material: setData stores the material and the current user, then pushes
 * display data to the view. After that, the two share methods send either a link or the local
 * image paths through WPSdk and then finish the view. Both share methods read the material that
 * setData stored, so setData must be called first. Each share attempt posts a share record through
 * addLog before the image check, so a record is sent even when that check then fails. Material
 * type 20 is handled as a link, as the inline comments say; every other type is handled as photos.
 */
package com.prilania.fed.liutopia.rb.view.material.share;

import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.react.bean.MaterialDetailsRes;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharePresenter extends BasePresenter<ShareContract.Model, ShareContract.View> {

    private MaterialDetailsRes mMaterialFindRes;
    private UserInfo mUserInfo;

    public void setData(MaterialDetailsRes materialFindList) {
        mMaterialFindRes = materialFindList;
        // The user is read again on every setData call; when it is empty, the employee name passed
        // to the view becomes "".
        mUserInfo = CustomerHelper.getUserInfo();
        String employeeName = "";
        mRootView.setMomentsData(mMaterialFindRes, CheckUtils.isEmpty(mUserInfo) ? "" : mUserInfo.getEmployeeName());
        // Link materials get link card data and chat data; any other type gets only its photo URL
        // list.
        if (mMaterialFindRes.getMaterialType() == 20) {
            mRootView.setLinkData(mMaterialFindRes.getMaterialUrlIcon(), mMaterialFindRes.getMaterialUrlTitle());
            mRootView.setWechatData(mMaterialFindRes, !CheckUtils.isEmpty(mUserInfo) ? mUserInfo.getEmployeeName() : employeeName);
        } else {
            mRootView.setPhotoData(mMaterialFindRes.getMaterialPhotoUrlList());
        }
    }

    /**
     * 分享到微信
     *
     * @param content    文案
     */
    public void goToShareForPhoto(String title, List<String> photoPaths, String content, String mFeedName) {
        addLog(mMaterialFindRes.getMaterialCode());
        if (mMaterialFindRes.getMaterialType() == 20) { //分享链接
            // The content text is used unless it is empty, in which case the title stands in for
            // it.
            WPSdk.getInstance().sendSnsLink(title,
                    mMaterialFindRes.getMaterialUrl(), CheckUtils.isEmpty(content) ? title : content,
                    title, mFeedName, null);
        } else {
            // Every photo must have a local path: for example, 3 photo URLs but only 2 paths (or a
            // null list) shows the error and returns before onFinish.
            if (CheckUtils.isEmpty(photoPaths) || photoPaths.size() != mMaterialFindRes.getMaterialPhotoUrlList().size()) {
                mRootView.onError(R.string.error_msg);
                return;
            }
            // The whole path list is sent, with the title replaced by "" when it is empty.
            WPSdk.getInstance().sendSnsImage(CheckUtils.isEmpty(title) ? "" : title, photoPaths);
        }
        mRootView.onFinish();
    }

    /**
     * Follows the same flow as goToShareForPhoto but uses sendLink and sendImage; the image branch
     * still requires a path for every photo, yet only the first path is sent.
     */
    public void goToShareForFed(String title, String content, List<String> photoPaths, String mFeedName) {
        addLog(mMaterialFindRes.getMaterialCode());
        if (mMaterialFindRes.getMaterialType() == 20) { //分享链接
            WPSdk.getInstance().sendLink(mMaterialFindRes.getMaterialUrl(), CheckUtils.isEmpty(content) ? title : content, title,
                    mFeedName);
        } else {
            if (CheckUtils.isEmpty(photoPaths) || photoPaths.size() != mMaterialFindRes.getMaterialPhotoUrlList().size()) {
                mRootView.onError(R.string.error_msg);
                return;
            }
            WPSdk.getInstance().sendImage(photoPaths.get(0));
        }
        mRootView.onFinish();
    }


    /**
     * 分享记录
     */
    public void addLog(String code) {
        // The record request runs on the io scheduler and both callbacks are empty, so sharing
        // never waits on or reacts to its result.
        RBDataManager.getSingleton()
                .getAppApi()
                .shareMaterial(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmFailed(BaseResponse<Object> ob) {
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<Object> ob) {
                    }
                });
    }


    @Override
    protected ShareContract.Model createModel() {
        // No model is created; this presenter calls WPSdk and RBDataManager directly.
        return null;
    }

}
