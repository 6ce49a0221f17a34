/*
 * Shows the NOA agreement page in a bridge WebView and keeps the agree button behind a 15-step
 * countdown that returns a confirmation to the caller. initWebView configures and loads the page.
 * The nested client's onPageFinished starts the countdown only when no error is flagged, while a
 * load error calls setErrorView to show the error layout and turn the button into a retry control.
 * CountDownTask runs on a java.util.Timer thread but posts every button change to the main thread,
 * and clearTimer stops it from either thread. The mIsWebLoadError and mIsStartCountDown flags,
 * shared by the client, the timer code and the click handler, decide what a page finish does.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.widget.ExtendedWebView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * NOA 协议
 */
@Route(path = "/rb/noa/protocol")
@NBSInstrumented
public class NOAActivity extends RbBaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_noa_agreement;
    }

    /**
     * 协议倒计时时间
     */
    private int COUNT_DOWN = 15;

    private ExtendedWebView mWebView;
    private LinearLayout mLlError;
    private TextView mTvAgree;
    /**
     * Set by the first page finish that is not an error and cleared by setErrorView, so the
     * countdown starts once per load and starts over after a retry.
     */
    private boolean mIsStartCountDown;

    /**
     * Set by setErrorView and cleared only by a retry click; while true, onPageFinished neither
     * starts the countdown nor shows the WebView, so the error layout stays on screen.
     */
    private boolean mIsWebLoadError = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mWebView = findViewById(R.id.web_view);
        mLlError = findViewById(R.id.ll_error);
        mTvAgree = findViewById(R.id.tv_agree);
        // The activity itself handles the click, and onClick tells agree from retry by the
        // button's current text.
        mTvAgree.setOnClickListener(this);

        mWebView.setVisibility(View.VISIBLE);
        mLlError.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.noa_experience_text);
        mLiToolBar.setLeftImage(R.drawable.icon_arrow_left);

        initWebView();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        super.onClick(view);
        if (view.getId() == R.id.tv_agree) {
            // The action depends on comparing the button's current text with these literals, and
            // any other text does nothing. Agree stops the countdown and returns RESULT_OK with
            // "parameter1" set to the string "true". Retry clears the error flag before reloading
            // so the next onPageFinished can start a fresh countdown.
            if ("已阅读".equals(mTvAgree.getText())) {
                clearTimer();
                Intent intent = new Intent();
                intent.putExtra("parameter1", "true");
                setResult(RESULT_OK, intent);
                finish();
            } else if ("重试".equals(mTvAgree.getText())) {
                mIsWebLoadError = false;
                mWebView.reload();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置和缩放有关的
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Serves a cached copy whenever one exists, even if stale, and goes to the network only
        // otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // The client is set before loadUrl so the first page's finish and error callbacks reach
        // it.
        mWebView.setWebViewClient(new M01WebViewClient(mWebView));

        mWebView.loadUrl("https://agreement.example/app-agreement.html?code=noa");
    }

    /**
     * Turns page events into the outer activity's flags and view changes, reading and writing its
     * fields directly.
     */
    private class M01WebViewClient extends BridgeWebViewClient {

        public M01WebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // super lets the bridge client see the URL, but its result is dropped and false is
            // always returned, so the WebView loads every navigation in place.
            super.shouldOverrideUrlLoading(webView, s);
            return false;
        }

        public boolean shouldLoadingUrl() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

            //当加载页面失败时，在onPageFinished内，需要作处理，否则会被复位
            if (mIsWebLoadError) {
                return;
            }

            // A page can finish more than once, for example after a reload. startCountDown ignores
            // every call after the first until a load error.
            startCountDown();

            mWebView.setVisibility(View.VISIBLE);
            mLlError.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // This older four-argument callback is the one that shows the error layout; HTTP
            // status errors reach onReceivedHttpError, which only calls super and leaves the page
            // as is.
            super.onReceivedError(webView, i, s, s1);

            setErrorView();
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            if (null != sslErrorHandler) {
                // Cancelling aborts the request instead of proceeding past the certificate error.
                sslErrorHandler.cancel();
            }
        }
    }

    /**
     * Clearing the timer and mIsStartCountDown here lets a later successful finish start the
     * countdown again from 15, and enabling the button lets the retry click reach onClick.
     */
    private void setErrorView() {
        mIsWebLoadError = true;
        clearTimer();
        mIsStartCountDown = false;

        mTvAgree.setEnabled(true);
        mTvAgree.setBackgroundResource(R.drawable.bg_blue_40_203dd5_corner_8);
        mTvAgree.setText(R.string.retry);

        mWebView.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
    }

    private void startCountDown() {
        if (mIsStartCountDown) {
            return;
        }

        // Each start takes a new Timer and task: a cancelled Timer, or a TimerTask scheduled
        // before, throws IllegalStateException.
        mIsStartCountDown = true;

        // Reset because an earlier run may have stopped partway, for example at 7, when an error
        // arrived.
        COUNT_DOWN = 15;
        timerRunning.set(true);
        timer = new Timer();
        // First tick after 100 ms, then one every second. Ticks 1 to 15 show (14) down to (0), and
        // the sixteenth, about 15.1 s in, finds 0, enables the button and stops the timer.
        timer.schedule(new CountDownTask(), 100, 1000);
    }

    /**
     * Checked inside each posted tick; clearTimer sets it false so ticks already queued on the
     * main thread do nothing.
     */
    private final AtomicBoolean timerRunning = new AtomicBoolean(false);
    /**
     * Replaced on each startCountDown; clearTimer cancels whichever one is current.
     */
    private Timer timer;

    private class CountDownTask extends TimerTask {
        @Override
        public void run() {
            // Only true before initView has run; the timer then stops without posting anything.
            if (null == mTvAgree) {
                clearTimer();
                return;
            }

            mTvAgree.post(new Runnable() {
                @Override
                public void run() {
                    // COUNT_DOWN is read and changed only inside this posted block, so every
                    // update happens on the main thread. A tick posted before the timer stopped is
                    // skipped.
                    if (!timerRunning.get()) {
                        return;
                    }
                    // Reached on the tick after (0) is shown, so the final label replaces the
                    // counter.
                    if (COUNT_DOWN == 0) {
                        mTvAgree.setEnabled(true);
                        mTvAgree.setText(R.string.read_agreement);
                        mTvAgree.setBackgroundResource(R.drawable.bg_blue_203dd5_corner_8);

                        clearTimer();
                    } else {
                        COUNT_DOWN--;
                        mTvAgree.setText(getString(R.string.read_agreement) + "(" + COUNT_DOWN + ")");
                    }
                }
            });
        }
    }

    private void clearTimer() {
        // This may be reached from the timer thread or the main thread, and before any countdown
        // started. A cancelled Timer cannot be scheduled again, so startCountDown makes a new one.
        timerRunning.set(false);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span, and the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Records the key for the monitoring agent, then returns the base result unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so no further ticks are posted to this destroyed activity's button.
        clearTimer();
        super.onDestroy();
    }
}
