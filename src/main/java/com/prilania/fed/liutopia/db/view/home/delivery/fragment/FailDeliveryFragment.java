/*
 * Shows a paged list of bills, requested with isEffected set to 0, inside a pull-to-refresh
 * layout. initData attaches the adapter and the refresh and load-more listeners. A pull calls
 * onRefreshData, which asks for page 1, and load-more asks for currentPage + 1. Each successful
 * response goes to setDataList, which replaces the rows for page 1 and appends them otherwise,
 * then tells the layout whether more pages remain. The refresh flag and currentPage are shared by
 * these steps, and currentPage always comes from the server's pageNo, not from the request.
 */
package com.prilania.fed.liutopia.db.view.home.delivery.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 交付工作台
 */
@TrackerPageVariable(pageId = "p_workbench_oDz88o5V9i")
public class FailDeliveryFragment extends BaseAppFragment {
  private SmartRefreshLayout mRefreshLayout;
  /**
   * When true, the next result replaces the adapter's rows instead of appending; setDataList
   * clears it after every result.
   */
  private boolean refresh = true;
  /**
   * Last page number the server reported; it is 0 until a response or onRefreshData sets it, so a
   * load-more before that asks for page 1.
   */
  private int currentPage;
  private RecyclerView mRvFailDelivery;
  private RecentDeliveryFailAdapter mAdapter;

  @Override
  public int setLayoutId() {
    return R.layout.fragment_fail_delivery;
  }

  @Override
  public void initView(View v, Bundle savedInstanceState) {
    mRefreshLayout = mView.findViewById(R.id.fragment_fail_delivery_refreshLayout);
    mRvFailDelivery = mView.findViewById(R.id.rv_fail_delivery);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mAdapter = new RecentDeliveryFailAdapter();
    mRvFailDelivery.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    mRvFailDelivery.setNestedScrollingEnabled(false);
    mRvFailDelivery.setAdapter(mAdapter);
    // Only listeners are registered here and no request is sent, so the list stays empty until
    // onRefreshData is called or the user pulls or loads more.
    onRefreshDetails();
    onLoadDetails();
  }

  private void onRefreshDetails() {
    mRefreshLayout.setEnableAutoLoadMore(true);
    mRefreshLayout.setEnableOverScrollDrag(true);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefreshData();
        // The indicator is closed as soon as the request starts, not when it returns;
        // resetNoMoreData turns load-more back on after an earlier last page disabled it.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
      }
    });
  }

  private void onLoadDetails() {
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList(currentPage + 1);
      }
    });
  }

  /**
   * Public entry that restarts paging from page 1.
   */
  public void onRefreshData(){
    refresh = true;
    currentPage = 1;
    getDataList(currentPage);
  }

  private void setDataList(CurrentPageRes<RecentViewedBillRes> recentViewedBillList){
    if(CheckUtils.isEmpty(mAdapter)){
      return;
    }
    // Example: pageNo 3 with pageCount 3 gives 3 >= 3, so no-more-data is signalled and load-more
    // stays off until the next refresh.
    currentPage = recentViewedBillList.getPageNo();
    if (refresh){
      mAdapter.clearData(recentViewedBillList.getResults());

    }else{
      mAdapter.addAllData(recentViewedBillList.getResults());
    }
    if(currentPage >= recentViewedBillList.getPageCount()){
      mRefreshLayout.finishLoadMoreWithNoMoreData();
    }else{
      mRefreshLayout.finishLoadMore();
    }
    refresh = false;
  }

  private void getDataList(int pageNo){
    BillMainListReq req = new BillMainListReq();
    req.setPageNo(pageNo);
    // Pages hold 10 rows, and only bills with isEffected 0 are asked for.
    req.setPageSize(10);
    req.setIsEffected(0);
    DBDataManager.getSingleton().getAppApi().getBillMainList(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<CurrentPageRes<RecentViewedBillRes>>(){
          @Override
          public void onAmSucceed(@NonNull BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
            if(response.getCode() != 0){
              onAmFailed(response);
              return;
            }
            // This overwrites the flag from onRefreshData with the page this response belongs to,
            // so a page 2 response appends and a page 1 response replaces.
            refresh = pageNo == 1;
            setDataList(response.getData());
          }

          @Override
          public void onAmFailed(@NonNull BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
            hideLoading();
            // On failure only load-more is ended; a pull-to-refresh was already ended when it
            // started.
            mRefreshLayout.finishLoadMore();
            ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())?"没有搜索到结果":response.getMsg());
          }
        });
  }

  @Override
  protected IPresenter createPresenter() {
    return null;
  }

  @Override
  public void setData(Object o) {

  }
}
