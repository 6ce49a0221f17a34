/*
 * Shows a paged list of effective delivery bills that match a search keyword, with
 * pull-to-refresh, load-more and a filter dialog. initData reads the keyword from the arguments,
 * sets up the list and starts two requests: getData fetches the filter options that build
 * SelectConfigDialog, and auto-refresh triggers the refresh listener, which asks for page 1.
 * getDataList builds a BillMainListReq from the keyword, the sku code and the selected filters.
 * setDataList then replaces or appends adapter rows and ends load-more with or without "no more
 * data". onRefreshData, called with a new keyword, and onSelected, called from the dialog, both
 * reset the paging state and reload page 1.
 */
package com.prilania.fed.liutopia.db.view.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.view.dialog.SelectConfigDialog;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.RecentDeliveryNoteAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索有效投递列表
 */
@NBSInstrumented
public class SearchEffectiveDeliveryFragment extends BaseAppFragment implements View.OnClickListener, SelectConfigDialog.OnSelectConfig {

    private String mTagName; //传入的搜索内容
    private LinearLayout mLlTitleDeploy; //筛选分类栏
    private LinearLayout mLlEmpty; //空数据布局
    private SelectConfigDialog mSelectConfigDialog; //筛选分类弹出框
    private RecyclerView mRvEffectiveDelivery; //有效投递列表
    private SmartRefreshLayout mRefreshLayout;
    private RecentDeliveryNoteAdapter mAdapter; //数据适配器
    /**
     * Holds the page number last returned by the server, not the page requested, so load-more asks
     * for currentPage + 1.
     */
    private int currentPage; //当前页
    /**
     * Each successful response overwrites this with pageNo == 1 before setDataList reads it, so it
     * decides between replacing and appending rows.
     */
    private boolean refresh = true; //刷新数据
    /**
     * Null until onSelected or onRefreshData sets it, and sent as-is in every list request.
     */
    private String mSkuCode; //车型skuCode
    /**
     * Keyed by the codes "1" to "5", each copied into one list field of the request by
     * getDataList; null or empty means no filter fields are sent.
     */
    private Map<String, List<String>> selected; //筛选参数


    /**
     * Stores the keyword under "parameter1", the key initData reads it back from; fragment
     * arguments survive the fragment being recreated.
     */
    public static SearchEffectiveDeliveryFragment newInstance(String tagName) {
        SearchEffectiveDeliveryFragment fragment = new SearchEffectiveDeliveryFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", tagName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载布局
     * @return
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_effective_delivery;
    }

    /**
     * 绑定控件
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // initData uses mRvEffectiveDelivery and mRefreshLayout, so these lookups must already
        // have run when it executes.
        mRefreshLayout = mView.findViewById(R.id.fragment_material_library_refreshLayout);
        mRvEffectiveDelivery  = mView.findViewById(R.id.rv_effective_delivery);
        mLlTitleDeploy = mView.findViewById(R.id.ll_title_deploy);
        mLlEmpty = mView.findViewById(R.id.ll_empty);
        mLlTitleDeploy.setOnClickListener(this);
    }

    /**
     * 初始化数据
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取搜索输入的值
        Bundle args = getArguments();
        if (args != null) {
            mTagName = args.getString("parameter1");
        }
        // The adapter needs the hosting activity's fragment manager, so getActivity() must be
        // non-null at this point.
        mAdapter = new RecentDeliveryNoteAdapter(getActivity().getSupportFragmentManager());
        mRvEffectiveDelivery.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvEffectiveDelivery.setNestedScrollingEnabled(false);
        mRvEffectiveDelivery.setAdapter(mAdapter);
        // Filter options load alongside the first page; until they arrive mSelectConfigDialog
        // stays null and taps on the filter bar are ignored.
        getData();
        onRefreshDetails();
        onLoadDetails();
    }

    /**
     * 下拉刷新
     */
    private void onRefreshDetails() {
        // The page 1 request does not start here; it comes from the refresh listener set below
        // when the refresh fires.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh = true;
                currentPage = 1;
                getDataList(currentPage);
                // Called right after the request is sent, so the spinner closes before the data
                // arrives; resetNoMoreData lets load-more work again after an earlier "no more
                // data" end.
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
                // The next page comes from the last page the server returned; for example, after
                // page 2 arrives this asks for page 3.
                getDataList(currentPage + 1);
            }
        });
    }

    /**
     * 刷新数据
     * @param mTagName
     */
    public void onRefreshData(String mTagName) {
        // A new keyword drops the vehicle and filter choices, so the search restarts unfiltered at
        // page 1.
        this.mSkuCode = "";
        this.selected = null;
        this.mTagName = mTagName;
        refresh = true;
        currentPage = 1;
        getDataList(currentPage);
    }

    /**
     * 设置数据
     * @param data
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Example: pageNo 3 of pageCount 3 ends with "no more data", while pageNo 2 of 3 ends
     * load-more normally. The empty view is switched only on a replacing load, so an empty later
     * page leaves it as it was.
     */
    private void setDataList(CurrentPageRes<RecentViewedBillRes> data) {
        //设置当前页
        currentPage = data.getPageNo();
        if (refresh) {
            //判断数据是否为空
            if (CheckUtils.isEmpty(data.getResults())) {
                //显示空页面
                mLlEmpty.setVisibility(View.VISIBLE);
                mRvEffectiveDelivery.setVisibility(View.GONE);
            } else {
                //隐藏空页面
                mLlEmpty.setVisibility(View.GONE);
                mRvEffectiveDelivery.setVisibility(View.VISIBLE);
            }
            // Used for page 1, where the new results replace the old rows; later pages go through
            // addAllData instead.
            mAdapter.clearData(data.getResults());
        } else {
            //将返回的数据拼接到底部
            mAdapter.addAllData(data.getResults());
        }
        //判断是否可以加载更多
        if (currentPage >= data.getPageCount()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Cleared after every page; the next response sets it again from its own page number.
        refresh = false;
    }

    /**
     * 获取筛选列表
     */
    private void getData() {
        // Both the success and the failure paths of this request call hideLoading.
        showLoading();
        DBDataManager.getSingleton().getAppApi().getBillListQueryOptions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DeliveryFilterRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DeliveryFilterRes> response) {
                        // A response without data goes to the failure path, which hides the loader
                        // and shows the server message, or the no_result string when that message
                        // is empty.
                        if (response.getData() == null) {
                            onAmFailed(response);
                        } else {
                            hideLoading();
                            // The dialog is built once from the returned options and reports
                            // choices back to onSelected on this fragment.
                            mSelectConfigDialog = SelectConfigDialog.newInstance(response.getData());
                            mSelectConfigDialog.setOnSelectConfig(SearchEffectiveDeliveryFragment.this);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DeliveryFilterRes> response) {
                        hideLoading();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * 请求数据
     */
    private void getDataList(int pageNo) {
        //构建请求参数
        BillMainListReq request = new BillMainListReq();
        request.setPageNo(pageNo);
        // The page size is fixed at 10; the total page count comes back in the response as
        // pageCount.
        request.setPageSize(10);
        //请求有效投递列表传1，失败投递列表传0
        request.setIsEffected(1);
        request.setSkuCode(mSkuCode);
        request.setKeyWord(mTagName);
        // Filters are sent only when the map is non-empty; a key missing from the map makes
        // Map.get return null for that list.
        if (!CheckUtils.isEmpty(selected)) {
            request.setIntentionTags(selected.get("5"));
            request.setOrderTypeList(selected.get("1"));
            request.setDeliveryTypeList(selected.get("2"));
            request.setBuyTypeList(selected.get("3"));
            request.setIsMatchedList(selected.get("4"));
        }
        //请求数据
        DBDataManager.getSingleton().getAppApi().searchBillList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<RecentViewedBillRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        if(response.getData() == null){
                            onAmFailed(response);
                        }else{
                            //设置下拉刷新的数据
                            refresh = pageNo == 1;
                            setDataList(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        hideLoading();
                        // On failure the rows and currentPage stay unchanged, so the next
                        // load-more asks for the same page again.
                        mRefreshLayout.finishLoadMore();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * 创建Presenter
     * @return
     */
    @Override
    protected IPresenter createPresenter() {
        // No presenter is used; requests go straight through DBDataManager.
        return null;
    }

    /**
     * 控件点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Every exit path, including the early return below, calls onClickEventExit to close this
        // enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (view.getId() == R.id.ll_title_deploy) {
            // The dialog is null until getData succeeds, so a tap before that does nothing.
            if(CheckUtils.isEmpty(mSelectConfigDialog)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Passes the current choices to the dialog so it reopens with them already selected.
            mSelectConfigDialog.setSelectedData(mSkuCode, selected);
            mSelectConfigDialog.show(getActivity().getSupportFragmentManager(), "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 筛选框确认按钮
     * @param selected 筛选框选中的值
     * @param mSkuCode 选中的车型
     */
    @Override
    public void onSelected(String mSkuCode, Map<String, List<String>> selected) {
        // Keeps the keyword, replaces the vehicle and filters, and reloads from page 1.
        this.mSkuCode = mSkuCode;
        this.selected = selected;
        refresh = true;
        currentPage = 1;
        getDataList(currentPage);
    }
}
