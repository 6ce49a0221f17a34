/*
 * Screen for writing a communication note against delivery orders picked on the previous screen,
 * with optional pictures. It reads the order list and a call id from the launch bundle and shows
 * picked images in a three-column grid. Each image returned by ChoosePicActivity is handed to the
 * presenter for upload. On commit it submits the text with the orders and call id. The contract
 * callbacks showImageBeans, showError and onFinishActivity each hide the loading indicator.
 */
package com.prilania.fed.liutopia.db.view.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.RBFileUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.customer.contract.CreateCommunicationContract;
import com.prilania.fed.liutopia.db.view.customer.presenter.CreateCommunicationPresenter;
import com.prilania.fed.liutopia.db.view.task.adapter.TaskPicAdapter;
import com.prilania.fed.liutopia.db.view.tools.ChoosePicActivity;
import com.prilania.fed.liutopia.db.view.widget.SpaceItemDecoration;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *      创建沟通意图
 * </p>
 */
@TrackerPageVariable(pageId = "p_workbench_wg4961Z742")
@Route(path = "/db/communication/activity")
@NBSInstrumented
public class CreateCommunicationActivity extends DbBaseActivity<CreateCommunicationPresenter>
        implements CreateCommunicationContract.View, TaskPicAdapter.OnAddImages {

    public NBSTraceUnit _nbs_trace;
    private AutoCompleteTextView mEdIntentDesc;
    private RecyclerView mRvTaskPic;
    private TaskPicAdapter mTaskPicAdapter;
    /**
     * Orders chosen on the selection screen; sent unchanged with the text on commit.
     */
    private List<DeliveryOrderRes> mDeliveryOrderRes;
    /**
     * Call id from the launch bundle; it is null when the selection screen was opened without a
     * matching deep link.
     */
    private String mCallId;

    @Override
    protected CreateCommunicationPresenter createPresenter() {
        return new CreateCommunicationPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_create_communication;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Assigns the base class toolbar field, which initData then configures; only the commit
        // button is given the click listener.
        mLiToolBar = findViewById(R.id.tool_bar);
        mEdIntentDesc = findViewById(R.id.ed_intent_desc);
        mRvTaskPic = findViewById(R.id.rv_task_pic);
        findViewById(R.id.tv_commit_create).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.create_communication);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        // Reads the bundle SelectDeliveryOrderActivity builds: an outer extra named parameter1
        // holding the order list under parameter1 and the call id under parameter2. Launched
        // without that extra, b is null and the next line throws.
        Bundle b = getIntent().getBundleExtra("parameter1");
        mDeliveryOrderRes = (List<DeliveryOrderRes>) b.getSerializable("parameter1");
        mCallId = b.getString("parameter2");
        // The adapter reports taps on its add-picture cell back through onAddImages.
        mTaskPicAdapter = new TaskPicAdapter(this);
        mTaskPicAdapter.setOnAddImages(this);
        // Picked images are laid out in three vertical staggered columns.
        mRvTaskPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvTaskPic.addItemDecoration(new SpaceItemDecoration(3, 1, 0, 1, 14));
        mRvTaskPic.setAdapter(mTaskPicAdapter);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_commit_create) {
            // Sends the raw text, possibly empty, with the orders and call id to the presenter.
            mPresenter.commitFollow(mEdIntentDesc.getText().toString(), mDeliveryOrderRes, mCallId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts picker results for either request code, though onAddImages only launches 777;
        // any result code other than RESULT_CHOSEN is ignored.
        if ((requestCode == 777 || requestCode == 888) && resultCode == ChoosePicActivity.RESULT_CHOSEN) {
            if (data != null) {
                Map _map = (Map) data.getSerializableExtra("uri");
                String _img = data.getStringExtra("imageuri");
                // The serializable uri map only gates the upload: it must be present with a
                // non-empty uri entry. The file actually sent is built from the separate imageuri
                // string.
                if (!CheckUtils.isEmpty(_map) && !CheckUtils.isEmpty(_map.get("uri"))) {
                    // Without a connection the user is told to check the network, and no loading
                    // indicator is shown.
                    if (!NetworkUtils.isNetworkConnected(this)) {
                        ToastUtil.shortShow("请检查网络");
                        return;
                    }
                    showLoading();
                    // The loading shown here is hidden again in showImageBeans or showError. The
                    // request code is passed along with the file resolved from the image Uri.
                    mPresenter.upLoadPic(requestCode, RBFileUtils.uriToFileApiQ(Uri.parse(_img), this), 0);
                }
            }
        }
    }

    @Override
    public void onAddImages() {
        // Hides the soft keyboard first so it does not stay up while the picker is shown.
        keyboardHide();
        // Opens the picker in single mode; 777 is one of the codes onActivityResult matches.
        startActivityForResult(ChoosePicActivity.getIntent(this, "single"),
                777);
        // Called right after starting the picker so the custom enter animation applies to this
        // transition.
        overridePendingTransition(R.anim.scenic_in, R.anim.scenic_no);
    }

    @Override
    public void onDeleteImages(int position) {

    }

    @Override
    public void showImageBeans(List<ImageBean> list) {
        hideLoading();
        // Replaces the grid contents with the given list rather than appending to them.
        mTaskPicAdapter.clearData(list);
    }

    @Override
    public void showError(String mes) {
        hideLoading();
        // A null or empty message falls back to the generic request_error text.
        if (CheckUtils.isEmpty(mes)) {
            mes = getResources().getString(R.string.request_error);
        }
        ToastUtil.shortShow(mes);
    }

    @Override
    public void showError(int resources) {
        hideLoading();
        ToastUtil.shortShow(getResources().getString(resources));
    }

    @Override
    public void onFinishActivity() {
        // Hides loading before finishing so the indicator does not outlive the screen.
        hideLoading();
        finish();
    }

    /**
     * 隐藏输入法
     */
    private void keyboardHide() {
        InputMethodManager _inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and a focused view has a window token, since
        // hideSoftInputFromWindow needs that token. HIDE_NOT_ALWAYS keeps the keyboard up if it
        // was shown with SHOW_FORCED.
        if (_inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                _inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the base class setup falls inside the traced
        // span. The lifecycle overrides below likewise wrap their super calls with the NBS agent's
        // begin and end hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
