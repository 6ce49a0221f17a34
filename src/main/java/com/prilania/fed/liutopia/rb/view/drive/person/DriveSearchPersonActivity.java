/*
 * Query entry screen for a person search: it shows the current query and the stored search
 * history, and turns a submitted query into either a new result screen or a result handed back to
 * the caller. initData reads the query, a type and an appointment code from the launching Intent,
 * asks the presenter for history, then wires the listeners. History lists are rendered by
 * showSearchHistoryData. Submitting from the keyboard saves the query through the presenter before
 * jumpResultActivity, while picking a history keyword goes straight to jumpResultActivity. Every
 * exit runs through the overridden finish, which hides the keyboard and suppresses the transition.
 */
package com.prilania.fed.liutopia.rb.view.drive.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveSearchContract;
import com.prilania.fed.liutopia.rb.view.drive.person.presenter.DriveSearchPersonPresenter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户查找
 */
@Route(path = "/rb/drive/search/person")
@NBSInstrumented
public class DriveSearchPersonActivity extends RbBaseActivity<DriveSearchPersonPresenter> implements View.OnClickListener, DriveSearchContract.View {

    public NBSTraceUnit _nbs_trace;
    LinearLayout viewBackground;
    AutoCompleteTextView mSearchEdit;

    ImageView mIvClose;
    TextView mSearchCancel;
    SearchKeywordWidget mSearchHistory;
    LinearLayout mSearchLl;
    /**
     * Query received as "parameter1". A non-empty value makes jumpResultActivity return the new
     * query to the caller instead of opening another result screen.
     */
    private String mSearchWord;
    /**
     * Type passed on unchanged to the result screen or back to the caller; it is 0 when the Intent
     * has no "parameter2".
     */
    private int mType = 0;
    private String mAppointCode;

    @Override
    protected DriveSearchPersonPresenter createPresenter() {
        return new DriveSearchPersonPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_person_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        setClick();
        //设置自动获取焦点唤起键盘
        mSearchEdit.post(() -> {
            // Runs inside a posted runnable, so focus is requested on a later UI pass rather than
            // during initView. The focusable flags are set first because requestFocus does nothing
            // on a view that cannot take focus.
            mSearchEdit.setFocusable(true);
            mSearchEdit.setFocusableInTouchMode(true);
            mSearchEdit.requestFocus();
        });

    }


    private void findView() {
        viewBackground = findViewById(R.id.vie_li);
        mSearchEdit = findViewById(R.id.search_edit);
        mIvClose = findViewById(R.id.iv_close);
        mSearchCancel = findViewById(R.id.activity_search_cancel);
        mSearchHistory = findViewById(R.id.activity_search_history);
        mSearchLl = findViewById(R.id.ll_search_content);
    }


    private void setClick() {
        mSearchCancel.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        findViewById(R.id.activity_search_clear).setOnClickListener(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mSearchWord = getIntent().getStringExtra("parameter1");
        mType = getIntent().getIntExtra("parameter2", 0);
        mAppointCode = getIntent().getStringExtra("parameter3");
        mSearchEdit.setText(mSearchWord);
        // Needed because the text watcher is only registered later in initListener, so it does not
        // fire for this initial setText.
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);

        // History is requested before the listeners are attached. An empty result hides the
        // history section in showSearchHistoryData.
        mPresenter.getSearchData();

        initListener();
    }


    private void initListener() {
        // 设置搜索键点击事件
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Accepts the IME search action or a hardware Enter key. Any other action returns
                // false, so the default editor handling still runs.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (null != event
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware key reports down and up; only the down acts, the up is just consumed.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String searchStr = mSearchEdit.getText().toString();
                    // An empty query is consumed without effect and the screen stays open. For
                    // example, typing "abc" and pressing search stores "abc" in history and then
                    // calls jumpResultActivity("abc").
                    if (!CheckUtils.isEmpty(searchStr)) {
                        mPresenter.setSearchData(searchStr);
                        jumpResultActivity(searchStr);
                    }
                    return true;
                }
                return false;
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so a field holding only spaces hides the close icon.
                if (!CheckUtils.isEmpty(s.toString().trim())) {
                    // 可见
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    // 不可见
                    mIvClose.setVisibility(View.GONE);
                }
            }
        });
        // 设置历史数据
        mSearchHistory.setOnKeywordSelectListener((view, keyWord) -> {
            // Clicks rejected by isRealClick are ignored, as are a null keyword and an empty word.
            // Unlike the keyboard path, a picked keyword is not passed to setSearchData again.
            if (!CheckUtils.isRealClick()) {
                return;
            }

            if (keyWord == null) {
                return;
            }
            String word = keyWord.getWord();
            if (TextUtils.isEmpty(word)) {
                return;
            }
            jumpResultActivity(word);
        });

    }

    /**
     * An empty mSearchWord means a fresh search, so the result screen is opened by route with the
     * query, type and appointment code. Otherwise the caller expects a reply, so the same three
     * extras are returned with RESULT_OK. Both branches end in finish.
     */
    private void jumpResultActivity(String searchStr) {
        if (CheckUtils.isEmpty(mSearchWord)) {
            ARouter.getInstance().build("/rb/drive/search/person/result")
                    .withString("parameter1", searchStr)
                    .withInt("parameter2", mType)
                    .withString("parameter3", mAppointCode)                //预约单
                    .navigation();
        } else {
            Intent data = new Intent();
            data.putExtra("parameter1", searchStr);
            data.putExtra("parameter2", mType);
            data.putExtra("parameter3", mAppointCode);  //预约单
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> datas) {
        // An empty list hides the whole history section rather than showing an empty keyword
        // widget.
        if (CheckUtils.isEmpty(datas)) {
            mSearchLl.setVisibility(View.GONE);
        } else {
            mSearchLl.setVisibility(View.VISIBLE);
            mSearchHistory.setKeyWords(datas, R.layout.item_person_search_keyword);
        }
    }

    @Override
    public void finish() {
        // Every close path here uses this method, including jumpResultActivity and the cancel
        // button. Passing 0, 0 removes both the enter and exit animations.
        super.finish();
        // 隐藏键盘并取消退出动画
        hideKeyboard();
        overridePendingTransition(0, 0);

    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // The close icon sets empty text, which runs afterTextChanged and hides the icon again.
        if (v.getId() == R.id.activity_search_clear) {
            // 清空历史数据
            mPresenter.clearSearchData();
            // The stored history is cleared first, then an empty list is rendered so the section
            // hides at once without waiting for another load.
            List<SearchKeywordWidget.SearchKeyword> datas = new ArrayList<>();
            showSearchHistoryData(datas);

        } else if (v.getId() == R.id.activity_search_cancel) {
            //返回
            finish();
        } else if (v.getId() == R.id.iv_close) {
            //清除输入框
            mSearchEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides only add tracing hooks around the super calls. Begin hooks run
        // before super and end hooks run after it, so each span covers the base class work.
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
