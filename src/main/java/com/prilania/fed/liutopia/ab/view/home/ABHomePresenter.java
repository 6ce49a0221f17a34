/*
 * Fetches the home menu for ABHomeFragment: requestMenuList takes the ABApi from ABDataManager,
 * runs the request on the IO scheduler and delivers the result on the main thread, where a
 * non-null list is passed to the view. A failure is shown as a toast with the server's message. No
 * model is created for this presenter.
 */
package com.prilania.fed.liutopia.ab.view.home;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.ab.model.res.ABHomeMenuRes;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ABHomePresenter extends BasePresenter<ABHomeContract.Model, ABHomeContract.View> implements ABHomeContract.Presenter {

    @Override
    protected ABHomeContract.Model createModel() {
        return null;
    }

    @Override
    public void requestMenuList() {
        // Needs createAppApi to have run earlier, since getABApi returns the field that call sets.
        ABDataManager.getSingleton().getABApi()
                .getHomeMenuList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<ABHomeMenuRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<ABHomeMenuRes>> res) {
                        // The response can arrive after the fragment is gone, so the view is
                        // checked before mRootView is used.
                        if (isViewDestroy()) {
                            return;
                        }
                        if (res.getData() != null) {
                            mRootView.onGetMenuListSuccess(res.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<ABHomeMenuRes>> res) {
                        ToastUtil.show(res.getMsg());
                    }
                });
    }
}
