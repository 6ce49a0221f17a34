/*
 * Screen for creating a preliminary appointment for a bill whose code arrives in the "parameter1"
 * extra. On start it shows loading and asks the presenter for data. The presenter answers through
 * showPreliminaryTime, which builds the begin, end and notification time pickers, and taps on the
 * time rows do nothing until then. Begin and end picks are checked against each other through the
 * presenter before they are kept; the commit button sends the remark, the bill code and the three
 * times. Images come from ChoosePicActivity, are uploaded by the presenter and are shown again
 * through showImageBeans.
 */
package com.prilania.fed.liutopia.db.view.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.RBFileUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.task.adapter.TaskPicAdapter;
import com.prilania.fed.liutopia.db.view.task.contract.CreatePreliminaryContract;
import com.prilania.fed.liutopia.db.view.task.dialog.SelectTimeWidgetDialog;
import com.prilania.fed.liutopia.db.view.task.presenter.CreatePreliminaryPresenter;
import com.prilania.fed.liutopia.db.view.tools.ChoosePicActivity;
import com.prilania.fed.liutopia.db.view.widget.SpaceItemDecoration;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.ui.dialog.CurrentDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;
import java.util.Map;

/**
 * The router path lets other screens open this one by path; they pass the bill code as
 * "parameter1".
 */
@TrackerPageVariable(pageId = "p_workbench_m7ZsPD6246")
@Route(path = "/db/create/preliminary")
@NBSInstrumented
public class CreatePreliminaryActivity extends DbBaseActivity<CreatePreliminaryPresenter> implements TaskPicAdapter.OnAddImages, CreatePreliminaryContract.View {
    public NBSTraceUnit _nbs_trace;

    //预计到货时间
    private TextView mTvBeginTime, mTvEndTime;

    //通知发货时间
    private TextView mTvNotificationTime;

    /**
     * This row and its icon switch to the selected style once both the begin and end times are
     * set.
     */
    private RelativeLayout mRlPreliminaryTime;
    private ImageView mIvPreliminaryTime;

    /**
     * Restyled when a notification time is picked.
     */
    private RelativeLayout mRlNotificationTime;
    private ImageView mIvNotificationTime;

    //附件
    private RecyclerView mRvTaskPic;

    private TaskPicAdapter mTaskPicAdapter;

    private AutoCompleteTextView mEdIntentDesc;

    /**
     * All three pickers stay null until showPreliminaryTime builds them; onClick ignores taps
     * until then.
     */
    private SelectTimeWidgetDialog mBeginTimeWidgetDialog;
    private SelectTimeWidgetDialog mEndTimeWidgetDialog;
    private SelectTimeWidgetDialog mNotificationTimeWidgetDialog;
    /**
     * Read once in initData and sent with both getData and commit.
     */
    private String mBillCode;
    /**
     * The last accepted picks. They stay null until chosen and are passed to commit as they are,
     * null included.
     */
    private String mEndTime;
    private String mBeginTime;
    private String mNotificationTime;

    /******************************************************************************************
     *                                      原生方法、protected、private方法、内部类、帮助类
     ******************************************************************************************/


    @Override
    protected CreatePreliminaryPresenter createPresenter() {
        return new CreatePreliminaryPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_create_preliminary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mTvBeginTime = findViewById(R.id.tv_preliminary_appointment_begin_time);
        mTvEndTime = findViewById(R.id.tv_preliminary_appointment_end_time);
        mTvNotificationTime = findViewById(R.id.tv_notification_shipment_time);
        mRvTaskPic = findViewById(R.id.rv_task_pic);
        mEdIntentDesc = findViewById(R.id.ed_intent_desc);
        mRlPreliminaryTime = findViewById(R.id.rl_preliminary_appointment_time);
        mIvPreliminaryTime = findViewById(R.id.iv_preliminary_appointment_time);

        mRlNotificationTime = findViewById(R.id.rl_notification_time);
        mIvNotificationTime = findViewById(R.id.iv_notification_time);

        // The activity is the listener for all four views, and onClick dispatches on the view id.
        findViewById(R.id.rl_preliminary_appointment_begin_time).setOnClickListener(this);
        findViewById(R.id.rl_preliminary_appointment_end_time).setOnClickListener(this);
        findViewById(R.id.rl_notification_shipment_time).setOnClickListener(this);
        findViewById(R.id.tv_commit_appointment).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBillCode = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.create_preliminary_appointment);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);

        mTaskPicAdapter = new TaskPicAdapter(this);
        mTaskPicAdapter.setOnAddImages(this);
        // Attachments are laid out in a vertical grid of three columns.
        mRvTaskPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvTaskPic.addItemDecoration(new SpaceItemDecoration(3, 1, 0, 1, 14));
        mRvTaskPic.setAdapter(mTaskPicAdapter);

        showLoading();
        // Loading is hidden when the presenter answers through showPreliminaryTime or showError.
        mPresenter.getData(mBillCode, "0", "", "");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.rl_preliminary_appointment_begin_time) {
            // The exit call comes before the early return so each onClickEventEnter is matched by
            // exactly one onClickEventExit.
            if (CheckUtils.isEmpty(mBeginTimeWidgetDialog)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mBeginTimeWidgetDialog.show();
        } else if (v.getId() == R.id.rl_preliminary_appointment_end_time) {
            if (CheckUtils.isEmpty(mEndTimeWidgetDialog)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mEndTimeWidgetDialog.show();
        } else if (v.getId() == R.id.rl_notification_shipment_time) {
            if (CheckUtils.isEmpty(mNotificationTimeWidgetDialog)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mNotificationTimeWidgetDialog.show();
        } else if (v.getId() == R.id.tv_commit_appointment) {
            // onFinishActivity and showError are the callbacks in this class that hide this
            // loading indicator.
            showLoading();
            //预计到货备注
            mPresenter.commit(mEdIntentDesc.getText().toString(), mBillCode, mNotificationTime, mBeginTime, mEndTime);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * All three pickers start from the same current time. Begin and end offer the server's times,
     * while the notification picker gets a null list here; showNotificationTime replaces it when
     * called.
     */
    private void initTimeDialog(String currentTime, List<String> times) {
        mBeginTimeWidgetDialog = new SelectTimeWidgetDialog(this, currentTime, times);
        mBeginTimeWidgetDialog.setOnSelectPlateBegin(new SelectTimeWidgetDialog.OnSelectTime() {
            @Override
            public void onSelectTime(String time) {
                // checkTime takes the end time first and the begin time second, the same order as
                // in the end listener. mEndTime may still be null on the first pick. A passing
                // begin time is not stored here but handed to checkBeginTime; only
                // showPreliminaryBeginTime and the confirm button of showPreliminaryTimeDialog set
                // mBeginTime.
                if (mPresenter.checkTime(mEndTime, time)) {
                    mPresenter.checkBeginTime(time);
                } else {
                    ToastUtil.shortShow(getResources().getString(R.string.time_error));
                }
            }
        });
        mEndTimeWidgetDialog = new SelectTimeWidgetDialog(this, currentTime, times);
        mEndTimeWidgetDialog.setOnSelectPlateBegin(new SelectTimeWidgetDialog.OnSelectTime() {
            @Override
            public void onSelectTime(String time) {
                // Unlike the begin time, a passing end time is stored right away.
                if (mPresenter.checkTime(time, mBeginTime)) {
                    mEndTime = time;
                    mTvEndTime.setText(time);
                    getNotificationTimes();
                } else {
                    ToastUtil.shortShow(getResources().getString(R.string.time_error));
                }

            }
        });
        mNotificationTimeWidgetDialog = new SelectTimeWidgetDialog(this, currentTime, null);
        mNotificationTimeWidgetDialog.setOnSelectPlateBegin(new SelectTimeWidgetDialog.OnSelectTime() {
            @Override
            public void onSelectTime(String time) {
                mNotificationTime = time;
                mTvNotificationTime.setText(time);
                mRlNotificationTime.setBackgroundResource(R.drawable.bg_white_203dd5_corner_8);
                mIvNotificationTime.setImageResource(R.drawable.ic_select_right);
            }
        });
    }

    /**
     * Only restyles the appointment row, and only when both times are non-empty; it never changes
     * the style back.
     */
    private void getNotificationTimes() {
        if (!CheckUtils.isEmpty(mBeginTime) && !CheckUtils.isEmpty(mEndTime)) {
            mRlPreliminaryTime.setBackgroundResource(R.drawable.bg_white_203dd5_corner_8);
            mIvPreliminaryTime.setImageResource(R.drawable.ic_select_right);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onAddImages starts the picker with 777; both codes are accepted, and the code is passed
        // on to upLoadPic.
        if (requestCode == 777 || requestCode == 888) {
            if (resultCode == ChoosePicActivity.RESULT_CHOSEN && null != data) {
                Map uri = (Map) data.getSerializableExtra("uri");
                String imageUri = data.getStringExtra("imageuri");
                // The "uri" map entry is only checked for presence; the file actually uploaded is
                // built from the separate "imageuri" string. With no network, a toast is shown and
                // nothing is uploaded.
                if (!CheckUtils.isEmpty(uri) && !CheckUtils.isEmpty(uri.get("uri"))) {
                    if (!NetworkUtils.isNetworkConnected(this)) {
                        ToastUtil.shortShow("请检查网络");
                        return;
                    }
                    showLoading();
                    // The chosen content Uri is turned into a file before upload; the result comes
                    // back through showImageBeans or showError.
                    mPresenter.upLoadPic(requestCode, RBFileUtils.uriToFileApiQ(Uri.parse(imageUri),this), 0);
                }
            }
        }
    }

    @Override
    public void onAddImages() {
        // Opens the picker in "single" mode; the result arrives in onActivityResult under code
        // 777.
        startActivityForResult(ChoosePicActivity.getIntent(this, "single"), 777);
        overridePendingTransition(R.anim.scenic_in, R.anim.scenic_no);
    }

    @Override
    public void onDeleteImages(int position) {

    }

    @Override
    public void showImageBeans(List<ImageBean> imageBeans) {
        hideLoading();
        // The whole list from the presenter goes to the adapter's clearData instead of being
        // appended.
        mTaskPicAdapter.clearData(imageBeans);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // An empty message falls back to the generic request_error text.
        ToastUtil.shortShow((CheckUtils.isEmpty(msg) ?
                getResources().getString(R.string.request_error) : msg));
    }

    @Override
    public void onFinishActivity() {
        hideLoading();

        finish();
    }

    @Override
    public void showPreliminaryTime(String currentTime, List<String> times) {
        hideLoading();
        initTimeDialog(currentTime, times);
    }

    @Override
    public void showNotificationTime(String currentTime, List<String> times) {
        hideLoading();
        // Replaces the notification picker with one offering the given times; its listener stores
        // and shows the pick the same way the one in initTimeDialog does.
        mNotificationTimeWidgetDialog = new SelectTimeWidgetDialog(this, currentTime, times);
        mNotificationTimeWidgetDialog.setOnSelectPlateBegin(new SelectTimeWidgetDialog.OnSelectTime() {
            @Override
            public void onSelectTime(String time) {
                mNotificationTime = time;
                mTvNotificationTime.setText(time);
                mRlNotificationTime.setBackgroundResource(R.drawable.bg_white_203dd5_corner_8);
                mIvNotificationTime.setImageResource(R.drawable.ic_select_right);
            }
        });
    }


    @Override
    public void showPreliminaryBeginTime(String beginTime) {
        // Accepts the begin time without a prompt, then restyles the row if the end time is also
        // set.
        mBeginTime = beginTime;
        mTvBeginTime.setText(beginTime);
        getNotificationTimes();

    }

    @Override
    public void showPreliminaryTimeDialog(String beginTime, int reId) {
        // Shows the message reId; the begin time is stored only on confirm, and cancel keeps the
        // earlier value.
        CurrentDialog.showDialog(this, getResources().getString(R.string.prompt),
                getResources().getString(reId), getResources().getString(R.string.confirm), new CurrentDialog.OnConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                mBeginTime = beginTime;
                mTvBeginTime.setText(beginTime);
                getNotificationTimes();
            }
        });
    }


    @Override
    public void showNotificationTimeDialog(String beginTime, int reId) {
        // Shows the message only; neither button changes any state.
        CurrentDialog.showDialog(this, getResources().getString(R.string.prompt),
                getResources().getString(reId), getResources().getString(R.string.confirm), new CurrentDialog.OnConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

            }
        });
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the end marker follows it, so the measured span
		// covers the base class's creation work.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

    @Override
	public void onRestart() {
		// As with onCreate, the begin and end markers wrap the super call.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		// Only the stop is reported; no end marker follows the super call.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
