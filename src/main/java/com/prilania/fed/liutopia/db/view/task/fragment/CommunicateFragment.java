/*
 * Shows a paged list of communication records for the bill code passed in the fragment arguments,
 * fetched ten at a time straight from the app API with no presenter. Pull-to-refresh sets the
 * refresh flag and requests page 1, and load-more requests the page after currentPage. Each
 * successful response lands in setDataList, which hands the page to the adapter and decides
 * whether more pages remain. The latest request's subscription is released when the view is
 * destroyed.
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
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.view.task.adapter.CommunicateAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunicateFragment extends BaseAppFragment {


    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRvUrgeHistory;
    private CommunicateAdapter mCommunicateAdapter;
    private String mBillCode;
    /**
     * Updated only from a successful response's page number. A failed load-more leaves it
     * unchanged, so the next attempt asks for the same page again.
     */
    private int currentPage;
    /**
     * Starts true so the first page loaded goes to clearData. setDataList resets it after each
     * successful page.
     */
    private boolean refresh = true;
    private Subscription mCommunicateSubscription;

    /**
     * This argument key must match the one initData reads back as the bill code.
     */
    public static CommunicateFragment newInstance(String mParam1) {
        CommunicateFragment fragment = new CommunicateFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", mParam1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_urge_history;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        mSmartRefreshLayout = mView.findViewById(R.id.urge_history_refreshLayout);
        mRvUrgeHistory = mView.findViewById(R.id.rv_urge_history);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBillCode = bundle.getString("parameter1");
        }
        mCommunicateAdapter = new CommunicateAdapter();
        mRvUrgeHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mRvUrgeHistory.setAdapter(mCommunicateAdapter);
        onRefreshDetails();
        onLoadDetails();
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();   //自动刷新
        mSmartRefreshLayout.setEnableAutoLoadMore(true);   //自动加载开启
        mSmartRefreshLayout.setEnableOverScrollDrag(true);   //开启过度拖拉
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting the flag before the request routes the answer to clearData rather than
                // addAllData.
                refresh = true;
                currentPage = 1;
                getData(currentPage);
                // The refresh animation is finished right after the request is sent, not when it
                // completes. resetNoMoreData lets load-more work again after an earlier last page.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(currentPage+1);
            }
        });
    }

    private void setDataList(CurrentPageRes<CommunicateRes> res) {

        currentPage = res.getPageNo();
        if (refresh) {
            mCommunicateAdapter.clearData(res.getResults());
        } else {
            mCommunicateAdapter.addAllData(res.getResults());
        }
        // Loading more stops once the returned page reaches the page count. For example, page 3 of
        // 3 ends it, as does page 1 of an empty answer's 0.
        if (currentPage>=res.getPageCount()){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            mSmartRefreshLayout.finishLoadMore();
        }

        // Cleared so that later load-more pages append until the next pull-to-refresh.
        refresh = false;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing keeps a pending response from touching the views after they are destroyed.
        // Only the most recent request is held in the field.
        if (mCommunicateSubscription != null) {
            mCommunicateSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void getData(int pageNum) {
        // Each call replaces the stored subscription. Work runs on the IO scheduler and results
        // are observed on the main thread, so the callbacks can update views directly.
        mCommunicateSubscription = DBDataManager.getSingleton().getAppApi().getCommunicateRecord(pageNum, 10, "", mBillCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<CommunicateRes>>() {

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<CommunicateRes>> response) {
                        // Shows the server message, or the no_result text when that message is
                        // empty, then stops the load-more indicator.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<CommunicateRes>> response) {
                        // A null payload or any nonzero code is treated as a failure and handled
                        // by onAmFailed.
                        if (response.getData() == null || response.getCode() != 0) {
                            onAmFailed(response);
                        } else {
                            setDataList(response.getData());
                        }
                    }
                });
    }
}
