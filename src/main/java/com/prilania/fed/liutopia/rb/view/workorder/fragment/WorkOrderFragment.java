/*
 * Shows one tag's work order feed as a pull-to-refresh, load-more list. Each resume starts a
 * refresh that requests page 1 with the host's search word, and load-more asks for the page after
 * the last one received. setDataList replaces the rows after a refresh and appends them otherwise.
 * currentPage and the refresh flag are shared between the listeners and these callbacks.
 */
package com.prilania.fed.liutopia.rb.view.workorder.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.WorkOrderFeedRes;
import com.prilania.fed.liutopia.rb.view.workorder.adapter.WorkOrderFeedAdapter;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderFeedContract;
import com.prilania.fed.liutopia.rb.view.workorder.presenter.WorkOrderFeedPresenter;

import java.util.List;

public class WorkOrderFragment extends BaseAppFragment<WorkOrderFeedPresenter> implements WorkOrderFeedContract.View {

   private RecyclerView mRecyclerView;
   private SmartRefreshLayout mSmartRefreshLayout;
   private WorkOrderFeedAdapter mAdapter;
   /**
    * True while the next result should replace the rows; set by each refresh and cleared once
    * setDataList runs.
    */
   private boolean refresh = true;
   private int currentPage;
   // WorkOrderSearch 搜索callback, tagTypeCode tag类型, tagName tag类型name
   private int tagTypeCode;
   private String tagName;
   private String mSearchWord;//搜索关键字
   private WorkOrderSearch mWorkOrderSearch;
   private TextView mTvNoSearch;

   /**
    * The tag name and type code travel in the arguments under parameter1 and parameter2, which
    * initData reads back.
    */
   public static WorkOrderFragment newInstance(String tagName, int tagTypeCode) {
      WorkOrderFragment fragment = new WorkOrderFragment();
      Bundle args = new Bundle();
      args.putString("parameter1", tagName);
      args.putInt("parameter2", tagTypeCode);
      fragment.setArguments(args);
      return fragment;
   }

   public void setWorkOrderSearch(WorkOrderSearch mWorkOrderSearch) {
      this.mWorkOrderSearch = mWorkOrderSearch;
   }

   @Override
   protected WorkOrderFeedPresenter createPresenter() {
      return new WorkOrderFeedPresenter();
   }

   @Override
   public int setLayoutId() {
      return R.layout.fragment_material_library;
   }

   @Override
   public void initView(View view, Bundle savedInstanceState) {
      mSmartRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.fragment_material_library_refreshLayout);
      mRecyclerView = (RecyclerView) mView.findViewById(R.id.fragment_material_library_rv);
      mTvNoSearch = (TextView) mView.findViewById(R.id.tv_no_search);
      ((ClassicsHeader) mSmartRefreshLayout.getRefreshHeader()).setEnableLastTime(false);
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      Bundle args = getArguments();
      tagName = args.getString("parameter1");
      tagTypeCode = args.getInt("parameter2");
      mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      mAdapter = new WorkOrderFeedAdapter(getContext());
      mRecyclerView.setAdapter(mAdapter);
      // The cast needs a SimpleItemAnimator; change animations on updated rows are turned off.
      SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
      animator.setSupportsChangeAnimations(false);
   }

   @Override
   public void onResume() {
      super.onResume();
      onRefreshDetails();
      onLoadDetails();
   }

   private void onRefreshDetails() {
      // Starts a refresh on each resume; the listener set below is what requests page 1.
      mSmartRefreshLayout.autoRefresh();
      mSmartRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
      mSmartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
      mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
         // The search word is read only here, so load-more keeps the word from the last refresh.
         if (mWorkOrderSearch != null) {//有搜索回调时获取搜索值
            mSearchWord = mWorkOrderSearch.getSearchWord();
         }
         refresh = true;
         currentPage = 1;
         mPresenter.getFeedList(currentPage, tagName, tagTypeCode, mSearchWord);
         // Closes the indicator right after the request and resets no-more-data, so load-more
         // works again for the new first page.
         mSmartRefreshLayout.finishRefresh();
         mSmartRefreshLayout.resetNoMoreData();
      });
   }

   private void onLoadDetails() {
      mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
         // Asks for the page after currentPage, which each response sets: once page 2 arrives, the
         // next load asks for page 3.
         mPresenter.getFeedList((currentPage + 1), tagName, tagTypeCode, mSearchWord);
      });
   }

   @Override
   public void setData(Object data) {

   }

   @Override
   public void setDataList(int page, List<WorkOrderFeedRes.ResultsBean> resultsBeanList, boolean isLastPage) {
      currentPage = page;
      if (refresh) {
         // After a refresh, an empty result shows the no-result text and hides the list.
         mTvNoSearch.setVisibility(CheckUtils.isEmpty(resultsBeanList) ? View.VISIBLE : View.GONE);
         mRecyclerView.setVisibility(CheckUtils.isEmpty(resultsBeanList) ? View.GONE : View.VISIBLE);
         mAdapter.clearData(resultsBeanList);
      } else {
         mAdapter.addAllData(resultsBeanList);
      }
      // A last page switches the footer to no more data until the next refresh resets it.
      if (isLastPage) {
         mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
      } else {
         mSmartRefreshLayout.finishLoadMore();
      }
      refresh = false;
   }

   @Override
   public void onErrorDataList(String message) {
      // Falls back to error_mag for an empty message; currentPage is unchanged, so the next
      // load-more retries the same page.
      ToastUtil.shortShow(CheckUtils.isEmpty(message) ? getString(R.string.error_mag) : message);
      mSmartRefreshLayout.finishLoadMore();
   }

   /**
    * Implemented by the host to supply the current search keyword.
    */
   public interface WorkOrderSearch {
      String getSearchWord();
   }
}
