/*
 * Shows a generic web page whose URL arrives in extra "parameter1", sending the gateway token both
 * as a cookie and as two request headers. initData configures the WebView, loads the URL and
 * attaches clients that show the page title once loading finishes and a progress bar while it
 * runs. It relies on initView having already found the views. Page scripts reach this activity as
 * "android" and can close it through finishPage. The title back button and the hardware Back key
 * both step through WebView history before leaving, and onDestroy tears the WebView down.
 */
package com.prilania.fed.liutopia.view.tools;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.model.LiUtopiaDataManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 通用Web页面
 * */
@Route(path = "/view/web/activity")
@NBSInstrumented
public class WebActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Passed as a pseudo key code by the title back button so onPressBack can tell it apart from
     * KEYCODE_BACK and always consume it.
     */
    private static final int CODE_TITLE_BACK = 0x0000;
    public NBSTraceUnit _nbs_trace;
    private WebView mWebView;
    private String mUrl;
    private TextView mTitleView;
    private ProgressBar mProgressBar;
    private CookieManager mCookieManager;
    /**
     * Reused on every call; getWebViewHeader overwrites the same two keys each time.
     */
    private Map<String, String> webViewHeader = new HashMap<>();
    private Handler mHandler;

    @Override public int setLayoutId(){
        return R.layout.activity_web;
    }

    /**
     * No presenter; the screen drives the WebView directly.
     */
    @Override protected IPresenter createPresenter() {
        return null;
    }

    @Override public void initView(Bundle savedInstanceState) {
        mTitleView = (TextView) findViewById(R.id.gold_title);
        mProgressBar = (ProgressBar) findViewById(R.id.gold_progress);
        mWebView = (WebView) findViewById(R.id.gold_web_view);
        findViewById(R.id.gold_back).setOnClickListener(this);
    }

    @Override public void initData(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra("parameter1");
        // With a null or empty URL nothing is configured or loaded, and mCookieManager stays null.
        if (CheckUtils.isEmpty(mUrl)) return;
        WebSettings webSettings = mWebView.getSettings();
        // Must be assigned before setCookies, which skips writing the cookie while the manager is
        // null.
        mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        // Only the token is used; an empty or missing token still writes the cookie with an empty
        // value.
        setCookies(LiUtopiaDataManager.getSingleton().getApiGateway().getHttpHeaders().getX_CHJ_TOKEN(), "");
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//HTTPS页面仍可加载HTTP图片等内容，但不加载HTTP脚本
        }
        // 缩放设置
        webSettings.setBuiltInZoomControls(true);
        //缩放操作
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // A narrow layout viewport combined with overview mode fits the page content to the screen
        // width at load.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        //交互通道
        mWebView.addJavascriptInterface(this,"android");
        // The headers accompany this request only; later navigations within the page do not carry
        // them.
        mWebView.loadUrl(mUrl,getWebViewHeader());
        //页面加载完成后显示网页标题，链接仍在当前WebView中打开
        NBSWebViewClient webViewClient = new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, so the title also updates after goBack.
                mTitleView.setText(view.getTitle());
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load links itself, keeping navigation inside
                // this screen.
                return false;
            }
        };
        NBSWebLoadInstrument.setWebViewClient(mWebView, webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, 40 shows the bar at 40, and 98 or 100 hides it. A later load
                // reporting below 98 makes it visible again.
                if (newProgress >= 98) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override protected void onDestroy() {
        // Stops and destroys the WebView, then clears the field so nothing uses the destroyed
        // view.
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        if(mHandler != null){
            // Drops any pending callbacks before the activity goes away.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if(view.getId() == R.id.gold_back){
            onPressBack(CODE_TITLE_BACK, null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Every key goes through onPressBack, which falls back to the default handling for keys it
        // does not consume.
        return onPressBack(keyCode, event);
    }

    private boolean onPressBack(int keyCode, KeyEvent event){
        // Title back always consumes: with history it steps back, otherwise it closes the screen.
        if (keyCode == CODE_TITLE_BACK) {
            if(mWebView.canGoBack()){
                mWebView.goBack();
            }else{
                finish();
            }
            return true;
        }else if((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void setCookies(String token, String dcid) {
        String cookie = "";
        // A null token or a token of length 0 both give "AMP-Token=", while token "abc" gives
        // "AMP-Token=abc".
        if (null == token || (token != null && token.length() < 1)) {
            cookie =  "AMP-Token" + "=";
        } else {
            cookie =  "AMP-Token" + "=" + token;
        }
        if (mCookieManager != null) {
            mCookieManager.setCookie(".carportal.example", cookie);
        }
    }

    public Map<String, String> getWebViewHeader() {
        // The same gateway token goes under both header names and is read fresh on every call.
        webViewHeader.put("x-chj-token", LiUtopiaDataManager.getSingleton().getApiGateway().getHttpHeaders().getX_CHJ_TOKEN());
        webViewHeader.put("amp-token", LiUtopiaDataManager.getSingleton().getApiGateway().getHttpHeaders().getX_CHJ_TOKEN());
        return webViewHeader;
    }

    @JavascriptInterface
    public void finishPage(){
        EventBus.getDefault().post("", "ON_REFRESH_DRIVE_DETAILS");
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the create phase, including the base class
        // setup, is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
