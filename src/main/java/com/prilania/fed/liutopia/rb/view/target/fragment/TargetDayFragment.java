/*
 * Shows a sales user's goal totals for one day when the type code is 0, or for one operating week
 * otherwise, and lets the user pick another period. initData reads the arguments and the cached
 * user. It then either sets today and builds a seven-column date grid, or asks the presenter for
 * the current week. The fields mStartTime, mEndTime and dateStr hold the chosen period. The date
 * picker, the grid and the week dialog rewrite these fields and call getGoalList, and presenter
 * callbacks such as showGoalDayList and showError redraw the five counters. The modify and create
 * buttons route to the create-target screen, carrying the same period.
 */
package com.prilania.fed.liutopia.rb.view.target.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.liutopia.rb.model.entity.status.TargetStatus;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.adapter.TargetDateAdapter;
import com.prilania.fed.liutopia.rb.view.target.bean.TargetDateBean;
import com.prilania.fed.liutopia.rb.view.target.contract.TargetContract;
import com.prilania.fed.liutopia.rb.view.target.create.CreateTargetBean;
import com.prilania.fed.liutopia.rb.view.target.presenter.TargetPresenter;
import com.prilania.fed.liutopia.rb.view.widget.AddAndSubWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.wheel.OnServiceTimeSelectListener;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePicker;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePickerBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 目标的日报表
 */
@NBSInstrumented
public class TargetDayFragment extends BaseAppFragment<TargetPresenter> implements View.OnClickListener, TargetDateAdapter.OnTargetDateSelect, TargetContract.View, AddAndSubWidget.OnAddAndSubClick {

    private RelativeLayout mRlTargetDay;
    private RecyclerView mRvTargetDay;
    private RelativeLayout mRlSettingTarget;
    private TextView mTvTargetTime;
    private LinearLayout mLlLayoutEmpty;
    private LinearLayout mLlNoEmpty;
    private TextView mTvModifyTarget;
    private TextView mTvCreateTarget;
    private LinearLayout mLlAddTarget;
    private TextView mTvCreateTargetTitle;
    private TextView mTvCreateTargetReservation;
    private TextView mTvCreateTargetFinish;
    private TextView mTvCreateTargetEffective;
    private AddAndSubWidget mAsCreateTargetClues;
    private AddAndSubWidget mAsCreateTargetReservation;
    private AddAndSubWidget mAsCreateTargetFinish;
    private AddAndSubWidget mAsCreateTargetEffective;
    private TextView mTvCreateTargetLocking;
    private AddAndSubWidget mAsCreateTargetLocking;
    /**
     * Tag name from "parameter1"; when it is empty the settings row can be shown.
     */
    private String mTagName;
    private TimePickerView mTimePickerView;
    private String mStartTime;
    private String mEndTime;
    /**
     * 0 selects day mode. onResume refreshes week mode only for value 1, while every other path
     * treats any non-zero value as week mode.
     */
    private int mTagTypeCode;
    private String mUserId;
    /**
     * Last value passed to initAddAndSubWidget. Cancel and showModifySuccess pass its negation, so
     * they flip the counters' button state.
     */
    private boolean isModifyLock;
    /**
     * Week code of the chosen week. It is set only in week mode; in day mode it stays null and is
     * still passed to getGoalList and CreateTargetBean.
     */
    private String dateStr;
    /**
     * Code of the current week from showNowWeek, the baseline that setWeekButton compares chosen
     * weeks against.
     */
    private String mNowWeek;
    /**
     * Week options from showWeekList; null until then, and showDataDialog does nothing while it is
     * null.
     */
    private PickerTimeBean mPickerTimeBean;
    private ServiceTimePicker mServiceTimePicker;


    /**
     * 新建 day fragment
     */
    public static TargetDayFragment newInstance(String param1, int param2) {
        // The string becomes the tag name and the int becomes the type code that initData reads
        // back.
        TargetDayFragment fragment = new TargetDayFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putInt("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected TargetPresenter createPresenter() {
        return new TargetPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_target_day;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRlTargetDay = (RelativeLayout) mView.findViewById(R.id.rl_target_day);
        mRvTargetDay = (RecyclerView) mView.findViewById(R.id.rv_target_day);
        mRlSettingTarget = (RelativeLayout) mView.findViewById(R.id.rl_setting_target);

        mTvTargetTime = (TextView) mView.findViewById(R.id.tv_target_time);
        mLlLayoutEmpty = (LinearLayout) mView.findViewById(R.id.ll_layout_empty);
        mLlNoEmpty = (LinearLayout) mView.findViewById(R.id.ll_no_empty);
        mTvModifyTarget = (TextView) mView.findViewById(R.id.tv_modify_target);
        mTvCreateTarget = (TextView) mView.findViewById(R.id.tv_create_target);

        mLlAddTarget = (LinearLayout) mView.findViewById(R.id.ll_add_target);
        mTvCreateTargetTitle = (TextView) mView.findViewById(R.id.tv_create_target_title);

        mTvCreateTargetReservation = (TextView) mView.findViewById(R.id.tv_create_target_reservation);
        mTvCreateTargetFinish = (TextView) mView.findViewById(R.id.tv_create_target_finish);

        mTvCreateTargetEffective = (TextView) mView.findViewById(R.id.tv_create_target_effective);
        mTvCreateTargetLocking = (TextView) mView.findViewById(R.id.tv_create_target_locking);

        mAsCreateTargetClues = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_clues);
        mAsCreateTargetReservation = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_reservation);
        mAsCreateTargetFinish = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_finish);
        mAsCreateTargetEffective = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_effective);
        mAsCreateTargetLocking = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_locking);


        // The text buttons route to onClick(View), and the five counters report back through this
        // fragment's callback interface.
        mTvModifyTarget.setOnClickListener(this);
        mTvCreateTarget.setOnClickListener(this);
        mTvTargetTime.setOnClickListener(this);
        mAsCreateTargetClues.setOnAddAndSubClick(this);
        mAsCreateTargetReservation.setOnAddAndSubClick(this);
        mAsCreateTargetFinish.setOnAddAndSubClick(this);
        mAsCreateTargetEffective.setOnAddAndSubClick(this);
        mAsCreateTargetLocking.setOnAddAndSubClick(this);

        mView.findViewById(R.id.tv_cancel_target).setOnClickListener(this);
        mView.findViewById(R.id.tv_save_target).setOnClickListener(this);
        mView.findViewById(R.id.iv_target_time).setOnClickListener(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A missing type code defaults to 0, that is, day mode.
        mTagTypeCode = bundle.getInt("parameter2",0);
        mTagName = bundle.getString("parameter1");
        //若 mTagName 为空，则显示设置员工目标，否则隐藏
        mRlSettingTarget.setVisibility(CheckUtils.isEmpty(mTagName) ? TextView.VISIBLE : TextView.GONE);

        // The date grid appears only in day mode with no tag name, so the settings row can be
        // visible while the grid stays hidden.
        mRlTargetDay.setVisibility(CheckUtils.isEmpty(mTagName) && mTagTypeCode == 0 ? TextView.VISIBLE : TextView.GONE);

        UserInfo userInfo = getUserInfo();
        // If the cached user cannot be read, mUserId stays null and the modify button later shows
        // an error toast instead of navigating.
        if (!CheckUtils.isEmpty(userInfo)) {
            mUserId = userInfo.getEmployeeAccountId();
        }

        // The loading state is cleared by the presenter callbacks (showGoalDayList, showError,
        // showNowWeek, showWeekList), not here.
        showLoading();
        initAddAndSubWidget(false);

        // Requested in both modes; the year is the current one, converted to a string.
        mPresenter.initWeekTargetDate(DateUtils.getYear() + "");

        if (mTagTypeCode==0){
            // This local variable shadows the dateStr field, so the week-code field is left null
            // in day mode.
            String dateStr = com.prilania.fed.base.view.utils.DateUtils.getDateStr(new Date(), "yyyy-MM-dd");
            mStartTime = dateStr;
            mEndTime = dateStr;
            mTvTargetTime.setText(dateStr);
            List<TargetDateBean> targetDateBeans = mPresenter.initTargetDate(dateStr);
            // Seven columns lay out one week per row of the date grid.
            mRvTargetDay.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
            mRvTargetDay.setAdapter(new TargetDateAdapter(getActivity(), targetDateBeans, this));
        }else {
            // In week mode the period is unknown until showNowWeek fills in the range and week
            // code and fetches the goals.
            mPresenter.getNowWeeks();
        }



    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh runs only once a period is known: day mode needs a start date, and week mode
        // needs a week code. Before showNowWeek has run in week mode, this is skipped.
        if ((mTagTypeCode == 0 && !CheckUtils.isEmpty(mStartTime)) || (mTagTypeCode == 1 && !CheckUtils.isEmpty(dateStr) ) ){
            mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime,dateStr);
        }
    }

    private void initAddAndSubWidget(boolean isReadOnly) {
        // The flag is stored so that cancel and save-success can restore the opposite state; for
        // example, after false here, cancel passes true.
        isModifyLock = isReadOnly;
        mAsCreateTargetClues.setButtonShow(isReadOnly);
        mAsCreateTargetReservation.setButtonShow(isReadOnly);
        mAsCreateTargetFinish.setButtonShow(isReadOnly);
        mAsCreateTargetEffective.setButtonShow(isReadOnly);
        mAsCreateTargetLocking.setButtonShow(isReadOnly);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        // Clicks that CheckUtils.isRealClick rejects are dropped. Every exit path calls
        // onClickEventExit so that the instrumentation enter and exit calls stay paired.
        if (!CheckUtils.isRealClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (id == R.id.tv_modify_target) {
            // Editing existing goals needs the logged-in user's id, which comes from getUserInfo
            // in initData.
            if (CheckUtils.isEmpty(mUserId)) {
                ToastUtil.shortShow("\u6570\u636e\u83b7\u53d6\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Passes mode 0, the week options, and a CreateTargetBean holding the user id, type
            // code, displayed period text, week code and date range. The extra "parameter4" = 1
            // separates this path from create.
            ARouter.getInstance().build("/rb/create/target/activity")
                    .withInt("parameter1", 0)
                    .withSerializable("parameter2", mPickerTimeBean)
                    .withSerializable("parameter3", new CreateTargetBean(mUserId, "", mTagTypeCode, mTvTargetTime.getText().toString(), dateStr, mStartTime, mEndTime))
                    .withInt("parameter4", 1).navigation();
        } else if (id == R.id.tv_cancel_target) {
            // Cancel closes the edit panel, brings back the modify button, and flips the counters'
            // button state back.
            hideKeyboard();
            mLlAddTarget.setVisibility(View.GONE);
            mTvModifyTarget.setVisibility(View.VISIBLE);
            initAddAndSubWidget(!isModifyLock);

        } else if (id == R.id.tv_save_target){
            showLoading();
            hideKeyboard();
            // The five counter texts are sent in a fixed order: clues, reservation, finish,
            // effective, locking.
            mPresenter.saveTarget(mTagTypeCode,
                    mAsCreateTargetClues.getText(),
                    mAsCreateTargetReservation.getText(),
                    mAsCreateTargetFinish.getText(),
                    mAsCreateTargetEffective.getText(),
                    mAsCreateTargetLocking.getText());
        }else if (id == R.id.tv_create_target) { // 目标设置
            // Same route as modify, but with an empty user id and without "parameter4".
            ARouter.getInstance().build("/rb/create/target/activity")
                    .withInt("parameter1", 0)
                    .withSerializable("parameter2", mPickerTimeBean)
                    .withSerializable("parameter3", new CreateTargetBean("", "", mTagTypeCode, mTvTargetTime.getText().toString(), dateStr, mStartTime, mEndTime))
                    .navigation();
        } else if (id == R.id.tv_target_time || id == R.id.iv_target_time) {
            // Day mode opens the calendar picker; other modes open the week dialog built from
            // mPickerTimeBean.
            if (mTagTypeCode == 0){
                selectTime();
            }else {
                showDataDialog();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 日报列表
     */
    @Override
    public void showGoalDayList(QueryGoalsRes queryGoalsResAdvanced) {
        hideLoading();
        // Goal data arrived, so the empty layout is swapped for the content and the create button
        // for modify.
        mLlLayoutEmpty.setVisibility(View.GONE);
        mLlNoEmpty.setVisibility(View.VISIBLE);
        mTvCreateTarget.setVisibility(View.GONE);
        mTvModifyTarget.setVisibility(View.VISIBLE);

        // Each counter gets a "finished/planned" label, the planned total alone, and its status
        // code; for example, finished 3 of planned 10 gives "3/10" and "10".
        mAsCreateTargetClues.setTextStr(queryGoalsResAdvanced.getG10().getGoalFinishTotal() + "/" + queryGoalsResAdvanced.getG10().getGoalPlanTotal(), queryGoalsResAdvanced.getG10().getGoalPlanTotal() + "", TargetStatus.TargetClues.value());

        mAsCreateTargetReservation.setTextStr(queryGoalsResAdvanced.getG20().getGoalFinishTotal() + "/" + queryGoalsResAdvanced.getG20().getGoalPlanTotal(), queryGoalsResAdvanced.getG20().getGoalPlanTotal() + "", TargetStatus.TargetReservation.value());

        mAsCreateTargetFinish.setTextStr(queryGoalsResAdvanced.getG30().getGoalFinishTotal() + "/" + queryGoalsResAdvanced.getG30().getGoalPlanTotal(), queryGoalsResAdvanced.getG30().getGoalPlanTotal() + "", TargetStatus.TargetFinish.value());

        mAsCreateTargetEffective.setTextStr(queryGoalsResAdvanced.getG40().getGoalFinishTotal() + "/" + queryGoalsResAdvanced.getG40().getGoalPlanTotal(), queryGoalsResAdvanced.getG40().getGoalPlanTotal() + "", TargetStatus.TargetEffective.value());

        mAsCreateTargetLocking.setTextStr(queryGoalsResAdvanced.getG50().getGoalFinishTotal() + "/" + queryGoalsResAdvanced.getG50().getGoalPlanTotal(), queryGoalsResAdvanced.getG50().getGoalPlanTotal() + "", TargetStatus.TargetLocking.value());

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtil.shortShow(msg);
        // Any failure is treated as "no goals": the message is toasted, the empty layout is shown,
        // and create is offered instead of modify.
        mLlLayoutEmpty.setVisibility(View.VISIBLE);
        mLlNoEmpty.setVisibility(View.GONE);
        mTvCreateTarget.setVisibility(View.VISIBLE);
        mTvModifyTarget.setVisibility(View.GONE);
    }

    @Override
    public void showModifySuccess() {
        hideLoading();
        // After a save, the edit panel closes, the counters flip back, and the goals for the same
        // period are fetched again.
        mLlAddTarget.setVisibility(View.GONE);
        mTvModifyTarget.setVisibility(View.VISIBLE);
        initAddAndSubWidget(!isModifyLock);
        mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime,dateStr);
    }

    @Override
    public void showNowWeek(WeeksListRes.WeekModel weekModel) {
        hideLoading();
        // The week code goes into both fields, so setWeekButton can later compare chosen weeks
        // with this current one.
        dateStr = weekModel.getWeekCode();
        mNowWeek = weekModel.getWeekCode();
        // The week bounds arrive as timestamp strings and are turned into "yyyy-MM-dd" dates for
        // the query range.
        mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd",weekModel.getWeekStart());
        mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd",weekModel.getWeekEnd());
        // The label shows the month and day of each bound; for example, a week starting 0301 and
        // ending 0307 shows "运营周 0301--0307".
        mTvTargetTime.setText("运营周 " + DateUtils.timestampStrToFormatDate("MMdd",weekModel.getWeekStart()) + "--" + DateUtils.timestampStrToFormatDate("MMdd",weekModel.getWeekEnd()));
        mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime,dateStr);
    }

    @Override
    public void showWeekList(PickerTimeBean pickerTimeBean) {
        hideLoading();
        // Only stored here; the week dialog reads it when opened.
        mPickerTimeBean = pickerTimeBean;

    }

    /**
     * 选择时间
     */

    private void selectTime() {
        // A new picker is built on each call. The range runs from 2021-01-01 to 2032-12-30, and it
        // opens on today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        int i = 2021;
        startDate.set(i, Calendar.JANUARY, 1);
        endDate.set(2032, Calendar.DECEMBER, 30);

        //时间选择器 ，自定义布局
        mTimePickerView = new TimePickerBuilder(getContext(), (date1, v) -> {//选中事件回调
            // Selection callback: the local dateStr shadows the field, so the week code is
            // untouched, and the chosen day becomes both ends of the range.
            showLoading();
            initAddAndSubWidget(false);
            String dateStr = com.prilania.fed.base.view.utils.DateUtils.getDateStr(date1, "yyyy-MM-dd");
            mStartTime = dateStr;
            mEndTime = dateStr;
            setButton(dateStr);

            mTvTargetTime.setText(dateStr);
            mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime,dateStr);
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    // The custom layout's submit button calls returnData, which fires the
                    // selection callback above; cancel only dismisses the picker.
                    v.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                        mTimePickerView.returnData();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener(v12 -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v12);
                        mTimePickerView.dismiss();
                    });
                })
                .setRangDate(startDate, endDate)
                .setDate(date)
                .setLineSpacingMultiplier(2.8F)
                .isDialog(false)
                .setTextXOffset(50, 0, -50, 0, 0, 0)
                .build();

        mTimePickerView.show();
    }

    private void showDataDialog() {
        if (mPickerTimeBean == null){
            return;
        }
        // Without week options there is nothing to pick, so the dialog is not shown.
        if (CheckUtils.isEmpty(mPickerTimeBean.getmTimeDataBean())){
            return;
        }
        mServiceTimePicker = new ServiceTimePickerBuilder(getContext(), new OnServiceTimeSelectListener() {
            @Override
            public void onTimeSelect(String option, View v) {
                showLoading();
                // option 形如 "周显示文本 周编号-开始时间戳-结束时间戳"
                String[] split = option.split(" ");
                initAddAndSubWidget(false);
                mTvTargetTime.setText("运营周 " + split[0]);
                // For an option such as "A 10-S-E", the week code becomes "10" and S and E are the
                // start and end timestamps, formatted as dates below.
                String[] split1 = split[1].split("-");
                dateStr = split1[0];

                mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", split1[1]);
                mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", split1[2]);
                // This runs before the fetch, so the settings row reflects the newly chosen week
                // at once.
                setWeekButton(dateStr);
                mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime,dateStr);
            }
        }).setSubmitText(mContext.getString(R.string.complete))
                .setTitleText(mContext.getString(R.string.select_time))
                .setTimeDataList(mPickerTimeBean.getmTimeDataBean())
                .setTextXOffset(50, 50, -50)
                .setType(new boolean[]{true, true, true})
                .isDialog(false).build();
        mServiceTimePicker.show();
    }

    /**
     * 日报选择器
     *
     * @param date 选中的日期
     */
    @Override
    public void onSelect(String date) {
        // The date grid calls this with an already formatted "yyyy-MM-dd" string. The same string
        // is passed as the last query argument instead of the dateStr field.
        initAddAndSubWidget(false);
        mStartTime = date;
        mEndTime = date;
        setButton(date);
        mTvTargetTime.setText(date);
        mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime,date);
    }

    private void setButton(String dateStr) {
        // A new date closes any open edit panel, and modify becomes available again.
        mLlAddTarget.setVisibility(View.GONE);
        mTvModifyTarget.setVisibility(View.VISIBLE);
        // The settings row is shown only without a tag name and when DateUtils.compareDate returns
        // true for the chosen date against today, in the same "yyyy-MM-dd" format.
        if (CheckUtils.isEmpty(mTagName) && DateUtils.compareDate(dateStr, com.prilania.fed.base.view.utils.DateUtils.getDateStr(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
            mRlSettingTarget.setVisibility(View.VISIBLE);
        } else {
            mRlSettingTarget.setVisibility(View.GONE);
        }
    }

    private void setWeekButton(String week) {
        // Same panel reset as setButton, but for week selections.
        mLlAddTarget.setVisibility(View.GONE);
        mTvModifyTarget.setVisibility(View.VISIBLE);
        // Week codes are compared as integers, so without a tag name weeks at or after the current
        // week show the settings row. Both codes must be numeric. Before showNowWeek runs, mNowWeek
        // is null and the row is left as it was.
        if (CheckUtils.isEmpty(mNowWeek)) {
            return;
        }
        if (CheckUtils.isEmpty(mTagName) && Integer.parseInt(week) >= Integer.parseInt(mNowWeek)) {
            mRlSettingTarget.setVisibility(View.VISIBLE);
        } else {
            mRlSettingTarget.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        // Uses the decor view's window token, so it needs the fragment to be attached to an
        // activity.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onClick(int position) {
        //跳转目标跟踪列表
        mPresenter.jumpTargetRecord(mStartTime, mEndTime, position);
    }

    /**
     * 获取用户信息
     *
     * @return userInfo
     */
    private UserInfo getUserInfo() {
        // The TypeToken tells Gson the target type UserInfo.
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            Gson gson = new GsonBuilder().create();
            // Reads the cached JSON stored under "userInfo", with an empty default when it is
            // missing.
            String json = DataCacheSingleton.get().getString("userInfo", "");
            UserInfo userInfo = (UserInfo) NBSGsonInstrumentation.fromJson(gson, json, type);

            return userInfo;
        } catch (Exception e) {
            // Any parse or cache error yields null, and initData checks for that before reading
            // the account id.
            return null;
        }
    }

}
