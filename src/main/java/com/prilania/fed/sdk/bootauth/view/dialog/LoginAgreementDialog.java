/*
 * Shows a bottom-style dialog that loads an agreement page in a bridge web view and keeps the
 * agree button disabled behind a countdown until the page has loaded. The inner web view client
 * drives the state. A finished load starts the countdown once, while a load or certificate error
 * shows the error panel and turns the agree button into a retry button that reloads the page.
 * Agree notifies the listener, reports 1 to WPSdk and dismisses the dialog; cancel reports 0,
 * stops the countdown and dismisses. The error and countdown flags, and the countdown runnable
 * posted on mTvAgree, are shared by the client callbacks, the click handler and the dismiss
 * listener.
 */
package com.prilania.fed.sdk.bootauth.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.view.WindowManager;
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
import com.prilania.fed.sdk.bootauth.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 同意符合采集规则
 */
@Deprecated
@NBSInstrumented
public class LoginAgreementDialog extends DialogFragment implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private TextView mTvAgree;
    private TextView mTvCancel;
    private BridgeWebView mWebView;
    private LinearLayout mLlError;
    /**
     * Seconds left before agree is enabled. It starts at 11 and is reset to 11 in startCountDown,
     * and the runnable lowers it by one each tick until it reaches 0.
     */
    private int COUNT_DOWN = 11;
    /**
     * Set by setErrorView and cleared on retry, so a finished load that follows an error cannot
     * hide the error panel.
     */
    private boolean mIsWebLoadError = false;
    /**
     * Guards startCountDown so repeated onPageFinished calls do not post a second runnable. It is
     * cleared in setErrorView so a successful retry starts over.
     */
    private boolean mIsStartCountDown;
    private OnClickListener mOnClickListener;
    /**
     * Set only by cancel; the next countdown tick then stops without posting itself again.
     */
    private boolean isFinish = false;

    /**
     * Called only from the agree branch, after the countdown has finished and the page has loaded
     * without error.
     */
    public interface OnClickListener{
        void onClickAgree();
    }

    /**
     * Attaches an empty Bundle so getArguments is non-null for this fragment.
     */
    public static LoginAgreementDialog newInstance() {
        LoginAgreementDialog collectRulesDialog = new LoginAgreementDialog();
        Bundle args = new Bundle();
        collectRulesDialog.setArguments(args);
        return collectRulesDialog;
    }

    public void setOnClickListener(OnClickListener mOnClickListener){
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the platform dialog frame, leaving the look to the BottomDialog
        // theme and the transparent window background set in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog", container);
        View view = inflater.inflate(R.layout.layout_login_agreement_dialog, container, false);
        mWebView = view.findViewById(R.id.web_view);
        mLlError = view.findViewById(R.id.ll_error);
        mTvAgree = view.findViewById(R.id.tv_agree);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvAgree.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mWebView.setVisibility(View.VISIBLE);
        mLlError.setVisibility(View.GONE);
        // getDialog is non-null here because DialogFragment creates its dialog before the view.
        // The window is sized from the host's visible area, for example a visible frame 1920 px
        // tall gives a 1920 px dialog height, while a reported height of 0 falls back to
        // MATCH_PARENT.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRect = getContextRect(getActivity());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect==0 ? WindowManager.LayoutParams.MATCH_PARENT : contextRect);
        // This flag lets the dialog content lay out behind the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        // Setting the dialog's own dismiss listener would skip the fragment's handling, so the
        // listener also calls the fragment's onDismiss after removing any pending countdown tick,
        // which would otherwise keep updating the button of a dismissed dialog.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mTvAgree != null) {
                    mTvAgree.removeCallbacks(mCountDownRunnable);
                }
                LoginAgreementDialog.this.onDismiss(dialog);
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Clicks reach here only while a button is enabled, so agree is handled only after the
        // countdown ends or while it shows retry. The current label text then chooses between
        // agree and retry.
        if (v.getId() == R.id.tv_agree) {
            if ("同意".equals(mTvAgree.getText())) {
                // The listener is null when the fragment was recreated and setOnClickListener was
                // not called again; the recreated host then takes its place.
                if (mOnClickListener == null && getActivity() instanceof OnClickListener) {
                    mOnClickListener = (OnClickListener) getActivity();
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onClickAgree();
                }
                // WPSdk is told 1 on agree and 0 on cancel, each time just before the dialog is
                // dismissed.
                WPSdk.getInstance().onUserAgreement(1);
                dismiss();
            } else if ("重试".equals(mTvAgree.getText())) {
                // The error flag is cleared before reload so the next successful onPageFinished
                // can show the page and start a new countdown.
                mIsWebLoadError = false;
                mWebView.reload();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            // Setting this before dismiss stops any tick that is already queued from reposting
            // itself.
            isFinish = true;
            WPSdk.getInstance().onUserAgreement(0);
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private class M01WebViewClient extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {

        public M01WebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The super call still lets the bridge client see the URL. Returning false then lets
            // the WebView load every navigation itself.
            super.shouldOverrideUrlLoading(view, url);
            return false;
        }

        /**
         * Gives true below API 26 and false from API 26 on.
         */
        public boolean shouldLoadingUrl() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? true : false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished also fires after a failed load, so this early return keeps the error
            // panel and the retry button in place.
            if (mIsWebLoadError) {
                return;
            }
            startCountDown();
            mWebView.setVisibility(View.VISIBLE);
            mLlError.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            setErrorView();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // refuse pages with invalid certificates and offer a retry instead
            if (handler != null) {
                handler.cancel();
            }
            setErrorView();
        }
    }

    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Exits quietly when the fragment is detached or hidden, leaving the button as it was.
            if (isDetached() || isHidden()) {
                return;
            }
            if (mTvAgree == null) {
                return;
            }
            // When the count is 0 the button is enabled and relabeled, and nothing more is posted.
            // Traced from 11: the first tick shows (10) and each later tick lowers the count by
            // one second, so (0) appears at about 10 s and the button enables at about 11 s.
            if (COUNT_DOWN == 0) {
                mTvAgree.setEnabled(true);
                mTvAgree.setText(R.string.agree);
                mTvAgree.setBackgroundResource(R.drawable.bg_blue_corner_6);
                return;
            }

            // The decrement happens before the cancel check, so a cancelled countdown still loses
            // one second but does not redraw or repost.
            COUNT_DOWN--;
            if (isFinish) {
                return;
            }
            mTvAgree.setText(getString(R.string.read_agreement_please) + "(" + COUNT_DOWN + ")");
            // Posting on the button ties the tick to the view's handler, and the same runnable is
            // removed from it in setErrorView and on dismiss.
            mTvAgree.postDelayed(this, 1000);
        }
    };

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//js全开
        settings.setUseWideViewPort(true);//same as webview size
        settings.setLoadWithOverviewMode(true);//same as webview size
        settings.setSupportZoom(true);//support scale change
        settings.setBuiltInZoomControls(true);//support scale change
        settings.setDisplayZoomControls(false);//hide scale contorl

        // With LOAD_CACHE_ELSE_NETWORK a cached copy of the page is used even when it has expired,
        // and the network is used only when there is no cached copy.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        // This client must be set before loadUrl so the first load's finish and error callbacks
        // reach the countdown and the error view.
        mWebView.setWebViewClient(new M01WebViewClient(mWebView));

        mWebView.loadUrl("https://www.vendor.example/agreement/user_profile_authorization.html");
    }

    private void setErrorView() {
        mIsWebLoadError = true;
        // The countdown stops here and starts over once a retry loads the page.
        mTvAgree.removeCallbacks(mCountDownRunnable);
        mIsStartCountDown = false;
        // Unlike during the countdown, the button stays enabled here so the user can press retry.
        mTvAgree.setEnabled(true);
        mTvAgree.setBackgroundResource(R.drawable.bg_blue_corner_6);
        mTvAgree.setText(R.string.retry);
        mWebView.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
    }

    private void startCountDown() {
        // The first finished load starts the countdown; later loads leave it alone until an error.
        if (mIsStartCountDown) {
            return;
        }
        mIsStartCountDown = true;
        // The count resets every time the countdown starts, so a countdown broken by an error
        // restarts at full length after a retry.
        COUNT_DOWN = 11;
        mTvAgree.setEnabled(false);
        mTvAgree.setBackgroundResource(R.drawable.bg_gray_corner_6);
        mTvAgree.post(mCountDownRunnable);
    }

    /**获取屏幕可用高度*/
    private int getContextRect(Activity activity) {
        // 获取可见区域高度
        Rect rect = new Rect();
        // getWindowVisibleDisplayFrame fills rect with the part of the host window not covered by
        // system bars, and its height is returned in pixels.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void onPause() {
        // Each lifecycle override reports begin and end events to the NBS fragment session around
        // the super call, using the class name as the key.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
