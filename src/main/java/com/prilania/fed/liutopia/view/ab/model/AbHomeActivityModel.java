/*
 * Loads the signed-in user's info with a token, then the store list, and hands both to the
 * presenter together. Each request runs on the IO scheduler and delivers its result on the Android
 * main thread. A successful user info call always chains into the store request, so the presenter
 * gets either the combined result or an error from one of the two steps. The store name comes from
 * the first department item and is also cached through ABDataManager.
 */
package com.prilania.fed.liutopia.view.ab.model;

import android.text.TextUtils;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.ab.model.res.DepartmentRes;
import com.prilania.fed.liutopia.account.manager.AccountDataManager;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.liutopia.view.ab.contract.AbHomeActivityContract;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AbHomeActivityModel extends BaseModel implements AbHomeActivityContract.Model {

    /**
     * Set once by the presenter through the constructor; every callback goes back through it.
     */
    AbHomeActivityContract.Presenter mPresenter;

    public AbHomeActivityModel(AbHomeActivityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getUserInfo(String accessToken) {

        // An empty or null token returns without any callback, so the view gets neither data nor
        // an error.
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        AccountDataManager.getInstance()
                .getAccountApi()
                .getUserInfo(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<UserInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<UserInfoRes> data) {

                        // The payload may be null; it is still passed on, and handleUserInfo drops
                        // a null user.
                        UserInfoRes userinfo = data.getData();
                        getStoreList(userinfo);

                    }

                    @Override
                    public void onAmFailed(BaseResponse<UserInfoRes> data) {

                        // Forwards the server's code and message as they are.
                        mPresenter.getUserInfoError(data.getCode(), data.getMsg());

                    }
                });

    }

    @Override
    public void getStoreList(UserInfoRes userinfo) {
        ABDataManager.getSingleton()
                .getABApi()
                .getStoreList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DepartmentRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DepartmentRes> data) {
                        // Success needs both a payload and code 0; anything else goes to the
                        // failure path.
                        if (data.getData() != null && data.getCode() == 0) {
                            DepartmentRes resdata = data.getData();
                            //缓存
                            List<DepartmentRes.DepartmentItemRes> deptStoreDTOList = resdata.getDeptStoreDTOList();
                            // Stays empty when the list is empty, and positionDesc is still
                            // delivered.
                            String storeName = "";
                            if (!CheckUtils.isEmpty(deptStoreDTOList)) {
                                // Only the first item counts; a list of stores A and B gives and
                                // caches "A".
                                storeName = deptStoreDTOList.get(0).getStoreName();
                                // Saved only when the list is non-empty, so an empty list leaves
                                // any earlier cached name in place.
                                ABDataManager.getSingleton().saveABStore(storeName);
                            }
                            mPresenter.handleUserInfo(userinfo, storeName, resdata.getPositionDesc());
                        } else {
                            // Reports this response's own code and message, so code 0 with a null
                            // payload becomes an error with code 0.
                            onAmFailed(data);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DepartmentRes> data) {
                        mPresenter.getUserInfoError(data.getCode(), data.getMsg());
                    }
                });

    }
}
