/*
 * Shows a translucent, dialog-styled screen that reports a success or failure message and is
 * opened through the router. The caller supplies a success flag, title, content and code as intent
 * extras. onCreate sets the theme, tints the status bar black, then runs initView, initData and
 * setListener in that order, because initData writes into the views that initView looks up. Either
 * button restores the blue status bar and closes the screen. Confirm first routes to the
 * drive-details screen with the code. The lifecycle overrides wrap their super calls with tracing
 * instrumentation.
 */
package com.prilania.fed.liutopia.view.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.status.StatusBarUtils;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 消息弹框
 * */
@Route(path = "/message/dialog/activity")
@NBSInstrumented
public class MessageDialogActivity extends Activity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Read from extra "parameter1" and defaults to false, so a missing flag shows the error icon.
     */
    private boolean isSuccess;
    /**
     * Filled from extras "parameter2" to "parameter4"; each is null when the caller omits that
     * extra, and mAppointCode is only used when forwarding on confirm.
     */
    private String mTitle,mContent,mAppointCode;
    private ImageView mIvMessageIcon;
    private TextView mTvMessageTitle,mTvMessageContent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated layout picks up the transparent style.
        setTheme(R.style.Transparent);
        StatusBarUtils.setColor(MessageDialogActivity.this, getResources().getColor(R.color.black80));
        StatusBarUtils.setIconDark(MessageDialogActivity.this);
        setContentView(R.layout.activity_message_dialog);
        initView();
        initData();
        setListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView(){
        mIvMessageIcon = findViewById(R.id.iv_message_icon);
        mTvMessageTitle = findViewById(R.id.tv_message_title);
        mTvMessageContent = findViewById(R.id.tv_message_content);
    }

    private void initData(){
        isSuccess = getIntent().getBooleanExtra("parameter1",false);
        mTitle = getIntent().getStringExtra("parameter2");
        mContent = getIntent().getStringExtra("parameter3");
        mAppointCode = getIntent().getStringExtra("parameter4");
        // true selects the success icon; false or an absent extra selects the error icon.
        mIvMessageIcon.setImageResource(isSuccess?R.drawable.authorized_success_icon:R.drawable.authorized_error_icon);
        mTvMessageTitle.setText(mTitle);
        mTvMessageContent.setText(mContent);
    }

    private void setListener(){
        // Cancel only records the click and closes; it does not navigate.
        findViewById(R.id.bt_dialog_cancel).setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            initFinish();
        });
        findViewById(R.id.bt_dialog_confirm).setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // The drive-details screen receives the code under its own "parameter1" key;
            // navigation starts before this screen finishes, so the new screen opens on top.
            ARouter.getInstance()
                    .build("/rb/drive/details/activity")
                    .withString("parameter1", mAppointCode)
                    .navigation();
            initFinish();
        });
    }

    private void initFinish(){
        // Undoes the black status bar tint applied in onCreate before closing, so the screen
        // underneath gets the blue bar back.
        StatusBarUtils.setColor(MessageDialogActivity.this, getResources().getColor(R.color.blue_1436B8));
        StatusBarUtils.setIconDark(MessageDialogActivity.this);
        finish();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Keys, Back included, go to the default handling, which finishes the activity without
        // passing through initFinish.
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
