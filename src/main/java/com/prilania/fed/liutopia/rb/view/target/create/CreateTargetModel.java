/*
 * Sends requests to create, update and query day and week goals, and to list a store's employees,
 * through RBDataManager's API, then reports each outcome to the presenter given at construction.
 * Every request is subscribed on the RxJava IO scheduler and observed on the Android main thread,
 * so presenter callbacks run on the UI thread. A response counts as success only when its code is
 * 0. Other codes and failed requests both go to onError with the server message. The update
 * methods rely on a goal list returned earlier by a day or week query, because they take record
 * ids from it by position.
 */
package com.prilania.fed.liutopia.rb.view.target.create;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateDayGoalReq;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no per-request state and nothing here serializes calls, so overlapping requests each
 * report back on their own.
 */
public class CreateTargetModel extends BaseModel implements CreateTargetContract.Model {
    /**
     * Receives every result; it is assigned only in the constructor, and each callback checks it
     * for null before use.
     */
    private CreateTargetContract.Presenter mPresenterListener;

    public CreateTargetModel(CreateTargetContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    @Override
    public void createDayGoal(CreateDayGoalReq req) {
        // Posts the request object built by the presenter, which already carries the employee id,
        // the five coded target values and the goal day.
        RBDataManager.getSingleton().getAppApi().addDayGoal(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>(){
                    @Override
                    public void onAmSucceed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        // Code 0 is the only success value. The payload is turned into text with
                        // String.valueOf, so a null payload reaches the presenter as the string
                        // "null".
                        if(bean.getCode() == 0) {
                            mPresenterListener.setCreateOnSuccess(bean.getMsg(), String.valueOf(bean.getData()));
                        } else {
                            mPresenterListener.onError(bean.getMsg());
                        }
                    }

                    // This failure path forwards only the message, so the view handles it the same
                    // way as a nonzero code from onAmSucceed.
                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.onError(bean.getMsg());
                    }
                });
    }

    @Override
    public void createWeekGoal(CreateDayGoalReq req) {
        // Same flow as createDayGoal, but sent to addWeekGoal; the request type is shared, and the
        // presenter fills weekCode instead of goalDay.
        RBDataManager.getSingleton().getAppApi().addWeekGoal(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>(){
                    @Override
                    public void onAmSucceed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if(bean.getCode() == 0) {
                            mPresenterListener.setCreateOnSuccess(bean.getMsg(), String.valueOf(bean.getData()));
                        } else {
                            mPresenterListener.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.onError(bean.getMsg());
                    }
                });
    }

    @Override
    public void queryAllEmployee(String storeCode) {
        // Loads every employee of the given store code so the view can offer them for selection.
        RBDataManager.getSingleton().getAppApi().queryStoreEmployeeAll(storeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SearchCustomerRes>>(){
                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchCustomerRes>> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        // Unlike the goal queries, a null list counts as an error here even when
                        // the code is 0, so setAllEmployee is not handed null from this path.
                        if(bean.getCode() == 0 && bean.getData() != null) {
                            mPresenterListener.setAllEmployee(bean.getData());
                        } else {
                            mPresenterListener.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SearchCustomerRes>> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.onError(bean.getMsg());
                    }
                });
    }

    @Override
    public void modifyDayGoal(String goalValue1, String goalValue2, String goalValue3, String goalValue4, String goalValue5, List<GoalDayRes> goalDayList, String employeeAccountId) {
        // Builds five update records, pairing each value with the id of the goal record at the
        // same position: goalValue1 goes with goalDayList.get(0) and goalValue5 with get(4).
        // goalDayList must hold at least five entries in that order. A shorter list throws
        // IndexOutOfBoundsException and a null list throws NullPointerException, both before any
        // request is sent.
        List<CreateDayGoalReq> reqList = new ArrayList<>();
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(0).getId(), goalValue1));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(1).getId(), goalValue2));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(2).getId(), goalValue3));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(3).getId(), goalValue4));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(4).getId(), goalValue5));
        // All five records go out in one request. On code 0 the presenter gets a fixed success
        // message rather than server data.
        RBDataManager.getSingleton().getAppApi().updateDayGoal(reqList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>(){
                    @Override
                    public void onAmSucceed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if(bean.getCode() == 0) {
                            mPresenterListener.onSuccess("成功～");
                        } else {
                            mPresenterListener.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.onError(bean.getMsg());
                    }
                });
    }

    @Override
    public void modifyWeekGoal(String goalValue1, String goalValue2, String goalValue3, String goalValue4, String goalValue5, List<GoalDayRes> goalDayList, String employeeAccountId) {
        // Same positional pairing and five-entry requirement as modifyDayGoal, sent to
        // updateWeekGoal instead.
        List<CreateDayGoalReq> reqList = new ArrayList<>();
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(0).getId(), goalValue1));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(1).getId(), goalValue2));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(2).getId(), goalValue3));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(3).getId(), goalValue4));
        reqList.add(new CreateDayGoalReq(employeeAccountId, goalDayList.get(4).getId(), goalValue5));
        RBDataManager.getSingleton().getAppApi().updateWeekGoal(reqList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>(){
                    @Override
                    public void onAmSucceed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if(bean.getCode() == 0) {
                            mPresenterListener.onSuccess("成功～");
                        } else {
                            mPresenterListener.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.onError(bean.getMsg());
                    }
                });
    }

    @Override
    public void queryDayGoal(String employeeAccountId, String goalDay) {
        // Fetches one employee's goal records for one day. On code 0 the list is passed on
        // unchanged and becomes the list that the modify methods later index into.
        RBDataManager.getSingleton().getAppApi().queryGoalDayByEmployee(employeeAccountId, goalDay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<GoalDayRes>>(){
                    @Override
                    public void onAmSucceed(BaseResponse<List<GoalDayRes>> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if(bean.getCode() == 0) {
                            mPresenterListener.setEmployeeGoal(bean.getData());
                        } else {
                            mPresenterListener.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<GoalDayRes>> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.onError(bean.getMsg());
                    }
                });
    }

    @Override
    public void queryWeekGoal(String employeeAccountId, String weekCode) {
        // Week variant of queryDayGoal, keyed by weekCode. Its result replaces the same stored
        // list, so a later modify uses whichever query answered last.
        RBDataManager.getSingleton().getAppApi().queryWeekGoalByEmployee(employeeAccountId, weekCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<GoalDayRes>>(){
                    @Override
                    public void onAmSucceed(BaseResponse<List<GoalDayRes>> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if(bean.getCode() == 0) {
                            mPresenterListener.setEmployeeGoal(bean.getData());
                        } else {
                            mPresenterListener.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<GoalDayRes>> bean) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.onError(bean.getMsg());
                    }
                });
    }
}
