/*
 * Shows one task's first-communication step and lets the user act on it through
 * TaskProcessPresenter. Each onResume asks the presenter for the task, and showData fills the
 * header views and picks which buttons show from the task state and urge count. From here the user
 * can pick an urge period in a wheel picker, attach one picture for upload, or submit the intent
 * text as a communication or a follow-up. Presenter callbacks hide the loading indicator and
 * update the views, and the isRefresh flag keeps a picture pick or upload from being overwritten
 * by a reload. The task id arrives through the "parameter1" argument that newInstance sets.
 */
package com.prilania.fed.liutopia.db.view.task.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.RBFileUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.model.entity.res.TaskProcessRes;
import com.prilania.fed.liutopia.db.view.task.adapter.TaskPicAdapter;
import com.prilania.fed.liutopia.db.view.task.contract.TaskProcessContract;
import com.prilania.fed.liutopia.db.view.task.presenter.TaskProcessPresenter;
import com.prilania.fed.liutopia.db.view.tools.ChoosePicActivity;
import com.prilania.fed.liutopia.db.view.widget.SpaceItemDecoration;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.wheel.OnServiceTimeSelectListener;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePicker;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePickerBuilder;
import com.prilania.fed.sdk.ui.wheel.TimeBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

/**
 * @description: 首次沟通
 */
@NBSInstrumented
public class FirstCommunicationFragment extends BaseAppFragment<TaskProcessPresenter> implements View.OnClickListener,
        TaskPicAdapter.OnAddImages, TaskProcessContract.View {

    private TextView mTvCommunicationState;
    private TextView mTvCommunicationDesc;
    private TextView mTvStartTime;
    private TextView mTvTaskTimeConsuming;
    private TextView mTvUrgeTimes;
    private TextView mTvFollowUpTimes;
    private TextView mTvUrgeFrequency;
    private AutoCompleteTextView mEdIntentDesc;
    private RecyclerView mRvTaskPic;
    private TextView mTvBusinessEntry;
    private TextView mTvCommitFollowUp;
    private TextView mTvCommitCommuntication;

    private String mTaskId;
    private ServiceTimePicker mServiceTimePicker;
    private List<TimeBean> mTimeBeanList;

    private TaskPicAdapter mTaskPicAdapter;
    /**
     * Set false while the picture chooser is open so onResume does not reload the task. It is set
     * back to true when the chooser returns without starting an upload, or by showImageBeans or showError.
     */
    private boolean isRefresh = true;
    private String mUrgePeriod;
    private View mViewState;

    /**
     * Stores the task id under "parameter1", the key initData reads back into mTaskId; a fragment
     * built without this factory has a null task id.
     */
    public static FirstCommunicationFragment newInstance(String id) {
        FirstCommunicationFragment fragment = new FirstCommunicationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TaskProcessPresenter createPresenter() {
        return new TaskProcessPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_first_communication;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mViewState = mView.findViewById(R.id.view_state);
        mTvCommunicationState = mView.findViewById(R.id.tv_communication_state);
        mTvCommunicationDesc = mView.findViewById(R.id.tv_communication_desc);
        mTvStartTime = mView.findViewById(R.id.tv_start_time);
        mTvTaskTimeConsuming = mView.findViewById(R.id.tv_task_time_consuming);
        mTvUrgeTimes = mView.findViewById(R.id.tv_urge_times);
        mTvFollowUpTimes = mView.findViewById(R.id.tv_follow_up_times);
        mTvUrgeFrequency = mView.findViewById(R.id.tv_urge_frequency);
        mEdIntentDesc = mView.findViewById(R.id.ed_intent_desc);
        mRvTaskPic = mView.findViewById(R.id.rv_task_pic);
        mTvBusinessEntry = mView.findViewById(R.id.tv_business_entry);
        mTvCommitFollowUp = mView.findViewById(R.id.tv_commit_follow_up);
        mTvCommitCommuntication = mView.findViewById(R.id.tv_commit_communication);

        mTvBusinessEntry.setOnClickListener(this);
        mTvCommitFollowUp.setOnClickListener(this);
        mTvCommitCommuntication.setOnClickListener(this);
        // The whole urge-frequency row is clickable, and onClick routes it to showDataDialog.
        mView.findViewById(R.id.rl_urge_frequency).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null){
            mTaskId = bundle.getString("parameter1");
        }
        // The indicator stays up until showData or showError hides it in response to the task
        // request that onResume issues.
        showLoading();
        // The period options are fetched once; if the list is empty, showDataDialog returns
        // without opening the picker.
        mTimeBeanList = mPresenter.getUrgeTimes();
        mTaskPicAdapter = new TaskPicAdapter(getContext());
        mTaskPicAdapter.setOnAddImages(this);
        // Pictures are laid out in a vertical staggered grid of three columns.
        mRvTaskPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvTaskPic.addItemDecoration(new SpaceItemDecoration(3, 1, 0, 1,
                14));
        mRvTaskPic.setAdapter(mTaskPicAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result re-enables reloading first; only a started upload below clears it again, so
        // the onResume that follows does not reload the task while the upload is in flight.
        isRefresh = true;

        //拍照结果
        if ((requestCode == 777 || requestCode == 888) && resultCode == ChoosePicActivity.RESULT_CHOSEN) {
            if (data != null) {
                // The "uri" map only decides whether to upload, while the file that is sent is
                // built from the separate "imageuri" string.
                Map<String, Uri> uris = (Map<String, Uri>) data.getSerializableExtra("uri");
                String uri = data.getStringExtra("imageuri");
                if (!CheckUtils.isEmpty(uris) && !CheckUtils.isEmpty(uris.get("uri"))) {
                    // With no network only a toast is shown and isRefresh stays true, so the
                    // following onResume reloads the task.
                    if (!NetworkUtils.isNetworkConnected(getContext())) {
                        ToastUtil.shortShow("请检查网络");
                    } else {
                        showLoading();
                        isRefresh = false;
                        // The request code is passed through unchanged, so the chooser's 777 and
                        // the also-accepted 888 both reach the presenter.
                        mPresenter.upLoadPic(requestCode, RBFileUtils.uriToFileApiQ(Uri.parse(uri), getContext()), 0);
                    }
                }
            }
        }
    }

    /**
     * Enables only the first of the picker's three columns, filled from mTimeBeanList; a choice
     * stores the period in mUrgePeriod and sends it through setRate, whose success arrives in
     * showReta.
     */
    private void showDataDialog() {
        //时间选择器
        if (CheckUtils.isEmpty(mTimeBeanList)) {
            return;
        }
        mServiceTimePicker = new ServiceTimePickerBuilder(getContext(), new OnServiceTimeSelectListener() {
            @Override
            public void onTimeSelect(String time, View view) {
                showLoading();
                mUrgePeriod = time;
                mPresenter.setRate(mUrgePeriod);
            }
        }).setSubmitText(mContext.getString(R.string.confirm))//确定按钮文字
                .setTitleText(mContext.getString(R.string.urge_frequency))//标题文字
                .setTimeDataList(mTimeBeanList)
                .setType(new boolean[]{true, false, false})
                .isDialog(false)
                .build();
        mServiceTimePicker.show();
    }

    @Override
    public void showData(TaskProcessRes data) {
        hideLoading();
        // An empty color keeps the previous background; any other value goes to Color.parseColor,
        // which expects a form such as #RRGGBB.
        if (!CheckUtils.isEmpty(data.getColor())) {
            mViewState.setBackgroundColor(Color.parseColor(data.getColor()));
        }
        mTvCommunicationState.setText(data.getTimeoutStatus());
        mTvCommunicationDesc.setText(data.getTaskTitle());
        mTvStartTime.setText(data.getStartTime());
        mTvTaskTimeConsuming.setText(data.getHasUsedTime());
        mTvUrgeTimes.setText(data.getUrgeNum());
        mTvFollowUpTimes.setText(data.getFollowNum());
        // A period of 3, for example, is shown as "1次/3天".
        mTvUrgeFrequency.setText("1" + "次/" + data.getUrgePeriod() + "天");
        // At state 41 or above, input is disabled, the picture grid is locked and hidden, and
        // entry and follow-up are removed; the communication button keeps whatever visibility it
        // already had.
        if (data.getTaskState() >= 41) {
            //结束状态
            mTvBusinessEntry.setVisibility(View.GONE);
            mTvCommitFollowUp.setVisibility(View.GONE);
            mEdIntentDesc.setEnabled(false);
            mTaskPicAdapter.setIsClickLock(true);
            mRvTaskPic.setVisibility(View.GONE);
        } else {
            //未结束
            mEdIntentDesc.setEnabled(true);
            mTaskPicAdapter.setIsClickLock(false);
            mRvTaskPic.setVisibility(View.VISIBLE);
            // The business entry shows only for these five task types and stays hidden for every
            // other type.
            mTvBusinessEntry.setVisibility((data.getTaskType() == 3647
                    || data.getTaskType() == 18228
                    || data.getTaskType() == 7978
                    || data.getTaskType() == 4899
                    || data.getTaskType() == 18231)
                    ? View.VISIBLE : View.GONE);
            mTvCommitFollowUp.setVisibility(View.VISIBLE);
            // The urge count is compared as text: "0" shows only the communication submit, and any
            // other value, null included, shows only the follow-up submit, overriding the
            // visibility set just above.
            if ("0".equals(data.getUrgeNum())) {
                mTvCommitFollowUp.setVisibility(View.GONE);
                mTvCommitCommuntication.setVisibility(View.VISIBLE);
            } else {
                mTvCommitFollowUp.setVisibility(View.VISIBLE);
                mTvCommitCommuntication.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after initData and returns from other
        // screens, unless a pick or upload is pending.
        if (isRefresh) {
            mPresenter.getTask(mTaskId);
        }
    }

    @Override
    public void showImageBeans(List<ImageBean> data) {
        hideLoading();
        mTaskPicAdapter.clearData(data);
        // The upload has finished, so the next resume may reload the task again.
        isRefresh = true;
    }

    //请求失败
    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtil.shortShow(CheckUtils.isEmpty(message) ? getResources().getString(R.string.request_error) :
                message);
        // A failure also ends any pending upload, so reloading is re-enabled.
        isRefresh = true;
    }

    @Override
    public void showReta() {
        hideLoading();
        ToastUtil.shortShow(getResources().getString(R.string.success_text));
        // The label gets the raw selected period string, not the "1次/…天" form that showData writes
        // when it next runs.
        mTvUrgeFrequency.setText(mUrgePeriod);
    }

    @Override
    public void onFinishActivity() {
        hideLoading();
        ToastUtil.shortShow(getResources().getString(R.string.success_text));
        // Closes the host activity after a successful submit, which needs the fragment to still be
        // attached.
        getActivity().finish();
    }


    @Override
    public void onClick(View v) {
        // The tracking enter and exit calls bracket the dispatch, so any new branch belongs
        // between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.rl_urge_frequency) {
            showDataDialog();
        } else if (id == R.id.tv_business_entry) {
            mPresenter.jumpProcess();
        } else if (id == R.id.tv_commit_follow_up) {
            showLoading();
            // Both submit paths send the intent text as typed; onFinishActivity or showError later
            // hides the loading indicator.
            mPresenter.commitFollow(mEdIntentDesc.getText().toString());
        } else if (id == R.id.tv_commit_communication) {
            showLoading();
            mPresenter.commitCommunication(mEdIntentDesc.getText().toString());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onAddImages() {
        // Stops the reload that onResume would otherwise run on return from the chooser;
        // onActivityResult turns it back on.
        isRefresh = false;
        startActivityForResult(ChoosePicActivity.getIntent(getContext(), "single"), 777);
        getActivity().overridePendingTransition(R.anim.scenic_in, R.anim.scenic_no);
    }

    @Override
    public void onDeleteImages(int position) {

    }

    @Override
    public void setData(Object data) {

    }
}
