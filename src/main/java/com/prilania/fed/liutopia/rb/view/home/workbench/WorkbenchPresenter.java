/*
 * Requests the three workbench task counts for either role and hands each result to the view
 * through setTaskCountData with a slot from 1 to 3. Each request reads the cached user again,
 * builds its call through RBDataManager's API, runs on the io scheduler and delivers on the main
 * thread. The three calls are independent, so results can arrive in any order. Callbacks check
 * mRootView for null first and report failures through onError, with the server message or a fixed
 * text.
 */
package com.prilania.fed.liutopia.rb.view.home.workbench;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.ProductTaskCountReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.ProductTaskCountRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TelemarketingTaskCountRes;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class WorkbenchPresenter extends BasePresenter<WorkbenchContract.Model, WorkbenchContract.View> {

    /**
     * No model is built; requests go straight through RBDataManager.
     */
    @Override
    protected WorkbenchContract.Model createModel() {
        return null;
    }

    /**
     * Product slots: today's tasks (type 5) as a top/bottom pair in slot 1, then types 7 and 8 as
     * plain counts in slots 2 and 3.
     */
    public void getProductTaskCount() {
        productTodayTask();
        product(7);
        product(8);
    }

    /**
     * Telemarketing slots: types "10", "20" and "30" fill slots 1, 2 and 3, each as top/bottom
     * text.
     */
    public void getTelemarketingTaskCount() {
        telemarketing("10");
        telemarketing("20");
        telemarketing("30");
    }

    /**
     * The store code and employee account id from the cached user identify the owner. Type 5 goes
     * to its own endpoint, which returns a pair of counts.
     */
    private void productTodayTask() {
        UserInfo userInfo = getUserInfo();
        if (CheckUtils.isEmpty(userInfo)) {
            mRootView.onError("数据错误，请重新登录");
            return;
        }

        ProductTaskCountReq req = new ProductTaskCountReq();
        req.setStoreCode(userInfo.getStoreCode());
        req.setTaskOwner(userInfo.getEmployeeAccountId());
        req.setTaskType(5);

        RBDataManager.getSingleton()
                .getAppApi()
                .getProductTodayTaskCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<ProductTaskCountRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ProductTaskCountRes> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response != null && response.getData() != null) {
                            // Example: topCountNum 4 and bottomCountNumCount 12 give "4/12".
                            String text = response.getData().getTopCountNum() + "/" + response.getData().getBottomCountNumCount();
                            mRootView.setTaskCountData(1, text);
                        } else {
                            mRootView.onError("获取任务数据异常");
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ProductTaskCountRes> failData) {
                        if (mRootView == null) {
                            return;
                        }
                        if (failData == null) {
                            mRootView.onError("获取任务数据异常");
                        } else {
                            mRootView.onError(failData.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the given task type to the count endpoint, which returns a single Integer; the type
     * also picks the slot.
     */
    private void product(int type) {
        UserInfo userInfo = getUserInfo();
        if (CheckUtils.isEmpty(userInfo)) {
            mRootView.onError("数据错误，请重新登录");
            return;
        }

        ProductTaskCountReq req = new ProductTaskCountReq();
        req.setStoreCode(userInfo.getStoreCode());
        req.setTaskOwner(userInfo.getEmployeeAccountId());
        req.setTaskType(type);

        RBDataManager.getSingleton()
                .getAppApi()
                .getProductTaskCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Integer>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Integer> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response != null && response.getData() != null) {
                            // Type 7 fills slot 2 and type 8 fills slot 3; a type not matched
                            // below updates no counter.
                            if (type == 7) {
                                mRootView.setTaskCountData(2, String.valueOf(response.getData()));
                            } else if (type == 8) {
                                mRootView.setTaskCountData(3, String.valueOf(response.getData()));
                            } else if (type == 5) {
                                mRootView.setTaskCountData(1, String.valueOf(response.getData()));
                            }
                        } else {
                            mRootView.onError("获取任务数据异常");
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Integer> failData) {
                        if (mRootView == null) {
                            return;
                        }

                        if (failData == null) {
                            mRootView.onError("获取任务数据异常");
                        } else {
                            mRootView.onError(failData.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends only the employee account id and the type string; the slot follows the type.
     */
    private void telemarketing(String type) {
        UserInfo userInfo = getUserInfo();
        if (CheckUtils.isEmpty(userInfo)){
            if (mRootView == null){
                return;
            }
            mRootView.onError("数据错误，请重新登录");
            return;
        }

        RBDataManager.getSingleton()
                .getAppApi()
                .getTelemarketingTaskCount(userInfo.getEmployeeAccountId(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<TelemarketingTaskCountRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<TelemarketingTaskCountRes> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response != null && response.getData() != null) {
                            // Example: type "20" with counts 2 and 9 puts "2/9" in slot 2.
                            String text = response.getData().getTopCountNum() + "/" + response.getData().getBottomCountNumCount();
                            if ("10".equals(type)) {
                                mRootView.setTaskCountData(1, text);
                            } else if ("20".equals(type)) {
                                mRootView.setTaskCountData(2, text);
                            } else if ("30".equals(type)) {
                                mRootView.setTaskCountData(3, text);
                            }
                        } else {
                            mRootView.onError("获取任务数据异常");
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<TelemarketingTaskCountRes> failData) {
                        if (mRootView == null) {
                            return;
                        }
                        if (failData == null) {
                            mRootView.onError("获取数据异常");
                        } else {
                            mRootView.onError(failData.getMsg());
                        }
                    }
                });
    }

    /**
     * Parses the cached "userInfo" JSON again on each call, so each of the three requests reads
     * the cache separately. A parse exception gives null, which the callers test with
     * CheckUtils.isEmpty.
     */
    private UserInfo getUserInfo() {
        Type type;
        type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            String jsonStr = DataCacheSingleton.get().getString("userInfo", "");
            Gson gson = new GsonBuilder().create();
            return (UserInfo) NBSGsonInstrumentation.fromJson(gson, jsonStr, type);
        } catch (Exception e) {
            return null;
        }
    }
}
