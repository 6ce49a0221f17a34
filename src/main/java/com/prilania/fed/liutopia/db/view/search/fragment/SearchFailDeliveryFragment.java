/*
 * Shows a paged list of failed delivery bills that match a search keyword, with pull-to-refresh
 * and load-more. initData reads the keyword and sets up the list, and the first page comes only
 * from the auto-refresh listener. getDataList requests bills with isEffected 0 and the keyword
 * alone, with no vehicle or filter fields. setDataList replaces or appends adapter rows and sets
 * the load-more state. There is no empty-state view or filter dialog.
 */
package com.prilania.fed.liutopia.db.view.search.fragment;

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
import com.prilania.fed.liutopia.db.model.entity.req.BillMainListReq;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.RecentDeliveryFailAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索失败投递列表
 */
public class SearchFailDeliveryFragment extends BaseAppFragment {

    private String mTagName; //传入的搜索内容
    private RecyclerView mRvFailDelivery; //无效投递列表
    private SmartRefreshLayout mRefreshLayout;
    private RecentDeliveryFailAdapter mAdapter; //数据适配器
    /**
     * Holds the page number last returned by the server; load-more requests currentPage + 1.
     */
    private int currentPage; //当前页
    /**
     * Each successful response overwrites this with pageNo == 1 before setDataList reads it.
     */
    private boolean refresh = true; //刷新数据

    /**
     * The keyword goes under "parameter1", the same key initData reads.
     */
    public static SearchFailDeliveryFragment newInstance(String tagName) {
        SearchFailDeliveryFragment fragment = new SearchFailDeliveryFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", tagName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载布局
     *
     * @return
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_fail_delivery;
    }

    /**
     * 绑定控件
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Bound here because initData uses both views.
        mRefreshLayout = mView.findViewById(R.id.fragment_fail_delivery_refreshLayout);
        mRvFailDelivery = mView.findViewById(R.id.rv_fail_delivery);
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取搜索输入的值
        Bundle args = getArguments();
        if (args != null) {
            mTagName = args.getString("parameter1");
        }
        // Unlike the effective list, this adapter takes no fragment manager.
        mAdapter = new RecentDeliveryFailAdapter();
        mRvFailDelivery.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFailDelivery.setNestedScrollingEnabled(false);
        mRvFailDelivery.setAdapter(mAdapter);
        // No filter options are fetched, so the refresh listener set up here is the only source of
        // the first request.
        onRefreshDetails();
        onLoadDetails();
    }

    /**
     * 下拉刷新
     */
    private void onRefreshDetails() {
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh = true;
                currentPage = 1;
                getDataList(currentPage);
                // Closes the spinner while the request is still running; resetNoMoreData lets
                // load-more work again after a previous last page.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.resetNoMoreData();
            }
        });
    }

    /**
     * 加载
     */
    private void onLoadDetails() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after page 1 is shown this requests page 2.
                getDataList(currentPage + 1);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param mTagName
     */
    public void onRefreshData(String mTagName) {
        // Only the keyword changes, because this list has no filters to reset.
        this.mTagName = mTagName;
        refresh = true;
        currentPage = 1;
        getDataList(currentPage);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Rows are only replaced or appended; an empty first page leaves the list blank, with no empty
     * view.
     */
    private void setDataList(CurrentPageRes<RecentViewedBillRes> data) {
        //设置当前页
        currentPage = data.getPageNo();
        if (refresh) {
            mAdapter.clearData(data.getResults());
        } else {
            //将返回的数据拼接到底部
            mAdapter.addAllData(data.getResults());
        }
        //判断是否可以加载更多
        if (currentPage >= data.getPageCount()) {
            // Reached when the returned page is the last one or beyond it, for example pageNo 4
            // with pageCount 4.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // The next response sets the flag again from its page number.
        refresh = false;
    }

    /**
     * 请求数据
     */
    private void getDataList(int pageNo) {
        //构建请求参数
        BillMainListReq request = new BillMainListReq();
        request.setPageNo(pageNo);
        // Ten rows per page; pageCount in the response decides when load-more stops.
        request.setPageSize(10);
        //请求有效投递列表传1，失败投递列表传0
        request.setIsEffected(0);
        // Only the keyword narrows this search; no sku code or filter lists are sent.
        request.setKeyWord(mTagName);
        //请求数据
        DBDataManager.getSingleton().getAppApi().searchBillList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<RecentViewedBillRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        if (response.getData() == null) {
                            onAmFailed(response);
                        } else {
                            //设置下拉刷新的数据
                            refresh = pageNo == 1;
                            setDataList(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        hideLoading();
                        // Ends the load-more footer on failure; currentPage is unchanged, so the
                        // next load-more retries the same page.
                        mRefreshLayout.finishLoadMore();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * 创建Presenter
     *
     * @return
     */
    @Override
    protected IPresenter createPresenter() {
        // No presenter; requests go straight through DBDataManager.
        return null;
    }

}
