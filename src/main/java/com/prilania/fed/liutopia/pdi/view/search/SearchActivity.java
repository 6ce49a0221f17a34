/*
 * Collects a search keyword from the typed field, a scanned QR code or a tapped history chip,
 * stores it through SearchHelper, and then either hands it back to the calling screen or opens a
 * React Native search-result screen. initData reads the two launch extras that decide this:
 * FROM_SEARCH_RESULT_PAGE makes the page return the keyword as its result, and PDI_MODULE picks
 * which result component is opened. confirmSearch and the history-chip listener share this
 * save-then-route path. The history chips are reloaded from storage on every onResume, so the list
 * matches what is stored each time the page comes back to the front.
 */
package com.prilania.fed.liutopia.pdi.view.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.KeyboardUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;
import com.prilania.fed.liutopia.pdi.view.search.adapter.SearchHistoryAdapter;
import com.prilania.fed.liutopia.permission.LiutopiaPermissionHelper;
import com.prilania.fed.liutopia.scan.ScanQrCodeHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Registered with ARouter under this path, so other modules open the page by route string instead
 * of by class.
 */
@Route(path = "/PDI/view/search")
@NBSInstrumented
public class SearchActivity extends PDIBaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * onActivityResult compares incoming request codes against these two values; REQUEST_SCAN_CODE
     * is the one passed to the QR scanner below.
     */
    private final int REQUEST_CODE_SEARCH_RESULT = 100;
    private final int REQUEST_SCAN_CODE = 101;

    private EditText mEtSearch;
    private ImageView mIvScan;
    private ImageView mIvClear;
    private RecyclerView mRvHistory;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private FrameLayout mFlClear;
    private TextView mTvCancel;

    /**
     * True when opened from a search-result page; a chosen keyword is then handed back through
     * setResult instead of opening a new result screen.
     */
    private boolean mFromResult;
    /**
     * Module key from the PDI_MODULE extra; null or empty routes to the global result screen,
     * anything else goes through jumpToModuleSearchPage.
     */
    private String mFromModule;

    @Override
    public int setLayoutId() {
        return R.layout.activity_pdi_search;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound first, because the layout manager, adapter and listeners below are
        // attached to these fields.
        findView();
        // A row-direction, wrapping flexbox lays the history keywords out as chips that flow onto
        // a new line when a row fills up.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        // flex direction: row
        manager.setFlexDirection(FlexDirection.ROW);
        // flex wrap: wrap
        manager.setFlexWrap(FlexWrap.WRAP);
        mRvHistory.setLayoutManager(manager);
        mSearchHistoryAdapter = new SearchHistoryAdapter();
        mRvHistory.setAdapter(mSearchHistoryAdapter);
        initListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to false, so a plain launch opens a result screen rather than returning a
        // result.
        mFromResult = getIntent().getBooleanExtra("FROM_SEARCH_RESULT_PAGE", false);
        mFromModule = getIntent().getStringExtra("PDI_MODULE");
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloading here rather than once in initView keeps the chips in step with the stored
        // history each time the page returns to the front.
        updateHistoryView();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the result screen closes this page as well; the checks below
        // still run, but the switch has no case for this request code.
        if (requestCode == REQUEST_CODE_SEARCH_RESULT && resultCode == RESULT_OK) {
            this.finish();
        }
        // The only handled case reads the Intent, so a missing one ends handling here.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SCAN_CODE:
                if (resultCode == RESULT_OK) {
                    // Scanned text takes the same path as typed input but skips the five-character
                    // minimum; an empty scan result is dropped inside confirmSearch.
                    String qrCodeResult = ScanQrCodeHelper.getQrCodeResult(data);
                    confirmSearch(qrCodeResult);
                }
                break;
        }
    }

    private void findView() {
        mEtSearch = findViewById(R.id.et_keyword);
        mIvScan = findViewById(R.id.iv_scan);
        mIvClear = findViewById(R.id.iv_clear);
        mRvHistory = findViewById(R.id.rv_history);
        mFlClear = findViewById(R.id.fl_clear);
        mTvCancel = findViewById(R.id.tv_cancel);
    }

    private void initListener() {
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                clearSearchHistory();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mSearchHistoryAdapter.setOnKeySelectListener(new SearchHistoryAdapter.OnKeySelectListener() {
            @Override
            public void onKeySelect(String keys) {
                if (TextUtils.isEmpty(keys)) {
                    return;
                }
                // Saving first moves the tapped keyword to the front of history before the page
                // leaves. This mirrors confirmSearch, except that the keyboard and the text field
                // are left untouched.
                saveSearchHistory(keys);
                if (mFromResult) {
                    Intent intent = new Intent();
                    intent.putExtra("SEARCH_KEYWORD", keys);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    jumpToSearchPage(keys);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action lets the EditText apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keys = mEtSearch.getText().toString().trim();
                    // Input is trimmed before the length check, so "  abcd " (four characters
                    // after trimming) gets the toast instead of a search. Both branches return
                    // true, so the action counts as consumed either way.
                    if (!TextUtils.isEmpty(keys) && keys.length() >= 5) {
                        confirmSearch(keys);
                        return true;
                    } else {
                        ToastUtil.shortShow("至少输入五个关键字");
                        return true;
                    }
                }
                return false;
            }
        });
        mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The scanner starts only after camera permission is granted; on denial nothing
                // happens.
                new LiutopiaPermissionHelper(SearchActivity.this)
                        .checkCamera(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                            @Override
                            public void onPermissionsGranted() {
                                ScanQrCodeHelper.startQrScan(SearchActivity.this, REQUEST_SCAN_CODE);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Shared final step for typed and scanned keywords; empty input is ignored.
     */
    private void confirmSearch(String keys) {
        if (TextUtils.isEmpty(keys)) {
            return;
        }
        // The keyboard is hidden before the keyword is saved and the page either returns a result
        // or navigates away.
        KeyboardUtils.hide(mEtSearch);
        saveSearchHistory(keys);
        if (mFromResult) {
            Intent intent = new Intent();
            intent.putExtra("SEARCH_KEYWORD", keys);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // 清空搜索框内容
            mEtSearch.setText("");
            jumpToSearchPage(keys);
        }
    }

    private void saveSearchHistory(String keys) {
        SearchHelper.saveSearchKeyword(keys);
    }

    /**
     * Clears stored history, hides the clear button and empties the adapter directly instead of
     * re-reading storage.
     */
    private void clearSearchHistory() {
        SearchHelper.clearSearchKeyword();
        mFlClear.setVisibility(View.INVISIBLE);
        mSearchHistoryAdapter.setData(new ArrayList<String>());
    }

    private void updateHistoryView() {
        List<String> keys = SearchHelper.getSearchKeywords();
        mSearchHistoryAdapter.setData(keys);
        // INVISIBLE rather than GONE keeps the clear button's space in the layout, so surrounding
        // views do not move when history becomes empty.
        mFlClear.setVisibility(keys.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private void jumpToSearchPage(String keys) {
        // An empty or absent module key opens the global search result component.
        if (TextUtils.isEmpty(mFromModule)) {
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "GlobalSearchResult")
                    .withString("keyword", keys)
                    .navigation();
        } else {
            jumpToModuleSearchPage(keys);
        }
    }

    private void jumpToModuleSearchPage(String keys) {
        // The module key is mapped to an index, then the index to a component name; for example
        // "pdi_clean" gives 2, then "VehicleCleanSearchResult". An unknown key leaves -1, the name
        // stays empty, and the method returns without navigating.
        int searchModuleType = -1;
        // mFromModule is non-empty here because jumpToSearchPage checked it, so this string switch
        // never sees null.
        switch (mFromModule) {
            case "pdi_work":
                searchModuleType = 0;
                break;
            case "pdi_detect":
                searchModuleType = 1;
                break;
            case "pdi_clean":
                searchModuleType = 2;
                break;
            case "pdi_final":
                searchModuleType = 3;
                break;
            case "pdi_quality_registry":
                searchModuleType = 4;
                break;
            case "pdi_deliver_query":
                searchModuleType = 5;
                break;
        }
        String componentName = "";
        switch (searchModuleType) {
            case 0:
                // 订单-搜索结果JS名
                componentName = "PdiSearchResult";
                break;
            case 1:
                // 车辆检测-搜索结果JS名
                componentName = "PreparationSearchResult";
                break;
            case 2:
                // 车辆清洗-搜索结果JS名
                componentName = "VehicleCleanSearchResult";
                break;
            case 3:
                // 终检-搜索结果JS名
                componentName = "FinalCheckSearchResult";
                break;
            case 4:
                // 质量登记-搜索结果JS名
                componentName = "QualityRegisterSearchResult";
                break;
            case 5:
                // 交付查询-搜索结果JS名
                componentName = "DeliveryQuerySearchResult";
                break;
        }
        if (TextUtils.isEmpty(componentName)) {
            return;
        }
        ARouter.getInstance().build("/rn/common_react_activity")
                .withString("extra_rn_component_name", componentName)
                .withString("keyword", keys)
                .navigation();
    }

    /**
     * Any event posted with this tag closes the page; the payload is ignored.
     */
    @Subscriber(tag = "CLOSE_SEARCH_PAGE")
    public void receiveCloseSearchPageEvent(String data) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the work done inside it falls within the traced
        // create time.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded for monitoring and then handed to default handling, so
        // back-key behaviour is unchanged.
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
