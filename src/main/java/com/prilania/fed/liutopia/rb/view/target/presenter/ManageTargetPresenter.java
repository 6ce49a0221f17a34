/*
 * Presenter for the goal-management screen that calls the RBDataManager app API itself instead of
 * going through a model. It builds the seven-day header for a week, fetches the year's week list
 * and the current week, and queries goals for either a day or a week range. Each request runs on
 * the Rx IO scheduler and delivers its callback on the main thread. Each callback returns early
 * once the view is destroyed, and otherwise sends data or an error message to mRootView. The user
 * comes from the cached "userInfo" JSON, read fresh on each call.
 */
package com.prilania.fed.liutopia.rb.view.target.presenter;

import android.util.Log;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryGoalsReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.bean.TargetDateBean;
import com.prilania.fed.liutopia.rb.view.target.contract.ManageTargetContract;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageTargetPresenter extends BasePresenter<ManageTargetContract.Model, ManageTargetContract.View> implements ManageTargetContract.Presenter {

    @Override
    protected ManageTargetContract.Model createModel() {
        return null;
    }

    /**
     * Builds one header bean per day that DateUtils.getWeekDayList returns for the given
     * yyyy-MM-dd date, formatting each day as "yyyy-MM-dd EEEE" and cutting that string into
     * parts.
     */
    public List<TargetDateBean> initTargetDate(String date) {
        // 初始化周日期 title
        List<TargetDateBean> dateList = new ArrayList<>();
        List<Long> weekDayList = DateUtils.getWeekDayList(date, "yyyy-MM-dd");
        for (int i = 0; i < weekDayList.size(); i++) {
            String dateStr = DateUtils.formatDate(weekDayList.get(i), "yyyy-MM-dd EEEE");
            Log.e("日期", dateStr);
            TargetDateBean bean = new TargetDateBean();
            // The title is only the last character of the formatted string, which means the last
            // character of the weekday name.
            bean.setTitle(dateStr.substring(dateStr.length() - 1));
            // The desc is the text between the last '-' and the first space, which is the dd day
            // of month as long as the weekday name has no '-' in it.
            bean.setDesc(dateStr.substring(dateStr.lastIndexOf("-") + 1, dateStr.indexOf(" ")));
            // The date is everything before the first space, which is the plain yyyy-MM-dd form of
            // that day.
            bean.setDate(dateStr.substring(0, dateStr.indexOf(" ")));
            dateList.add(bean);
        }
        return dateList;
    }

    public void initWeekTargetDate(final String year) {
        RBDataManager.getSingleton().getAppApi().getWeeksList(year).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<List<WeeksListRes>>() {
            @Override
            public void onAmSucceed(BaseResponse<List<WeeksListRes>> response) {
                // The view may be gone by the time the response arrives, so nothing is sent to
                // mRootView after it is destroyed.
                if (isViewDestroy()) {
                    return;
                }
                if (response.getCode() == 0 && response.getData() != null) {
                    // DateUtils.setTimeData turns the raw week list for the year into the data the
                    // view shows.
                    mRootView.showWeekDate(DateUtils.setTimeData(year, response.getData()));
                } else {
                    mRootView.setError(response.getMsg());
                }
            }

            @Override
            public void onAmFailed(BaseResponse<List<WeeksListRes>> response) {
                if (isViewDestroy()) {
                    return;
                }
                mRootView.setError(response.getMsg());
            }
        });
    }

    public void getNowWeeks() {
        RBDataManager.getSingleton().getAppApi().getNowWeeks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<WeeksListRes.WeekModel>() {
            @Override
            public void onAmSucceed(BaseResponse<WeeksListRes.WeekModel> response) {
                if (isViewDestroy()) {
                    return;
                }
                // Both code 0 and non-null data are needed; anything else falls through to
                // setError with the server message.
                if (response.getCode() == 0 && response.getData() != null) {
                    mRootView.showNowWeek(response.getData());
                } else {
                    mRootView.setError(response.getMsg());
                }
            }

            @Override
            public void onAmFailed(BaseResponse<WeeksListRes.WeekModel> response) {
                if (isViewDestroy()) {
                    return;
                }
                mRootView.setError(response.getMsg());
            }
        });
    }

    /**
     * Queries goals for one range: type 0 sends query type 1 (day), and any other type sends query
     * type 2 (week).
     */
    @Override
    public void getTargetData(String startRef, String endRef, String weekId, int type) {
        UserInfo userInfo = getUserInfo();
        // Without a cached user, the method only shows a toast and sends no request, so the view
        // gets neither showData nor setError.
        if (CheckUtils.isEmpty(userInfo)) {
            ToastUtil.shortShow("数据有误，请重新登录");
        } else {
            QueryGoalsReq req = new QueryGoalsReq();
            req.setDeptId(userInfo.getDeptId());
            req.setEmployeeAccountId(userInfo.getEmployeeAccountId());
            req.setQueryRangeBegin(startRef);
            req.setQueryRangeEnd(endRef);
            req.setQueryType(type == 0 ? 1 : 2);
            // The week code is attached only when type is exactly 1, so a type such as 2 sends a
            // week query with no week code.
            if (type == 1) {
                req.setWeekCode(weekId);
            }
            // This calls queryGoals, which returns a list of QueryGoalsRes, not the single-result
            // queryGoalDay endpoint that TargetModel uses.
            RBDataManager.getSingleton().getAppApi().queryGoals(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<List<QueryGoalsRes>>() {
                @Override
                public void onAmSucceed(BaseResponse<List<QueryGoalsRes>> response) {
                    if (isViewDestroy()) {
                        return;
                    }
                    if (response.getCode() == 0 && response.getData() != null) {
                        mRootView.showData(response.getData());
                    } else {
                        mRootView.setError(response.getMsg());
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<List<QueryGoalsRes>> response) {
                    if (isViewDestroy()) {
                        return;
                    }
                    mRootView.setError(response.getMsg());
                }
            });
        }

    }

    /**
     * Returns an empty string instead of null when no user is cached, so callers can use the
     * result without a null check.
     */
    public String getEmployeeId() {
        UserInfo userInfo = getUserInfo();
        if (CheckUtils.isEmpty(userInfo)) {
            return "";
        } else {
            return userInfo.getEmployeeAccountId();
        }
    }

    /**
     * Any exception while reading or parsing leaves the result null, which the callers test with
     * CheckUtils.isEmpty.
     */
    private UserInfo getUserInfo() {
        Type userInfoType = new TypeToken<UserInfo>() {}.getType();
        UserInfo userInfo = null;
        try {
            Gson gson = new GsonBuilder().create();
            String userInfoStr = DataCacheSingleton.get().getString("userInfo", "");
            userInfo = gson.fromJson(userInfoStr, userInfoType);
        } catch (Exception e) {
            // unreadable cached user info is treated as missing
        }
        return userInfo;
    }
}
