/*
 * Hosts a handwritten-signature pad reached through the /db/sign/activity route and returns the
 * saved image path to whoever opened it. Reset clears the pad. Confirm first asks for storage
 * permission; once it is granted, the drawing is written as a JPEG named by a timestamp under the
 * app's folder in external storage. The activity then sets RESULT_OK with the path in the
 * EXTRA_PHOTO_FILE_PATH extra and finishes. The lifecycle overrides only wrap the base
 * implementations in NBS tracing calls.
 */
package com.prilania.fed.liutopia.db.view.delivery.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.permission.LiutopiaPermissionHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.prilania.fed.sdk.ui.sign.signView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;

/**
 * Describe: 手写签名
 */
@Route(path = "/db/sign/activity")
@NBSInstrumented
public class SignViewActivity extends DbBaseActivity {
    /**
     * Trace unit kept for the NBS instrumentation; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * 被签名控件
     */
    private signView mSVPic;

    @Override
    public int setLayoutId() {
        return R.layout.activity_sign_view;
    }

    /**
     * Both buttons use this activity as their click listener; onClick tells them apart by view id.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 标题
        mLiToolBar = (LiToolBar) findViewById(R.id.tool_bar);
        // 被签名控件
        mSVPic = (signView) findViewById(R.id.sv_pic);
        // 重签
        findViewById(R.id.tv_reset).setOnClickListener(this);
        // 确认提交
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置标题
        mLiToolBar.setTitle(R.string.please_sign_text);
        // 标题栏左侧图标
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the click handling so the tracing library can time each
        // click, whichever view was clicked.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        // 重签
        if (id == R.id.tv_reset) {
            mSVPic.clear();
        } else if (id == R.id.tv_confirm) {
            // 确认提交
            saveSignView();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created for this screen; the saving logic lives in the activity itself.
        return null;
    }

    /**
     * 保存编辑图片并返回上层
     */
    private void saveSignView() {
        // 权限校验
        LiutopiaPermissionHelper permissionHelper = new LiutopiaPermissionHelper(this);
        // Saving happens only inside the granted callback. If permission is denied, nothing is
        // saved and the activity stays open, so the user can tap confirm again.
        permissionHelper.checkStorage(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                try {
                    // 保存图片
                    String filePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                            + BaseApplication.getInstance().getPackageName() + "/Liutopia/image/";
                    File dirs = new File(filePath);
                    if (!dirs.exists()) {
                        dirs.mkdirs();
                    }
                    // A file name taken from the current millisecond time keeps one signature from
                    // overwriting another.
                    filePath += (System.currentTimeMillis() + ".jpg");
                    mSVPic.save(filePath);
                    // 回调上层
                    Intent data = new Intent();
                    data.putExtra("EXTRA_PHOTO_FILE_PATH", filePath);
                    // The caller reads the image location from EXTRA_PHOTO_FILE_PATH in its result
                    // intent; finishing hands control back to it.
                    setResult(RESULT_OK, data);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(R.string.request_error);
                }
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the traced interval.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    @Override
    public void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
