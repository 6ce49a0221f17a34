/*
 * Shows the paginated communication record list inside SmartRefreshLayout. Pull-to-refresh reloads
 * from page 1 and reaching the bottom loads the next page. The two listeners and the view
 * callbacks share mPageNo and mLoadingMore. Refresh resets both, load-more raises the page and
 * sets the flag, a result clears the flag, and an error during load-more rolls the page back. The
 * customer and bill ids come from the arguments and are passed on every request and on the
 * create-communication action.
 */
package com.prilania.fed.liutopia.db.view.record.communicate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;
import com.prilania.fed.liutopia.db.view.dialog.PlayMusicDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class DbCommunicateRecordFragment extends BaseAppFragment<DbCommunicateRecordContract.Presenter>
        implements View.OnClickListener, DbCommunicateRecordAdapter.OnItemClickListener, DbCommunicateRecordContract.View {

    private RecyclerView mRvCommunicateRecord;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView mTvNoSearch;
    private TextView mTvCreateCommunicate;

    private DbCommunicateRecordAdapter mAdapter;

    /**
     * Pages are numbered from 1. A response for page 1 replaces the list, and any higher page is
     * appended.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * True only between a load-more request and its result or error, so showErrorView knows
     * whether to undo the page increment.
     */
    private boolean mLoadingMore = false;

    private String mCustomerId;
    private String mBillCode;

    /**
     * The keys written here must match those read in initData.
     */
    public static DbCommunicateRecordFragment newInstance(String customerId, String mBillCode) {
        DbCommunicateRecordFragment fragment = new DbCommunicateRecordFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", customerId);
        args.putString("parameter2", mBillCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DbCommunicateRecordContract.Presenter createPresenter() {
        return new DbCommunicatePresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_db_communicate_record;
    }

    @Override
    public void initView(View savedInstanceState, Bundle mSavedInstanceState) {
        findView(savedInstanceState);
        onRefreshDetails();
        onLoadDetails();

        mAdapter = new DbCommunicateRecordAdapter();
        // The fragment itself receives the audio and row clicks from the adapter.
        mAdapter.setOnItemClickListener(this);
        mRvCommunicateRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCommunicateRecord.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments both ids stay null, and requests then go out with null ids.
        if (bundle != null) {
            mCustomerId = bundle.getString("parameter1");
            mBillCode = bundle.getString("parameter2");
        }
    }

    @Override
    public void setDbCommunicateRecordData(List<CommunicateRes> dbCommunicateRecordData, boolean hasMore) {
        mSmartRefreshLayout.finishRefresh();
        // An empty or null page shows the empty-state text and hides the list; a non-empty page
        // does the reverse.
        mTvNoSearch.setVisibility(!CheckUtils.isEmpty(dbCommunicateRecordData) ? View.GONE : View.VISIBLE);
        mRvCommunicateRecord.setVisibility(!CheckUtils.isEmpty(dbCommunicateRecordData) ? View.VISIBLE : View.GONE);
        mAdapter.clearData(dbCommunicateRecordData);
        if (hasMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void addDbCommunicateRecordData(List<CommunicateRes> dbCommunicateRecordData, boolean hasMore) {
        // Clearing the flag here means a later refresh error will not roll the page back.
        mLoadingMore = false;
        mAdapter.addAllData(dbCommunicateRecordData);
        if (hasMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showButton(DbBillDetailsRes.TabList tabListData) {
        // A null permission entry leaves the create button's visibility unchanged.
        if (CheckUtils.isEmpty(tabListData)) return;
        if ("db-dt-communicate-create".equals(tabListData.getBtnId())) {
            // Only the permType value "show" makes the button visible; any other value hides it.
            mTvCreateCommunicate.setVisibility("show".equals(tabListData.getPermType()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // For example, if loading page 3 fails, mPageNo goes back to 2, so the next load-more asks
        // for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPageNo = mPageNo - 1;
        }
        // An empty message falls back to the request_error string resource.
        ToastUtil.shortShow(CheckUtils.isEmpty(errorMsg) ? getContext().getResources().getString(R.string.request_error) : errorMsg);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The parameter is the fragment's root view, despite its name; all lookups are made inside it.
     */
    private void findView(View savedInstanceState) {
        mRvCommunicateRecord = savedInstanceState.findViewById(R.id.rv_db_communication_record);
        mSmartRefreshLayout = savedInstanceState.findViewById(R.id.fragment_material_library_refreshLayout);
        mTvNoSearch = savedInstanceState.findViewById(R.id.tv_no_search);
        mTvCreateCommunicate = savedInstanceState.findViewById(R.id.tv_create_communicate);
        mTvCreateCommunicate.setOnClickListener(this);
    }

    /**
     * 下拉刷新
     */
    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        // Auto load-more starts the load-more listener when the list is scrolled to the bottom,
        // without a pull-up gesture.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);//滑动到底部自动刷新
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //这里需要重置
                mPageNo = 1;
                // The flag is cleared as well, so a failing refresh cannot decrement the page that
                // was just reset to 1.
                mLoadingMore = false;
                mPresenter.requestCommunicateRecordData(mPageNo, mPageSize, mCustomerId, mBillCode);
                // This re-enables load-more after an earlier page reported no more data.
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    /**
     * 上拉加载
     */
    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent and rolled back if it fails.
                mPageNo = mPageNo + 1;
                // The flag marks this request as a load-more, which showErrorView checks when
                // deciding on a rollback.
                mLoadingMore = true;
                mPresenter.requestCommunicateRecordData(mPageNo, mPageSize, mCustomerId, mBillCode);
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.tv_create_communicate) {
            // The bill code is passed first, matching the presenter's parameter order.
            mPresenter.jumpCreateCommunicate(mBillCode, mCustomerId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void OnItemClick(Object object) {

    }

    @Override
    public void onPlayMusic(String taskId) {
        // The record's call id arrives as taskId and is passed to PlayMusicDialog, which is shown
        // with the activity's fragment manager.
        PlayMusicDialog.newInstance(taskId, 0).show(getActivity().getSupportFragmentManager(), "");
    }
}
