/*
 * Implements the target screen's model: it builds goal query and update requests, sends them
 * through the RBDataManager app API, and reports each outcome back to the presenter it was built
 * with. Every request runs on the Rx IO scheduler and is observed on the Android main thread, so
 * the presenter callbacks can touch the UI directly. Each response becomes one of four presenter
 * calls: setGoalDayList, setModifySuccess, setNowWeek or setWeekList. Any error, whether from a
 * failed request, a non-zero response code or missing input, is reported as setGoalDayList(null,
 * message). Each goal request first reads the logged-in user from the cached "userInfo" JSON, and
 * the week calls need no user.
 */
package com.prilania.fed.liutopia.rb.view.target.model;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateDayGoalReq;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryGoalsReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.contract.TargetContract;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TargetModel extends BaseModel implements TargetContract.Model {

    /**
     * Receives every result of this model; the callbacks check it for null before use, but the
     * input checks in the goal methods call it directly.
     */
    private TargetContract.Presenter mPresenterListener;

    public TargetModel(TargetContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    @Override
    public void getGoalList(String queryRef) {
        // The user is parsed from the cache on every call, so a logout or re-login between calls
        // is picked up without any refresh.
        UserInfo userInfo = getUserInfo();
        // A missing user or an empty reference stops the request before any network call, and the
        // error goes out through the same setGoalDayList path as a server error.
        if (CheckUtils.isEmpty(userInfo) || CheckUtils.isEmpty(queryRef)) {
            mPresenterListener.setGoalDayList(null, "数据错误，请重新登录");
        } else {
            QueryGoalsReq req = new QueryGoalsReq();
            req.setDeptId(userInfo.getDeptId());
            req.setEmployeeAccountId(userInfo.getEmployeeAccountId());
            // A day query uses the same reference as both the start and the end of its range, so
            // it covers exactly one period.
            req.setQueryRangeBegin(queryRef);
            req.setQueryRangeEnd(queryRef);
            // Query type 1 is the single-day form; getWeekGoalList sends type 2 along with a week
            // code.
            req.setQueryType(1);
            // subscribeOn(Schedulers.io()) moves the request off the calling thread, and
            // observeOn(mainThread) brings the callbacks back to the UI thread.
            RBDataManager.getSingleton().getAppApi().queryGoalDay(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<QueryGoalsRes>() {
                @Override
                public void onAmSucceed(BaseResponse<QueryGoalsRes> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    // onAmSucceed can still carry a business error: only code 0 counts as success,
                    // and any other code forwards the server message with null data.
                    if (response.getCode() != 0) {
                        mPresenterListener.setGoalDayList(null, response.getMsg());
                    } else {
                        // An empty message goes with the data on success; the presenter branches
                        // on the data, not on the message.
                        mPresenterListener.setGoalDayList(response.getData(), "");
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<QueryGoalsRes> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    // On a transport or parse failure, the message from the failure response is
                    // passed through unchanged.
                    mPresenterListener.setGoalDayList(null, response.getMsg());
                }
            });
        }
    }

    @Override
    public void getWeekGoalList(String startRef, String endRef, String weekId) {
        UserInfo userInfo = getUserInfo();
        // Only the week code is checked for emptiness here; startRef and endRef go into the
        // request as given.
        if (CheckUtils.isEmpty(userInfo) || CheckUtils.isEmpty(weekId)) {
            mPresenterListener.setGoalDayList(null, "数据错误，请重新登录");
        } else {
            QueryGoalsReq req = new QueryGoalsReq();
            req.setDeptId(userInfo.getDeptId());
            req.setEmployeeAccountId(userInfo.getEmployeeAccountId());
            // The current-week flag is always true, whichever week code is passed in.
            req.setCurrentWeek(true);
            req.setQueryRangeBegin(startRef);
            req.setQueryRangeEnd(endRef);
            // Type 2 with the week code and the begin/end range selects one week's goals.
            req.setQueryType(2);
            req.setWeekCode(weekId);
            RBDataManager.getSingleton().getAppApi().queryGoalDay(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<QueryGoalsRes>() {
                @Override
                public void onAmSucceed(BaseResponse<QueryGoalsRes> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    if (response.getCode() != 0) {
                        mPresenterListener.setGoalDayList(null, response.getMsg());
                    } else {
                        mPresenterListener.setGoalDayList(response.getData(), "");
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<QueryGoalsRes> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    mPresenterListener.setGoalDayList(null, response.getMsg());
                }
            });
        }
    }

    /**
     * 修改日目标
     */
    @Override
    public void modifyGoal(String target1, String target2, String target3, String target4, String target5, List<GoalDayRes> goalDay) {
        UserInfo userInfo = getUserInfo();
        // goalDay must hold at least five entries, because indexes 0 to 4 are read below; a
        // shorter non-empty list throws IndexOutOfBoundsException.
        if (CheckUtils.isEmpty(userInfo) || CheckUtils.isEmpty(goalDay)) {
            mPresenterListener.setGoalDayList(null, "数据错误，请重新登录");
        } else {
            // Each target text is paired by position with the id of the matching goal entry, so
            // target1 updates goalDay.get(0), target5 updates goalDay.get(4), and any entries
            // after index 4 are ignored.
            List<CreateDayGoalReq> list = new ArrayList<>();
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), goalDay.get(0).getId(), target1));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), goalDay.get(1).getId(), target2));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), goalDay.get(2).getId(), target3));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), goalDay.get(3).getId(), target4));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), goalDay.get(4).getId(), target5));
            RBDataManager.getSingleton().getAppApi().updateDayGoal(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<Object>() {
                @Override
                public void onAmSucceed(BaseResponse<Object> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    if (response.getCode() != 0) {
                        mPresenterListener.setGoalDayList(null, response.getMsg());
                    } else {
                        // A successful update reports only success and returns no data, so the
                        // screen must run a new query to show the saved values.
                        mPresenterListener.setModifySuccess();
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    mPresenterListener.setGoalDayList(null, response.getMsg());
                }
            });
        }
    }

    /**
     * 修改周目标
     */
    @Override
    public void modifyWeekGoal(String target1, String target2, String target3, String target4, String target5, List<GoalDayRes> weekGoal) {
        UserInfo userInfo = getUserInfo();
        // Same precondition as modifyGoal: at least five entries, with targets matched to entries
        // by position.
        if (CheckUtils.isEmpty(userInfo) || CheckUtils.isEmpty(weekGoal)) {
            mPresenterListener.setGoalDayList(null, "数据错误，请重新登录");
        } else {
            List<CreateDayGoalReq> list = new ArrayList<>();
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), weekGoal.get(0).getId(), target1));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), weekGoal.get(1).getId(), target2));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), weekGoal.get(2).getId(), target3));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), weekGoal.get(3).getId(), target4));
            list.add(new CreateDayGoalReq(userInfo.getEmployeeAccountId(), weekGoal.get(4).getId(), target5));
            // This differs from modifyGoal only in the endpoint: the same CreateDayGoalReq list
            // goes to updateWeekGoal.
            RBDataManager.getSingleton().getAppApi().updateWeekGoal(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<Object>() {
                @Override
                public void onAmSucceed(BaseResponse<Object> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    if (response.getCode() != 0) {
                        mPresenterListener.setGoalDayList(null, response.getMsg());
                    } else {
                        mPresenterListener.setModifySuccess();
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                    if (mPresenterListener == null) {
                        return;
                    }
                    mPresenterListener.setGoalDayList(null, response.getMsg());
                }
            });
        }
    }

    @Override
    public void getNowWeek() {
        // This needs no user info; the current week comes from the server alone.
        RBDataManager.getSingleton().getAppApi().getNowWeeks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<WeeksListRes.WeekModel>() {
            @Override
            public void onAmSucceed(BaseResponse<WeeksListRes.WeekModel> response) {
                if (mPresenterListener == null) {
                    return;
                }
                // Success needs both code 0 and non-null data, so a code-0 response with no week
                // is reported as an error carrying the server message.
                if (response.getCode() == 0 && response.getData() != null) {
                    mPresenterListener.setNowWeek(response.getData());
                } else {
                    mPresenterListener.setGoalDayList(null, response.getMsg());
                }
            }

            @Override
            public void onAmFailed(BaseResponse<WeeksListRes.WeekModel> response) {
                if (mPresenterListener == null) {
                    return;
                }
                mPresenterListener.setGoalDayList(null, response.getMsg());
            }
        });
    }

    @Override
    public void getWeekList(final String year) {
        RBDataManager.getSingleton().getAppApi().getWeeksList(year).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<List<WeeksListRes>>() {
            @Override
            public void onAmSucceed(BaseResponse<List<WeeksListRes>> response) {
                if (mPresenterListener == null) {
                    return;
                }
                if (response.getCode() == 0 && response.getData() != null) {
                    // DateUtils.setTimeData turns the server's week list for the year into a
                    // picker bean before it reaches the presenter.
                    mPresenterListener.setWeekList(DateUtils.setTimeData(year, response.getData()));
                } else {
                    mPresenterListener.setGoalDayList(null, response.getMsg());
                }
            }

            @Override
            public void onAmFailed(BaseResponse<List<WeeksListRes>> response) {
                if (mPresenterListener == null) {
                    return;
                }
                mPresenterListener.setGoalDayList(null, response.getMsg());
            }
        });
    }

    /**
     * Returns null when nothing usable is cached, because any exception thrown while reading or
     * parsing leaves userInfo null; callers check the result with CheckUtils.isEmpty.
     */
    private UserInfo getUserInfo() {
        Type userInfoType = new TypeToken<UserInfo>() {}.getType();
        UserInfo userInfo = null;
        try {
            Gson gson = new GsonBuilder().create();
            // Reads the cached JSON under the key "userInfo", with an empty string as the default
            // when the key is absent.
            String userInfoStr = DataCacheSingleton.get().getString("userInfo", "");
            userInfo = gson.fromJson(userInfoStr, userInfoType);
        } catch (Exception e) {
            // unreadable cached user info is treated as missing
        }
        return userInfo;
    }


}
