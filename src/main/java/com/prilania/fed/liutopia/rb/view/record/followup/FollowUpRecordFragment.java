/*
 * Shows a customer's follow-up records in a pull-to-refresh, load-more list, and plays a record's
 * call audio on tap. The customer id arrives in the fragment arguments, and initData reads it
 * before registering the refresh and load-more listeners. Those listeners ask the presenter for
 * page 1 or for the next page. The presenter answers through setFollowUpRecordData for page 1,
 * addFollowUpRecordData for later pages, or showErrorView, and each of these ends the refresh
 * layout's loading indicators. mPageNo is shared between the listeners and the error path, so a
 * failed load-more can hand its page back.
 */
package com.prilania.fed.liutopia.rb.view.record.followup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.FollowUpRecordRes;
import com.prilania.fed.liutopia.rb.view.dialog.PlayMusicDialog;
import com.prilania.fed.liutopia.rb.view.record.followup.adapter.FollowUpRecordAdapter;

import java.util.List;

public class FollowUpRecordFragment extends BaseAppFragment<FollowUpRecordContract.Presenter> implements FollowUpRecordContract.View, FollowUpRecordAdapter.OnFollowUpRecordClick {
    private final static String EX_CUSTOMER_ID = "EX_CUSTOMER_ID";

    RecyclerView mRvFollowUpRecord;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mTvNoSearch;
    private FollowUpRecordAdapter mFollowUpRecordAdapter;

    /**
     * The page counter starts at 1. The page size of 10 is also what the presenter compares each
     * response against to decide whether more pages exist.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    private String mCustomerId;

    public FollowUpRecordFragment() {
    }

    /**
     * The customer id travels in the arguments Bundle so that initData can read it back. A
     * fragment made through the empty constructor has no id, and the presenter then sends no
     * request.
     */
    public static FollowUpRecordFragment newInstance(String customerId) {
        FollowUpRecordFragment fragment = new FollowUpRecordFragment();
        Bundle args = new Bundle();
        args.putString(EX_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FollowUpRecordContract.Presenter createPresenter() {
        return new FollowUpRecordPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_follow_up_record;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        findView(view);

        mFollowUpRecordAdapter = new FollowUpRecordAdapter();
        mFollowUpRecordAdapter.setOnFollowUpRecordClick(this);
        mRvFollowUpRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvFollowUpRecord.setAdapter(mFollowUpRecordAdapter);
    }

    private void findView(android.view.View view) {
        mRvFollowUpRecord = view.findViewById(R.id.rv_follow_up_record);
        mSmartRefreshLayout = view.findViewById(R.id.fragment_material_library_refreshLayout);
        mTvNoSearch = view.findViewById(R.id.tv_no_search);
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1. resetNoMoreData lets load-more run again
                // after an earlier last page turned it off.
                mPageNo = 1;
                mPresenter.requestFollowUpRecordData(mPageNo,mPageSize,mCustomerId);
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment makes the request ask for the next page, and mPageNo then holds
                // the page last requested until a failed request steps it back.
                mPresenter.requestFollowUpRecordData(++mPageNo,mPageSize,mCustomerId);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCustomerId = arguments.getString(EX_CUSTOMER_ID);
        }
        // The listeners are registered only after mCustomerId is read, since every request they
        // start passes that id on.
        onRefreshDetails();
        onLoadDetails();
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void setFollowUpRecordData(List<FollowUpRecordRes> followUpRecordResList, boolean hasMore) {
        mSmartRefreshLayout.finishRefresh();
        // An empty or null first page shows the empty-state text and hides the list. The adapter
        // still gets the list, so old rows are cleared.
        mTvNoSearch.setVisibility(CheckUtils.isEmpty(followUpRecordResList) ? android.view.View.VISIBLE : android.view.View.GONE);
        mRvFollowUpRecord.setVisibility(CheckUtils.isEmpty(followUpRecordResList) ? android.view.View.GONE : android.view.View.VISIBLE);
        mFollowUpRecordAdapter.setData(followUpRecordResList);
        // hasMore false marks the last page, which stops further load-more until the next refresh
        // resets it.
        if (hasMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void addFollowUpRecordData(List<FollowUpRecordRes> followUpRecordResList, boolean hasMore) {
        // Later pages are appended. An empty page with hasMore false just ends loading with no
        // more data.
        mFollowUpRecordAdapter.addData(followUpRecordResList);
        if (hasMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showErrorView() {
        // Both the refresh and the load-more indicators are ended, since the failed request may
        // have come from either. A failed load-more gives back its page so the next load asks for it again.
        if (mPageNo > 1) {
            mPageNo--;
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onPlayMusic(String callId) {
        // The dialog gets the tapped record's call id. It is shown through the activity's fragment
        // manager, so getActivity must return an activity when the row is tapped.
        PlayMusicDialog.newInstance(callId, 0)
                .show(getActivity().getSupportFragmentManager(),
                        "");
    }
}
