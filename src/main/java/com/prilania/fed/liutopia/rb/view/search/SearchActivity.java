/*
 * Entry screen for keyword search. It has two input bars, common and advanced. initIdentity shows
 * only one of them, chosen from the signed-in user's department type. Pressing search on either
 * box with a non-empty word saves it through the presenter and calls jumpResultActivity; a tapped
 * history keyword takes the same route without saving. If the screen was launched with a non-empty
 * "parameter1" word, the chosen word is returned to the caller as an OK result; otherwise the
 * result page opens. The screen finishes in both cases. initData asks the presenter for history,
 * which is displayed through showSearchHistoryData.
 */
package com.prilania.fed.liutopia.rb.view.search;

import android.app.Activity;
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
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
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

/**
 * 搜索
 *
 */
@Route(path = "/customer/search")
@NBSInstrumented
public class SearchActivity extends RbBaseActivity<SearchPresenter> implements View.OnClickListener, SearchContract.View {
    public NBSTraceUnit _nbs_trace;
    LiFrameLayout viewBackground;
    AutoCompleteTextView mSearchEdit;
    ImageView mIvClose;
    TextView mSearchCancel;
    SearchKeywordWidget mSearchHistory;
    LinearLayout mSearchLl;
    private TextView mTvSearchType;
    private LinearLayout mLlSearchType;
    private LinearLayout mLlCommonSearch;
    private LinearLayout mLlAdvancedSearch;
    private AutoCompleteTextView mSearchAdvancedEdit;
    private ImageView mIvAdvancedClose;
    private TextView mSearchAdvancedCancel;
    /**
     * Created only for the advanced layout, in initPopUpWindow.
     */
    private PopupWindow mPopupWindow;
    /**
     * The launch word. jumpResultActivity uses it to choose between returning a result and opening
     * the result page.
     */
    private String mSearchWord;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // findView must run first because setClick uses the fields it assigns.
        findView();
        setClick();
    }

    private void findView() {
        viewBackground = (LiFrameLayout) findViewById(R.id.vie_li);
        mSearchEdit = (AutoCompleteTextView) findViewById(R.id.search_edit);
        mIvClose = findViewById(R.id.iv_close);
        mSearchCancel = findViewById(R.id.activity_search_cancel);
        mSearchHistory = findViewById(R.id.activity_search_history);
        mSearchLl = findViewById(R.id.ll_search_content);
        mLlCommonSearch = findViewById(R.id.ll_common_search);
        mLlAdvancedSearch = findViewById(R.id.ll_advanced_search);
        mLlSearchType = findViewById(R.id.ll_search_type);
        mTvSearchType = findViewById(R.id.tv_search_type);
        mSearchAdvancedEdit = findViewById(R.id.search_advanced_edit);
        mIvAdvancedClose = findViewById(R.id.iv_advanced_close);
        mSearchAdvancedCancel = findViewById(R.id.activity_advanced_search_cancel);
    }

    private void setClick() {
        mSearchCancel.setOnClickListener(this);
        mSearchAdvancedCancel.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvAdvancedClose.setOnClickListener(this);
        findViewById(R.id.activity_search_clear).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSearchWord = getIntent().getStringExtra("parameter1");
        // The launch word goes only into the common box. The close icon is shown only when that
        // word is non-empty.
        mSearchEdit.setText(mSearchWord);
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);

        // History is displayed later, when showSearchHistoryData is called with the list.
        mPresenter.getSearchData();
        initListener();
        // Runs after the listeners are set, so both bars already react to edits when one is shown
        // and focused.
        initIdentity();
    }

    private void initListener() {
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or a hardware Enter triggers a search. Any
                // other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware key reports down and up; only the down acts, the up is just consumed.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Unlike the close-icon check, this word is not trimmed before the emptiness
                    // test.
                    String serchWord = mSearchEdit.getText().toString();
                    if (!CheckUtils.isEmpty(serchWord)) {
                        //跳转到搜索结果
                        mPresenter.setSearchData(serchWord);
                        jumpResultActivity(serchWord);
                    }
                    // The action is consumed even for an empty word, so Enter does nothing else
                    // here.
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
                // Trimming hides the close icon for input made only of whitespace.
                boolean empty = CheckUtils.isEmpty(s.toString().trim());
                if (!empty) {
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    mIvClose.setVisibility(View.GONE);
                }
            }
        });

        mSearchAdvancedEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Same down-only handling as the common box, so one hardware Enter press acts
                    // once.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String serchWord = mSearchAdvancedEdit.getText().toString();
                    if (!CheckUtils.isEmpty(serchWord)) {
                        // The advanced box shares the common box's save-then-jump path.
                        mPresenter.setSearchData(serchWord);
                        jumpResultActivity(serchWord);
                    }
                    return true;
                }
                return false;
            }
        });

        mSearchAdvancedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = CheckUtils.isEmpty(s.toString().trim());
                if (!empty) {
                    mIvAdvancedClose.setVisibility(View.VISIBLE);
                } else {
                    mIvAdvancedClose.setVisibility(View.GONE);
                }
            }
        });

        mSearchHistory.setOnKeywordSelectListener((view, keyword) -> {
            if (!CheckUtils.isRealClick()) {
                return;
            }
            if (null == keyword) {
                return;
            }
            String word = keyword.getWord();
            if (TextUtils.isEmpty(word)) {
                return;
            }
            // A history pick is not saved again through setSearchData; it goes straight to the
            // jump.
            jumpResultActivity(word);
        });
    }

    // 权限
    private void initIdentity() {
        // With no user info, neither bar's visibility is set, no popup is built and no focus is
        // requested.
        UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Only the type value "10" gets the advanced bar and its popup. Every other value,
        // including null, gets the common bar.
        if ("10".equals(userInfo.getAffiliationDeptType())) {
            mLlAdvancedSearch.setVisibility(View.VISIBLE);
            mLlCommonSearch.setVisibility(View.GONE);
            initPopUpWindow();

            mSearchAdvancedEdit.setHint(R.string.workbench_search_hint_text);
            // Focus is set inside a posted runnable, so it runs after the current layout pass has
            // completed.
            mSearchAdvancedEdit.post(() -> {
                mSearchAdvancedEdit.setFocusable(true);
                mSearchAdvancedEdit.setFocusableInTouchMode(true);
                mSearchAdvancedEdit.requestFocus();
            });
        } else {
            mLlAdvancedSearch.setVisibility(View.GONE);
            mLlCommonSearch.setVisibility(View.VISIBLE);

            mSearchEdit.post(() -> {
                mSearchEdit.setFocusable(true);
                mSearchEdit.setFocusableInTouchMode(true);
                mSearchEdit.requestFocus();
            });
        }
    }

    private void initPopUpWindow() {
        // The label shows the current mode; on this screen that is common.
        mTvSearchType.setText(getResources().getString(R.string.common));
        //PopupWindow弹出框
        View popview = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_layout, null, false);
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The empty background lets the focusable popup close on a touch outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //LinearLayout可被点击
        mLlSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // UNSPECIFIED specs give the popup's natural width before it is shown.
                popview.measure(0, 0);
                int popupWidth = popview.getMeasuredWidth();
                // This centres the popup 16 px left of the row's right edge. Example: a 300 px row
                // and a 200 px popup give an offset of 184.
                int xOffset = mLlSearchType.getWidth() - 16 - popupWidth / 2;
                mPopupWindow.showAsDropDown(mLlSearchType, xOffset, 0);
                mPopupWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Common is already the current mode, so choosing it only closes the popup.
        popview.findViewById(R.id.tv_pop_common).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            mPopupWindow.dismiss();
        });

        popview.findViewById(R.id.tv_pop_advanced).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Switching to advanced search opens that screen, then finishes this one.
                ARouter.getInstance().build("/advanced/customer/search").navigation();
                mPopupWindow.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void jumpResultActivity(String serchWord) {
        // With no launch word, the result page opens with the word. With one, the word goes back
        // to the caller as an OK result under the same "parameter1" key.
        if (CheckUtils.isEmpty(mSearchWord)) {
            ARouter.getInstance().build("/customer/search/result").withString("parameter1", serchWord).
                    navigation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("parameter1", serchWord);
            setResult(Activity.RESULT_OK, intent);
        }
        // The screen finishes in both branches, so a search never leaves it open.
        finish();
    }

    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> list) {
        // When CheckUtils.isEmpty reports the list empty, the whole history section is hidden
        // rather than shown with no keywords.
        if (CheckUtils.isEmpty(list)) {
            mSearchLl.setVisibility(View.GONE);
        } else {
            mSearchLl.setVisibility(View.VISIBLE);
            mSearchHistory.setKeyWords(list, R.layout.item_search_keyword);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition(0, 0) right after finish turns off the closing animation. The
        // keyboard is hidden on every exit path, since they all call finish.
        super.finish();
        hideKeyboard();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.activity_search_clear) {
            // The section is hidden at once by passing an empty list, without waiting for the
            // presenter.
            mPresenter.clearSearchData();
            showSearchHistoryData(new ArrayList<>());
        } else if (id == R.id.activity_search_cancel || id == R.id.activity_advanced_search_cancel) {
            finish();
        } else if (id == R.id.iv_close) {
            // Setting empty text fires afterTextChanged, which hides this close icon.
            mSearchEdit.setText("");
        } else if (id == R.id.iv_advanced_close) {
            mSearchAdvancedEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token is used, so the keyboard hides whichever box has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only reported for tracing; the superclass still handles it.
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
