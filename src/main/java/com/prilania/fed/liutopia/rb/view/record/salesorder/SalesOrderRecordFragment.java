/*
 * Shows one customer's sales orders as a paged list with pull-to-refresh and load-more. The
 * customer id comes from the fragment arguments. initView wires the adapter and registers the
 * refresh and load-more listeners, which both request data through requestIntentionRecordData. On
 * success, setList replaces or appends rows depending on the page cursor mPageNo and then takes
 * the page number the server reports. On failure, the cursor is rolled back and the refresh or
 * load-more state is ended, so a retry requests the same page.
 */
package com.prilania.fed.liutopia.rb.view.record.salesorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SalesOrderRes;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <br>描    述：销售单Fragment
 */
public class SalesOrderRecordFragment extends BaseAppFragment {

    /**
     * Argument key written by newInstance and read by onRefreshDetails. Both must use the same
     * key.
     */
    private static final String EX_CUSTOMER_ID = "EX_CUSTOMER_ID";
    RecyclerView mRvIntentionRecord;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mTvNoSearch;
    /**
     * One-based page cursor. It is set to 1 on refresh, pre-incremented on load-more, and
     * overwritten in setList with the server's page number.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    private String mCustomerId;
    private SalesOrderRecordAdapter mSalesOrderRecordAdapter;

    /**
     * The customer id lives in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static SalesOrderRecordFragment newInstance(String customerId) {
        SalesOrderRecordFragment fragment = new SalesOrderRecordFragment();
        Bundle args = new Bundle();
        args.putString(EX_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int setLayoutId() {
        // Reuses the intention record layout, so findView looks up the same view ids as the
        // intention screen.
        return R.layout.fragment_intention_record;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        findView(view);
        mSalesOrderRecordAdapter = new SalesOrderRecordAdapter(getContext());
        mRvIntentionRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvIntentionRecord.setAdapter(mSalesOrderRecordAdapter);
        // No request is issued directly here. Page 1 is fetched only from the refresh listener set
        // in onRefreshDetails.
        onRefreshDetails();
        onLoadDetails();
    }

    private void findView(View view) {
        mRvIntentionRecord = view.findViewById(R.id.rv_intention_record);
        mSmartRefreshLayout = view.findViewById(R.id.fragment_material_library_refreshLayout);
        mTvNoSearch = view.findViewById(R.id.tv_no_search);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void onRefreshDetails() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The id is read before either listener is registered. Without arguments it stays null
            // and is passed to the request as null.
            mCustomerId = arguments.getString(EX_CUSTOMER_ID);
        }
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {//下拉监听
            // Setting the cursor to 1 sends the answer down the replace path in setList and turns
            // rollbackPageNo into a no-op for this request.
            mPageNo = 1;
            requestIntentionRecordData(mPageNo, mPageSize, mCustomerId);
            // Clears a previous no-more-data state so load-more can fire again after the refresh.
            mSmartRefreshLayout.resetNoMoreData();
        });
    }

    /**
     * 加载更多监听
     */
    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The cursor advances before the call. For example, with mPageNo at 1 this requests
            // page 2 and mPageNo stays at 2 until the answer or a rollback changes it.
            requestIntentionRecordData(++mPageNo, mPageSize, mCustomerId);
        });
    }

    /**
     * 设置数据
     */
    private void setList(CurrentPageRes<SalesOrderRes> res) {
        // Page 1 replaces the list and updates the empty view, and later pages append. Load-more
        // ends once the cursor reaches the page count. For example, with 4 pages, receiving page 4
        // finishes with no more data, as does an empty answer with page count 0.
        if (mPageNo == 1) {
            setFollowUpRecordData(res.getResults(), mPageNo >= res.getPageCount() ? false : true);
        } else {
            addFollowUpRecordData(res.getResults(), mPageNo >= res.getPageCount() ? false : true);
        }
        // The server's page number becomes the cursor, so the next load-more continues from the
        // page actually received.
        mPageNo = res.getPageNo();
    }

    /**
     * 设置数据
     *
     * @param isCanLoadMore 是否可以上拉加载更多
     */
    public void setFollowUpRecordData(List<SalesOrderRes> list, boolean isCanLoadMore) {
        mSmartRefreshLayout.finishRefresh();

        // The empty-state text and the list are never both visible; the choice depends on whether
        // the first page has rows.
        mTvNoSearch.setVisibility(!CheckUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        mRvIntentionRecord.setVisibility(!CheckUtils.isEmpty(list) ? View.VISIBLE : View.GONE);

        mSalesOrderRecordAdapter.setData(list);

        if (isCanLoadMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 增加列表数据
     *
     * @param isCanLoadMore 是否可以上拉加载更多
     */
    public void addFollowUpRecordData(List<SalesOrderRes> list, boolean isCanLoadMore) {
        // Appending does not touch the empty-state view, which only the first page sets.
        mSalesOrderRecordAdapter.addData(list);

        if (isCanLoadMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 请求异常时结束刷新和加载
     */
    public void showErrorView() {
        // Both states are ended because the failure callbacks do not say whether a refresh or a
        // load-more was pending.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void requestIntentionRecordData(int pageNo, int pageSize, String customerId) {
        // Fetches sales orders through getSalesOrderList. subscribeOn io keeps the call off the
        // main thread, and observeOn brings the callbacks back to it for the view updates.
        RBDataManager.getSingleton()
                .getCustomerApi()
                .getSalesOrderList(customerId, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<SalesOrderRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<SalesOrderRes>> response) {
                        // A non-zero code or missing data counts as a failure, the same as
                        // onAmFailed.
                        if (response.getCode() != 0 || response.getData() == null) {
                            rollbackPageNo(pageNo);
                            showErrorView();
                            return;
                        }
                        setList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<SalesOrderRes>> response) {
                        rollbackPageNo(pageNo);
                        showErrorView();
                    }
                });
    }

    /**
     * Restores the cursor after a failed load-more so the same page is requested again.
     */
    private void rollbackPageNo(int pageNo) {
        // Undoes only a failed load-more, and only if the cursor still holds the requested page.
        // For example, a failed request for page 4 returns mPageNo to 3, while a failed page 1
        // leaves it at 1.
        if (pageNo > 1 && mPageNo == pageNo) {
            mPageNo = pageNo - 1;
        }
    }

}
