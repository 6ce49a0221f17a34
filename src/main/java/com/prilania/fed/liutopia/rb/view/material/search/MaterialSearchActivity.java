/*
 * Search screen for the material library, with an input box, a history of past keywords and
 * buttons to clear the history, clear the text or leave. On start it takes an optional keyword
 * from the intent, fills the box and asks MaterialSearchPresenter for the stored history, which
 * comes back through showSearchHistoryData. A confirmed search is saved through the presenter and
 * then handed on by jumpResultActivity. That method either opens the result page or returns the
 * keyword to the caller, depending on whether a keyword arrived in the intent. The lifecycle
 * overrides wrap the base calls with tracing calls.
 */
package com.prilania.fed.liutopia.rb.view.material.search;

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
 * 素材库搜索页面
 */
@Route(path = "/rb/material/search")
@NBSInstrumented
public class MaterialSearchActivity extends RbBaseActivity<MaterialSearchPresenter> implements View.OnClickListener, MaterialSearchContract.View {
    public NBSTraceUnit _nbs_trace;
    private AutoCompleteTextView mSearchEdit;
    private TextView mSearchCancel;
    private SearchKeywordWidget mSearchHistory;
    private LinearLayout mMaterialSearchLl;
    private ImageView mIvClose;
    /**
     * Keyword passed in as parameter1. When it is non-empty, the screen acts as a picker that
     * returns its choice instead of opening a new result page.
     */
    private String mSearchWord;

    @Override
    protected MaterialSearchPresenter createPresenter() {
        return new MaterialSearchPresenter();
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_material_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearchEdit = findViewById(R.id.search_edit);
        mIvClose = findViewById(R.id.iv_close);
        mSearchCancel = findViewById(R.id.activity_search_cancel);
        mSearchHistory = findViewById(R.id.activity_material_search_history);
        mMaterialSearchLl = findViewById(R.id.activity_material_search_ll);
        // Focus is requested in a posted runnable, so it runs after initView returns rather than
        // during view setup.
        mSearchEdit.post(() -> {
            mSearchEdit.setFocusable(true);
            mSearchEdit.setFocusableInTouchMode(true);
            mSearchEdit.requestFocus();
        });


        findViewById(R.id.activity_material_search_clear).setOnClickListener(MaterialSearchActivity.this);
        mSearchCancel.setOnClickListener(MaterialSearchActivity.this);
        mIvClose.setOnClickListener(MaterialSearchActivity.this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSearchWord = getIntent().getStringExtra("parameter1");
        mSearchEdit.setText(mSearchWord);
        // The clear icon starts visible only when a keyword was passed in; after that, the text
        // watcher keeps it in step with the text.
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);
        mPresenter.getSearchData();
        initListener();


    }

    private void initListener() {
        // Reacts to the keyboard's search action or an Enter key. Other actions return false, so
        // the view handles them normally.
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // An Enter key produces separate down and up events. Only the down event searches;
                // the up event is consumed so that one press does not run the search twice.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Empty input is consumed without saving or leaving the screen.
                if (!CheckUtils.isEmpty(mSearchEdit.getText().toString())) {
                    mPresenter.setSearchData(mSearchEdit.getText().toString());
                    jumpResultActivity(mSearchEdit.getText().toString());
                }
                return true;
            }
            return false;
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
                // The text is trimmed here, so text made only of spaces hides the clear icon.
                if (!CheckUtils.isEmpty(s.toString().trim())) {
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    mIvClose.setVisibility(View.GONE);
                }
            }
        });

        // A tapped history keyword goes straight to jumpResultActivity. It returns early when
        // CheckUtils.isRealClick() rejects the tap, or when the item or its word is empty.
        mSearchHistory.setOnKeywordSelectListener((v, item) -> {
            if (!CheckUtils.isRealClick()) return;
            if (item == null) return;
            String keyword = item.getWord();
            if (TextUtils.isEmpty(keyword)) return;
            jumpResultActivity(keyword);

        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.activity_material_search_clear) {
            // Clears the stored history, then passes an empty list so that showSearchHistoryData
            // hides the history section at once without reloading.
            mPresenter.clearSearchData();
            showSearchHistoryData(new ArrayList<>());
        } else if (v.getId() == R.id.activity_search_cancel) {
            finish();
        } else if (v.getId() == R.id.iv_close) {
            mSearchEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Example: when the screen was opened with no keyword, a search for "shoes" opens the result
     * page with parameter1 set to it. When it was opened with a keyword, it sets RESULT_OK with
     * the new keyword as parameter1. Both paths close this screen.
     */
    private void jumpResultActivity(String keyword) {
        if (CheckUtils.isEmpty(mSearchWord)) {
            ARouter.getInstance().build("/rb/material/search/result")
                    .withString("parameter1", keyword)
                    .navigation();
        } else {
            Intent intent=new Intent();
            intent.putExtra("parameter1",keyword);
            setResult(Activity.RESULT_OK,intent);
        }
        finish();
    }


    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> words) {
        // An empty list hides the whole history block instead of showing an empty widget.
        if (CheckUtils.isEmpty(words)) {
            mMaterialSearchLl.setVisibility(View.GONE);
            return;
        }
        mMaterialSearchLl.setVisibility(View.VISIBLE);
        mSearchHistory.setKeyWords(words, R.layout.item_search_keyword);
    }


    // 页面消失处理
    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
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
}
