/*
 * Shows the details of one material, identified by the intent extra "parameter1". initData passes
 * that code to the presenter, which answers through the View methods here. setDetailsData fills
 * the title, time, both tag groups, the operation suggestion and the recommended text list. Either
 * setDetailsMediaAdapter or setDetailMediaLink then shows the media, each hiding the other's view.
 * The chosen recommendation index from the list adapter and the state of the show switch are kept
 * in fields and handed to the presenter when the user shares. Tapping the link card asks the
 * presenter to open a web view.
 */
package com.prilania.fed.liutopia.rb.view.material;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.material.adapter.MaterialLibraryDetailsAdapter;
import com.prilania.fed.liutopia.rb.view.material.adapter.MaterialMediaAdapter;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryDetailsContract;
import com.prilania.fed.liutopia.rb.view.material.presenter.MaterialLibraryDetailsPresenter;
import com.prilania.fed.liutopia.rb.view.widget.SpaceItemDecoration;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.react.bean.MaterialDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

@Route(path = "/rb/material/details")
@TrackerPageVariable(pageId = "p_material_s18S84Am22")
@NBSInstrumented
public class MaterialLibraryDetailsActivity extends RbBaseActivity<MaterialLibraryDetailsPresenter>
        implements View.OnClickListener, MaterialLibraryDetailsAdapter.OnRecommendSelect, MaterialLibraryDetailsContract.View {
    public NBSTraceUnit _nbs_trace;
    private LiToolBar mToolBar;
    private TextView mDetailsTitle;
    private TextView mDetailsTime;
    private SearchKeywordWidget mDetailsTag;
    private SearchKeywordWidget mDetailsClientTag;
    private TextView mSuggestDesc;
    private RecyclerView mDetailsSuggestRv;
    private RecyclerView mDetailsMediaRv;
    private RelativeLayout mMediaLinkRl;
    private ImageView mMediaLinkIv;
    private TextView mMediaLinkTv;
    private MaterialLibraryDetailsAdapter mAdapter;
    /**
     * Position of the recommendation picked in the list adapter. It stays -1 until onSelect fires,
     * and that value is what the share request receives when nothing was picked.
     */
    private int mRecommendSelect = -1;
    private TextView mDetailsNoSuggest;
    /**
     * Read from the intent in initData; getStringExtra gives null when the extra is absent.
     */
    private String materialCode;
    /**
     * Follows the recommend switch; it stays true until the switch is toggled and is sent with the
     * share request.
     */
    private boolean isShowRecommend = true;
    private SwitchCompat mScRecommend;
    private View mVwRecommend;
    private RelativeLayout mRlRecommendTitle;

    @Override
    protected MaterialLibraryDetailsPresenter createPresenter() {
        return new MaterialLibraryDetailsPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_material_library_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolBar = findViewById(R.id.top_tool_bar);
        mDetailsTitle = findViewById(R.id.activity_material_details_title);
        mDetailsTime = findViewById(R.id.activity_material_details_time);
        mDetailsTag = findViewById(R.id.activity_material_details_tag);
        mDetailsClientTag = findViewById(R.id.activity_material_details_client_tag);
        mSuggestDesc = findViewById(R.id.operation_suggest_desc);
        mDetailsSuggestRv = findViewById(R.id.activity_material_details_suggest_rv);
        mDetailsMediaRv = findViewById(R.id.activity_material_details_media_rv);
        mMediaLinkRl = findViewById(R.id.item_material_media_link_rl);
        mMediaLinkIv = findViewById(R.id.item_material_media_link_iv);
        mMediaLinkTv = findViewById(R.id.item_material_media_link_tv);
        mDetailsNoSuggest = findViewById(R.id.activity_material_details_no_suggest);
        mScRecommend = findViewById(R.id.sc_recommend);
        mVwRecommend = findViewById(R.id.vw_recommend);
        mRlRecommendTitle = findViewById(R.id.rl_recommend_title);
        mMediaLinkRl.setOnClickListener(this);
        findViewById(R.id.rl_material_details_share).setOnClickListener(this);
        mToolBar.setTitle(R.string.material_library_details_text);
        // Hides or shows the recommendation list and its separator together and stores the state
        // for sharing. The title row above them is left visible.
        mScRecommend.setOnCheckedChangeListener((view, isShow) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            isShowRecommend = isShow;
            mDetailsSuggestRv.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mVwRecommend.setVisibility(isShow ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        materialCode = getIntent().getStringExtra("parameter1");
        // The answer arrives asynchronously through the View methods below; onErrorDataList
        // handles failures.
        mPresenter.getDetails(materialCode);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The click is tracked before branching, so taps on both registered views are recorded.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (R.id.item_material_media_link_rl == v.getId()) {
            mPresenter.goToWebView();
        } else if (R.id.rl_material_details_share == v.getId()) {
            // 分享点击埋点
            TrackerManger.getSingleton().toEventTracker("c_material_fs1Q70dw63","{}");
            // Sends the current pick (-1 if none) and whether the list is shown, so the presenter
            // receives the same choice the user sees.
            mPresenter.goToShare(mRecommendSelect, isShowRecommend);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * When the list is empty by CheckUtils's test, the title row and list are hidden and the
     * placeholder is shown. Otherwise the placeholder is hidden and a fresh layout manager and
     * adapter are installed.
     */
    private void setDetailsSuggestAdapter(List<String> list) {
        if (CheckUtils.isEmpty(list)) {
            mRlRecommendTitle.setVisibility(View.GONE);
            mDetailsSuggestRv.setVisibility(View.GONE);
            mDetailsNoSuggest.setVisibility(View.VISIBLE);
        } else {
            mDetailsNoSuggest.setVisibility(View.GONE);
            mRlRecommendTitle.setVisibility(View.VISIBLE);
            mDetailsSuggestRv.setVisibility(View.VISIBLE);
            mDetailsSuggestRv.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new MaterialLibraryDetailsAdapter(this, list);
            // Registering this activity means a pick in the list reaches onSelect and updates
            // mRecommendSelect.
            mAdapter.setOnRecommendSelect(this);
            mDetailsSuggestRv.setAdapter(mAdapter);
        }
    }

    @Override
    public void setDetailsMediaAdapter(List<String> list) {
        // The grid and the link card each hide the other, so only one form of media shows at a
        // time.
        mDetailsMediaRv.setVisibility(View.VISIBLE);
        mMediaLinkRl.setVisibility(View.GONE);
        // A three-column vertical staggered grid.
        mDetailsMediaRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mDetailsMediaRv.addItemDecoration(new SpaceItemDecoration(3, 1, 0, 1, 2));
        mDetailsMediaRv.setAdapter(new MaterialMediaAdapter(this, list));
    }

    @Override
    public void setDetailMediaLink(String imageUrl, String linkUrl) {
        mDetailsMediaRv.setVisibility(View.GONE);
        mMediaLinkRl.setVisibility(View.VISIBLE);
        // The image loads asynchronously into the card, and the link text is shown beneath it.
        GlideUtils.getInstance().setUrlImage(this, imageUrl, mMediaLinkIv);
        mMediaLinkTv.setText(linkUrl);
    }

    @Override
    public void setDetailsData(MaterialDetailsRes entry, List<SearchKeywordWidget.SearchKeyword> list,
            List<SearchKeywordWidget.SearchKeyword> clientList) {
        // entry is dereferenced directly, so the presenter must pass a non-null response.
        mDetailsTitle.setText(entry.getMaterialName());
        mDetailsTime.setText(entry.getPublicTime());
        mDetailsTag.setKeyWords(list, R.layout.item_list_search_keyword);
        mDetailsClientTag.setKeyWords(clientList, R.layout.item_list_search_keyword);
        mSuggestDesc.setText(entry.getOperationSuggest());
        // The recommended text list decides which of the suggestion views setDetailsSuggestAdapter
        // makes visible.
        setDetailsSuggestAdapter(entry.getMomentsTextList());
    }

    @Override
    public void onErrorDataList(String errorMsg) {
        // Only shows a toast; none of the views are changed.
        ToastUtil.shortShow(errorMsg);
    }

    @Override
    public void onSelect(int mRecommendSelect) {
        // The parameter has the same name as the field, so this qualifies the field; the stored
        // index is read later by the share click.
        this.mRecommendSelect = mRecommendSelect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup is inside the trace.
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
        // Begin and end hooks surround super here and in onResume, so the monitor times the base
        // class's work.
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
        // Reports the stop to the state monitor before the base class's onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
