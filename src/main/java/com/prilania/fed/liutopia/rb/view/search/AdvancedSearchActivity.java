/*
 * Search entry screen with two modes chosen by the "parameter1" launch extra. With no keyword it
 * sends a submitted word to the advanced result route; with a keyword it prefills the box and
 * hands the new word back to its caller as an activity result. SearchPresenter is asked for saved
 * history, shown through showSearchHistoryData, and records each typed and submitted word; picking
 * a history chip uses the same jump without recording it again. A popup on the search-type row can
 * switch to the common search route. Every exit goes through the overridden finish, which hides
 * the keyboard and turns off the transition animation.
 */
package com.prilania.fed.liutopia.rb.view.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.search.contract.SearchContract;
import com.prilania.fed.liutopia.rb.view.search.presenter.SearchPresenter;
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

@Route(path = "/advanced/customer/search")
@NBSInstrumented
public class AdvancedSearchActivity extends RbBaseActivity<SearchPresenter> implements View.OnClickListener, SearchContract.View {

    public NBSTraceUnit _nbs_trace;

    LiFrameLayout viewBackground;

    AutoCompleteTextView mSearchEdit;

    ImageView mIvClose;

    TextView mSearchCancel;

    SearchKeywordWidget mSearchHistory;

    LinearLayout mSearchLl;

    private LinearLayout mLlAdvancedSearch;

    private LinearLayout mLlSearchType;

    private TextView mTvSearchType;

    /**
     * Popup holding the common and advanced choices; it is built once in initPopUpWindow and
     * reused on each tap of the type row.
     */
    private PopupWindow mPopupWindow;

    /**
     * 搜索的关键字
     */
    private String mSearchWord;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_advanced_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        setClick();

        // Focus is requested in a runnable posted to the view's queue, so it runs after initView
        // returns and the view is attached rather than during setup.
        mSearchEdit.post(() -> {
            mSearchEdit.setFocusable(true);
            mSearchEdit.setFocusableInTouchMode(true);
            mSearchEdit.requestFocus();
        });
    }

    private void findView() {
        viewBackground = findViewById(R.id.vie_li);
        mSearchEdit = findViewById(R.id.search_advanced_edit);
        mIvClose = findViewById(R.id.iv_advanced_close);
        mSearchCancel = findViewById(R.id.activity_advanced_search_cancel);
        mSearchHistory = findViewById(R.id.activity_search_history);
        mSearchLl = findViewById(R.id.ll_search_content);
        mLlAdvancedSearch = findViewById(R.id.ll_advanced_search);
        mLlSearchType = findViewById(R.id.ll_search_type);
        mTvSearchType = findViewById(R.id.tv_search_type);
    }

    private void setClick() {
        mSearchCancel.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // The clear-history button is wired here without a field; all three clicks land in this
        // activity's onClick.
        findViewById(R.id.activity_search_clear).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取搜索关键字
        mSearchWord = getIntent().getStringExtra("parameter1");
        // The text is set before initListener attaches the TextWatcher, so the watcher does not
        // fire for it and the close icon's visibility is set by hand on the next line.
        mSearchEdit.setText(mSearchWord);
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);
        // Asks the presenter for saved history; showSearchHistoryData is the view callback that
        // displays such a list.
        mPresenter.getSearchData();
        initListener();
        initPopUpWindow();
    }

    private void initListener() {
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's search action or a hardware Enter. It returns true even
                // when the box is empty, so the input method's default action never runs for these
                // keys.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware key reports down and up; only the down acts, the up is just consumed.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String searchWord = mSearchEdit.getText().toString();
                    if (!CheckUtils.isEmpty(searchWord)) {
                        // The typed word is recorded in history before the screen is left.
                        mPresenter.setSearchData(searchWord);
                        jumpResultActivity(searchWord);
                    }
                    return true;
                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty here, so the close icon hides for it.
                if (!CheckUtils.isEmpty(editable.toString().trim())) {
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    mIvClose.setVisibility(View.GONE);
                }
            }
        });

        mSearchHistory.setOnKeywordSelectListener((view, keyword) -> {
            if (CheckUtils.isRealClick()) {
                // A null chip or one with an empty word is ignored; a valid chip jumps at once and
                // is not passed to setSearchData.
                if (keyword == null) {
                    return;
                }
                String word = keyword.getWord();
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                jumpResultActivity(word);
            }
        });

    }

    @SuppressLint("InflateParams")
    private void initPopUpWindow() {
        // 选择高级搜索
        mLlAdvancedSearch.setVisibility(View.VISIBLE);
        mTvSearchType.setText(getResources().getString(R.string.advanced));
        View popview = LayoutInflater.from(this)
                .inflate(R.layout.popupwindow_search_layout, null, false);
        // The popup is focusable and wraps its content; a ColorDrawable with no colour gives it a
        // transparent background.
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mLlSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // 测量popwindow 显示的View
                popview.measure(0, 0);
                // 设置popView的位置
                int offsetX = mLlSearchType.getWidth() - 16 - popview.getMeasuredWidth() / 2;
                // 显示在搜索类型下边
                mPopupWindow.showAsDropDown(mLlSearchType, offsetX, 0);
                // 设置popupwindow的位置
                mPopupWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 选择普通搜索
        popview.findViewById(R.id.tv_pop_common).setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // 跳转普通搜索
            ARouter.getInstance()
                    .build("/customer/search")
                    .navigation();
            // The popup is dismissed and this screen finished, so the common search screen
            // replaces this one instead of stacking above it.
            mPopupWindow.dismiss();
            finish();
        });
        // 高级搜索
        popview.findViewById(R.id.tv_pop_advanced).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Advanced search is the current screen, so this choice only closes the popup.
                mPopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * 跳转搜索结果页面或返回搜索关键字
     *
     * @param searchWord 搜索关键字
     */
    private void jumpResultActivity(String searchWord) {
        // 如果是空 跳转高级搜索结果页面
        if (CheckUtils.isEmpty(mSearchWord)) {
            // Example: opened with no keyword, submitting "tea" opens the result route with "tea".
            // Opened with "tea" by its caller, submitting "milk" instead returns "milk" in the
            // result intent.
            ARouter.getInstance()
                    .build("/advanced/search/result")
                    .withString("parameter1", searchWord)
                    .navigation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("parameter1", searchWord);
            setResult(RESULT_OK, intent);
        }
        // Both branches finish this screen, and the overridden finish also hides the keyboard.
        finish();
    }

    /**
     * 显示搜索历史
     *
     * @param keywords 搜索关键字列表
     */
    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> keywords) {
        // An empty list hides the whole history block rather than showing an empty widget.
        if (CheckUtils.isEmpty(keywords)) {
            mSearchLl.setVisibility(View.GONE);
        } else {
            mSearchLl.setVisibility(View.VISIBLE);
            mSearchHistory.setKeyWords(keywords, R.layout.item_search_keyword);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // hideKeyboard uses the decor view's window token, so it needs no focused view to work.
        hideKeyboard();
        //关闭页面动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Clearing the input with an empty string fires afterTextChanged, which hides the close
        // icon; cancel goes through the overridden finish.
        if (v.getId() == R.id.activity_search_clear) {
            //清除搜索历史
            mPresenter.clearSearchData();
            // The history block is hidden at once with an empty list, without waiting for the
            // presenter to report back.
            showSearchHistoryData(new ArrayList<>());
        } else if (v.getId() == R.id.activity_advanced_search_cancel) {
            finish();
        } else if (v.getId() == R.id.iv_advanced_close) {
            // 清空输入
            mSearchEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 asks for an unconditional hide, unlike the HIDE_NOT_ALWAYS flag the replacement
        // screen passes.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The NBS hooks here and in the lifecycle methods below bracket each super call, so the base
     * class's work falls inside the measured span.
     */
    @Override
    public void onCreate(Bundle bundle) {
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

    /**
     * The stop is reported to the state monitor before super.onStop, pairing with the start report
     * in onStart.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
