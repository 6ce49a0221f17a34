/*
 * Bottom-styled dialog that shows the privacy agreement in a bridge web view, with an agree button
 * and a cancel button. After each successful page load, agree stays disabled for a countdown.
 * Agree records 1 and cancel records 0, both in WPSdk and in the data cache under "user_agree",
 * and only agree notifies the listener. A load or SSL error swaps in an error panel and turns
 * agree into a retry that reloads the page. The countdown runs on a Timer thread and posts each
 * tick to the UI thread, and timerRunning lets late ticks be dropped once it stops.
 */
package com.prilania.fed.liutopia.view.agree.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.seldato.wpsdk.WPSdk;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.view.agree.ExtendedWebView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

@NBSInstrumented
public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Not kept in the arguments, so it is lost on recreation; the host activity sets it again and
     * it may be null.
     */
    private OnClickListener mOnClickListener;
    private ExtendedWebView mWebView;
    private LinearLayout mLlError;
    private TextView mTvAgree;
    private TextView mTvCancel;
    /**
     * Reset to 11 on each start. The first tick comes at 100 ms and then one tick per second:
     * eleven ticks count 11 down to 0 and show "(10)" through "(0)", and the twelfth, at about
     * 11.1 s, enables the button.
     */
    private int COUNT_DOWN = 11;
    /**
     * Set by the error handlers so onPageFinished does not start the countdown for a failed load;
     * a retry clears it.
     */
    private boolean mIsWebLoadError = false;
    /**
     * Set by startCountDown and cleared by setErrorView, which allows a later successful load to
     * start again.
     */
    private boolean mIsStartCountDown;

    private void startCountDown() {
        // Starts once per load; a load error clears the flag so the next load starts over. Each
        // start takes a new Timer and task, since a cancelled Timer cannot schedule again.
        if (mIsStartCountDown) {
            return;
        }
        mIsStartCountDown = true;

        COUNT_DOWN = 11;
        // Disabled and gray until the countdown reaches 0.
        mTvAgree.setEnabled(false);
        mTvAgree.setBackgroundResource(R.drawable.bg_gray_corner_6);
        // The flag is raised before scheduling, so the first posted tick is not skipped.
        timerRunning.set(true);
        timer = new Timer();
        timer.schedule(new CountDownTask(), 100, 1000);
    }

    private void clearTimer() {
        // Safe to call again, or before any countdown was scheduled.
        timerRunning.set(false);
        // The timer is null until the first countdown starts.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The arguments bundle stays empty; the callback lives only in a field.
     */
    public static UserAgreementDialog newInstance(OnClickListener callback) {
        Bundle args = new Bundle();
        UserAgreementDialog dialog = new UserAgreementDialog();
        dialog.setArguments(args);
        dialog.setOnClickListener(callback);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog", container);
        final View inflate = inflater.inflate(R.layout.layout_login_agreement_dialog, container, false);
        mWebView = (ExtendedWebView) inflate.findViewById(R.id.web_view);
        mLlError = (LinearLayout) inflate.findViewById(R.id.ll_error);
        mTvAgree = (TextView) inflate.findViewById(R.id.tv_agree);
        mTvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        mTvAgree.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mWebView.setVisibility(View.VISIBLE);
        mLlError.setVisibility(View.GONE);
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Height of the activity's visible window area in pixels.
        int contextHeight = getContextRect(getActivity());
        // A zero height falls back to MATCH_PARENT.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contextHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : contextHeight);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The web view is set up only once all the views are bound, since its client uses them.
        initWebView();
    }

    /**
     * The choice is stored in two places: 1 from the agree branch, 0 from cancel.
     */
    private void onUserAgreement(int agree) {
        WPSdk.getInstance().onUserAgreement(agree);
        DataCacheSingleton.get().setInt("user_agree", agree);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.tv_agree) {
            // The confirm branch runs only when the button shows exactly this label, which the
            // countdown sets when it ends.
            if ("确定".equals(mTvAgree.getText().toString())) {
                onUserAgreement(1);
                // The timer stops before dismiss so no tick touches the view afterwards.
                clearTimer();
                if (mOnClickListener != null) {
                    mOnClickListener.onClickAgree(1);
                }
                dismiss();
            } else if ("重试".equals(mTvAgree.getText())) {
                // The error flag is cleared before reloading so the next onPageFinished can start
                // the countdown again.
                mIsWebLoadError = false;
                mWebView.reload();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            // Cancel records 0 and closes without calling the listener.
            onUserAgreement(0);
            clearTimer();
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even a stale one, and the network only when
        // there is none.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new M01WebViewClient(mWebView));
        // A fixed URL, loaded once the view exists.
        mWebView.loadUrl("https://vendor.example/privacyAgreement");
    }

    private class M01WebViewClient extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {

        public M01WebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The bridge client still sees the URL, but returning false lets the WebView load it
            // itself.
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        }

        public boolean shouldLoadingUrl() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // A failed load ends here, leaving the error panel up and the countdown stopped.
            if (mIsWebLoadError) {
                return;
            }
            //页面加载完成
            startCountDown();
            // The page is shown again after a successful retry.
            mWebView.setVisibility(View.VISIBLE);
            mLlError.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            //页面加载错误
            setErrorView();
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses only reach the superclass and do not switch to the error panel.
            super.onReceivedHttpError(webView, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            if (sslErrorHandler != null) {
                // 证书无效时不继续加载，显示错误页
                sslErrorHandler.cancel();
                // The handler is cancelled before the error panel is shown, so the page does not
                // go on loading.
                setErrorView();
            }
        }
    }

    private void setErrorView() {
        mIsWebLoadError = true;
        // The countdown stops and starts over once a retry loads the page. Enabled so the user
        // can retry; the retry label keeps the confirm check from matching.
        clearTimer();
        mIsStartCountDown = false;
        mTvAgree.setEnabled(true);
        mTvAgree.setBackgroundResource(R.drawable.bg_blue_corner_6);
        mTvAgree.setText(R.string.retry);
        // The web view is hidden in favor of the error panel until a later load finishes without
        // error.
        mWebView.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
    }

    /**
     * 获取窗口可见区域高度
     *
     * @return 高度（px）
     */
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * Shared between the Timer thread and the UI thread: it is lowered by clearTimer and read by
     * each posted tick.
     */
    private final AtomicBoolean timerRunning = new AtomicBoolean(false);
    /**
     * Replaced by a new Timer on every start.
     */
    private Timer timer;

    private class CountDownTask extends TimerTask {
        @Override
        public void run() {

            // The views may not be bound yet; the task then stops its own timer.
            if (mTvAgree == null) {
                clearTimer();
                return;
            }

            // Views are changed only on the UI thread, so the tick is posted to the button.
            mTvAgree.post(new Runnable() {
                @Override
                public void run() {
                    // Skips a tick posted before the countdown was stopped.
                    if (!timerRunning.get()) {
                        return;
                    }
                    // At 0 the button becomes a blue confirm button and the timer stops; before
                    // that, each tick counts down and shows the remaining number.
                    if (COUNT_DOWN == 0) {
                        mTvAgree.setEnabled(true);
                        mTvAgree.setText(R.string.confirm);
                        mTvAgree.setBackgroundResource(R.drawable.bg_blue_corner_6);
                        clearTimer();
                    } else {
                        COUNT_DOWN--;
                        mTvAgree.setText(getString(R.string.read_agreement_please)
                                + "(" + COUNT_DOWN + ")");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped when the dialog is destroyed; ticks already posted see the lowered
        // flag and do nothing.
        clearTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The dialog calls it only from the agree branch, with 1.
     */
    public interface OnClickListener {
        void onClickAgree(int agree);
    }
}
