/*
 * Shows the paged urge history of one task in a pull-to-refresh list and calls the API itself
 * instead of using a presenter. Each request runs on the io scheduler and reports on the main
 * thread. A refresh asks for page 1 and replaces the list, while load-more asks for the page after
 * currentPage and appends it, and the refresh flag, set from the requested page when a response
 * arrives, chooses between them. The first load is started by autoRefresh in initData, and
 * onDestroyView unsubscribes the last request.
 */
package com.prilania.fed.liutopia.db.view.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskUrgeRes;
import com.prilania.fed.liutopia.db.view.task.adapter.UrgeHistoryAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: 催办历史
 */
public class UrgeHistoryFragment extends BaseAppFragment {

    private RecyclerView mRvUrgeHistory;
    private SmartRefreshLayout mSmartRefreshLayout;
    private UrgeHistoryAdapter mUrgeHistoryAdapter;
    /**
     * Holds the last page received, taken from the response rather than the request; it starts at
     * 0, so a load-more before any response asks for page 1.
     */
    private int currentPage;
    private String mTaskId;
    /**
     * When true, the next result replaces the list instead of being appended.
     */
    private boolean refresh = true;
    /**
     * Only the latest request is kept, so onDestroyView can cancel just that one.
     */
    private Subscription mUrgeSubscription;

    public static UrgeHistoryFragment newInstance(String id) {
        UrgeHistoryFragment fragment = new UrgeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is used; requests go straight through DBDataManager in getData.
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_urge_history;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mSmartRefreshLayout = mView.findViewById(R.id.urge_history_refreshLayout);
        mRvUrgeHistory = mView.findViewById(R.id.rv_urge_history);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTaskId = bundle.getString("parameter1");
        }

        mUrgeHistoryAdapter = new UrgeHistoryAdapter();
        mRvUrgeHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvUrgeHistory.setAdapter(mUrgeHistoryAdapter);
        onRefreshDetails();
        onLoadDetails();

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending request stops its callbacks from touching views that are being
        // destroyed.
        if (mUrgeSubscription != null) {
            mUrgeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh = true;
                // Refresh always restarts from page 1, whatever page was shown before.
                currentPage = 1;
                getData(currentPage);
                mSmartRefreshLayout.finishRefresh();
                // Clears a previous no-more-data footer so loading more works again after a
                // refresh.
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If page 2 was last received, for example, this asks for page 3.
                getData(currentPage + 1);
            }
        });
    }

    private void setDataList(CurrentPageRes<DbTaskUrgeRes> data) {
        currentPage = data.getPageNo();
        if (refresh) {
            mUrgeHistoryAdapter.clearData(data.getResults());
        } else {
            mUrgeHistoryAdapter.addAllData(data.getResults());
        }
        // The footer switches to no-more-data once the returned page reaches pageCount.
        if (currentPage >= data.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Every page after this one is appended until the next response for page 1.
        refresh = false;
    }

    private void getData(int page) {
        // Pages hold up to 10 entries each.
        mUrgeSubscription = DBDataManager.getSingleton().getAppApi()
                .getUrgeList(mTaskId, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DbTaskUrgeRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DbTaskUrgeRes>> data) {
                        // Only code 0 with a non-null body counts as success; anything else is
                        // handled as a failure.
                        if (data.getData() != null && data.getCode() == 0) {
                            refresh = page == 1;
                            setDataList(data.getData());
                        } else {
                            onAmFailed(data);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DbTaskUrgeRes>> data) {
                        ToastUtil.shortShow(CheckUtils.isEmpty(data.getMsg()) ? getResources().getString(R.string.no_result) :
                                data.getMsg());
                        // The footer spinner stops while currentPage is unchanged, so the next
                        // load-more asks for the same page again.
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

}
