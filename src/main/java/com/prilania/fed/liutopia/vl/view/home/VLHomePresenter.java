/*
 * Fetches the home menu list from the API held by VLDataManager and reports it to the attached
 * view. The request runs on an IO thread and its callbacks run on the main thread, so they can
 * touch views directly.
 */
package com.prilania.fed.liutopia.vl.view.home;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.vl.model.VLDataManager;
import com.prilania.fed.liutopia.vl.model.res.VLHomeMenuRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * VL 首页presenter
 *
 */
public class VLHomePresenter extends BasePresenter<VLHomeContract.Model, VLHomeContract.View> implements
        VLHomeContract.Presenter {

    @Override
    protected VLHomeContract.Model createModel() {
        // No model object is created; requestMenuList reaches the API without one.
        return null;
    }

    @Override
    public void requestMenuList() {
        VLDataManager.getSingleton().getVLApi().getHomeMenuList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<VLHomeMenuRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VLHomeMenuRes> response) {
                        // The response can arrive after the view is gone. Both callbacks then
                        // return early, so mRootView is not used.
                        if (isViewDestroy()) {
                            return;
                        }
                        // A response with no data body is dropped without notice. The menus list
                        // is passed on as is, and the fragment ignores a null one.
                        if (response.getData() != null) {
                            mRootView.onGetMenuListSuccess(response.getData().getMenus());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VLHomeMenuRes> response) {
                        if (isViewDestroy()) {
                            return;
                        }
                        ToastUtil.show(response.getMsg());
                    }
                });
    }

}
