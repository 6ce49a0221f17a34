/*
 * Search entry screen: it shows an editable keyword box and a list of past keywords, and it turns
 * a chosen keyword into either a new result screen or a result for the screen that opened it. The
 * "parameter1" extra read in initData selects the mode, and jumpResultActivity acts on it. The
 * presenter supplies and clears history, and showSearchHistoryData is the contract method that
 * displays it. Typed searches are saved through the presenter before leaving, while history picks
 * are not saved again. Lifecycle and click methods are wrapped in performance-tracing calls around
 * the framework work.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.prilania.fed.liutopia.rb.view.drive.presenter.DriveSearchPresenter;
import com.prilania.fed.liutopia.rb.view.widget.LiFrameLayout;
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
 * 搜索界面
 */
@Route(path = "/rb/drive/search/activity")
@NBSInstrumented
public class DriveSearchActivity extends RbBaseActivity<DriveSearchPresenter> implements View.OnClickListener, DriveSearchContract.View {

    public NBSTraceUnit _nbs_trace;
    LinearLayout mSearchLl;
    AutoCompleteTextView mSearchEdit;
    ImageView mIvClose;
    TextView mSearchCancel;
    SearchKeywordWidget mSearchHistory;
    LiFrameLayout viewBackground;

    /**
     * Keyword passed in through the "parameter1" extra; whether it is empty decides, in
     * jumpResultActivity, if a submitted keyword opens a new result screen or is handed back to
     * the caller.
     */
    private String mSearchWord;

    @Override
    protected DriveSearchPresenter createPresenter() {
        return new DriveSearchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        setClick();

        // Posting defers the focus request until the view is attached and laid out, so the field
        // takes focus once the screen is actually shown.
        mSearchEdit.post(() -> {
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
        mSearchEdit.setText(mSearchWord);
        // The clear icon is shown only when the screen starts with text to clear.
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);
        // Asks the presenter for saved keywords; they are displayed through showSearchHistoryData.
        mPresenter.getSearchData();
        initListener();
    }

    private void initListener() {
        // 搜索输入框事件
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboards report IME_ACTION_SEARCH with a null event, while a hardware
                // Enter key arrives with a KeyEvent, so both forms are accepted.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter produces both an ACTION_DOWN and an ACTION_UP; only the
                    // down event goes on, and the up is consumed, so one press submits once.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String dataString = mSearchEdit.getText().toString();
                    // Blank input does nothing, but true is still returned so the keyboard action
                    // counts as handled.
                    if (!CheckUtils.isEmpty(dataString)) {
                        // The keyword is saved before jumpResultActivity, because that method
                        // finishes this screen.
                        mPresenter.setSearchData(dataString);
                        jumpResultActivity(dataString);
                    }
                    return true;
                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Tapping a history keyword goes straight to the result without calling setSearchData, so
        // history entries are not re-saved.
        mSearchHistory.setOnKeywordSelectListener((view, keywordWidget) -> {
            if (!CheckUtils.isRealClick()) return;
            if (keywordWidget == null) {
                return;
            }
            String keyword = keywordWidget.getWord();
            if (TextUtils.isEmpty(keyword)) {
                return;
            }

            jumpResultActivity(keyword);
        });
    }

    /**
     * Two outcomes, both ending in finish(): with an empty mSearchWord, e.g. opened with no extra
     * and "abc" submitted, a new result screen is routed with "parameter1"="abc"; with a starting
     * keyword such as "x", "abc" is returned as RESULT_OK data to the opener instead.
     */
    private void jumpResultActivity(String keyword) {
        if (CheckUtils.isEmpty(mSearchWord)) {
            ARouter.getInstance().build("/rb/drive/search/result").withString("parameter1", keyword).navigation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("parameter1", keyword);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> list) {
        // An empty or absent list hides the whole history container; the clear button depends on
        // this branch.
        if (CheckUtils.isEmpty(list)) {
            mSearchLl.setVisibility(View.GONE);
            return;
        }

        mSearchLl.setVisibility(View.VISIBLE);
        mSearchHistory.setKeyWords(list, R.layout.item_search_keyword);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the exit transition for every finish path.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        // Each click is bracketed by tracing enter and exit calls, and the view id picks the
        // action in between.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (view.getId() == R.id.activity_search_clear) {
            mPresenter.clearSearchData();
            // Passing an empty list hides the history section at once, without waiting for the
            // presenter to report back.
            showSearchHistoryData(new ArrayList<>());
        } else if (view.getId() == R.id.activity_search_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_close) {
            mSearchEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override calls the tracing begin hook before super and the end hook after
        // it, so the measured span covers the framework work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
