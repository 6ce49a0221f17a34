/*
 * Loads the home menu list for the fragment: the API call runs on an IO thread, its result comes
 * back on the main thread, and on success the menus are handed to the view.
 */
package com.prilania.fed.liutopia.pdi.view.home;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PDIHomePresenter extends BasePresenter<PDIHomeContract.Model, PDIHomeContract.View> implements PDIHomeContract.Presenter {

    @Override
    public void requestMenuList() {
        // observeOn(mainThread) is needed because the success path updates the adapter's views and
        // both paths show toasts.
        PDIDataManager.getSingleton().getPDIApi().getHomeMenuList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<PDIHomeMenuRes>() {

                    @Override
                    public void onAmSucceed(BaseResponse<PDIHomeMenuRes> pdiHomeMenuResBaseResponse) {
                        // Drops the response when the view is already destroyed, so a reply that
                        // arrives after the fragment is gone never reaches mRootView.
                        if (isViewDestroy()) {
                            return;
                        }
                        // An empty data body leaves the current menu as it is; a non-null body can
                        // still carry a null menus list, which the fragment then ignores.
                        if (pdiHomeMenuResBaseResponse.getData() == null) {
                            return;
                        }
                        mRootView.onGetMenuListSuccess(pdiHomeMenuResBaseResponse.getData().getMenus());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<PDIHomeMenuRes> pdiHomeMenuResBaseResponse) {
                        // Failures only show the server message; this path does not call the
                        // view's error callback.
                        ToastUtil.show(pdiHomeMenuResBaseResponse.getMsg());
                    }
                });
    }

    @Override
    protected PDIHomeContract.Model createModel() {
        return null;
    }
}
