/*
 * Shows one tag's paged material feed in a pull-to-refresh list and asks the presenter for pages.
 * A pull-down asks for page 1, and a load-more asks for the last delivered page plus one. The
 * shared refresh flag tells setDataList whether the incoming page replaces the list or is appended
 * to it. Tapping a picture grid hands that grid's RecyclerView up to the hosting activity.
 */
package com.prilania.fed.liutopia.rb.view.material.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.material.MaterialLibraryActivity;
import com.prilania.fed.liutopia.rb.view.material.adapter.MaterialFeedAdapter;
import com.prilania.fed.liutopia.rb.view.material.adapter.MaterialFeedImageAdapter;
import com.prilania.fed.liutopia.rb.view.material.contract.MaterialLibraryFrgContract;
import com.prilania.fed.liutopia.rb.view.material.presenter.MaterialLibraryFrgPresenter;
import com.prilania.fed.react.bean.MaterialDetailsRes;

import java.util.List;

public class MaterialLibraryFragment
        extends BaseAppFragment<MaterialLibraryFrgPresenter>
        implements MaterialFeedImageAdapter.OnSelectBigImage, MaterialLibraryFrgContract.View {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvNoSearch;

    private MaterialFeedAdapter mAdapter;

    private String tagName;
    private String tagTypeCode;

    /**
     * Starts true so the first page delivered replaces the list and decides whether the
     * empty-state text is shown; setDataList resets it to false.
     */
    private boolean refresh = true;
    /**
     * Holds the last page number the view received. It stays 0 until data arrives, so an early
     * load-more asks for page 1.
     */
    private int currentPage;

    /**
     * param1 is read back as the tag name and param2 as the tag type code in initData. A fragment
     * not built here has no arguments, and getArguments would return null.
     */
    public static MaterialLibraryFragment newInstance(String param1, String param2) {
        MaterialLibraryFragment fragment = new MaterialLibraryFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putString("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MaterialLibraryFrgPresenter createPresenter() {
        return new MaterialLibraryFrgPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_material_library;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        mSmartRefreshLayout = mView.findViewById(R.id.fragment_material_library_refreshLayout);
        mRecyclerView = mView.findViewById(R.id.fragment_material_library_rv);
        mTvNoSearch = mView.findViewById(R.id.tv_no_search);

        // The cast requires the layout's refresh header to be a ClassicsHeader. Turning off
        // last-time hides the last-update timestamp line.
        ClassicsHeader mClassicsHeader = (ClassicsHeader) mSmartRefreshLayout.getRefreshHeader();
        mClassicsHeader.setEnableLastTime(false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Arguments must be read before the listeners are installed, because both refresh and
        // load-more send tagName and tagTypeCode with every request.
        Bundle bundle = getArguments();
        tagName = bundle.getString("parameter1");
        tagTypeCode = bundle.getString("parameter2");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MaterialFeedAdapter(getContext(), this);
        mRecyclerView.setAdapter(mAdapter);
        // turn off item change animations
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Installs the refresh listener, then the load-more listener, and triggers an automatic
        // refresh so the first page is requested without a user gesture.
        onRefreshDetails();
        onLoadDetails();

    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks the coming result as a full replacement of the list rather than an
                // appended page.
                refresh = true;
                mPresenter.getFeedList(1, tagName, tagTypeCode);
                // Closes the refresh header right after the request is issued, without waiting for
                // the response, and clears any earlier no-more-data footer so load-more works
                // again.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh = false;
                // Asks for the page after the last one delivered. For example, after page 3 has
                // been shown, this requests page 4.
                mPresenter.getFeedList(currentPage + 1, tagName, tagTypeCode);
            }
        });
    }

    @Override
    public void setDataList(int currentPage, List<MaterialDetailsRes> materialDetailsResList,
                            boolean noMoreData) {
        // The page number is stored before branching, so the next load-more continues from
        // whatever page the presenter reported.
        this.currentPage = currentPage;
        if (refresh) {
            // The empty check applies only to refreshes: an empty first page shows tv_no_search
            // and hides the list, while an empty appended page leaves the list visible.
            mTvNoSearch.setVisibility(CheckUtils.isEmpty(materialDetailsResList) ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(CheckUtils.isEmpty(materialDetailsResList) ? View.GONE : View.VISIBLE);
            mAdapter.clearData(materialDetailsResList);
        } else {
            // A load-more page is appended after the items already shown.
            mAdapter.addAllData(materialDetailsResList);
        }
        // With noMoreData, the footer switches to its no-more-data state and stops further
        // load-more until the next refresh resets it.
        if (noMoreData) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Clearing the flag here makes any later result count as an appended page unless a new
        // pull-down sets it again.
        refresh = false;
    }

    @Override
    public void onErrorDataList(String msg) {
        // Falls back to the error_mag string when the message is empty, then stops the load-more
        // footer so the user can scroll to try again.
        ToastUtil.shortShow(CheckUtils.isEmpty(msg) ? getString(R.string.error_mag) : msg);
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setData(Object data) {

    }
    
    /**
     * The RecyclerView parameter is the tapped picture grid, not the feed list field. The cast
     * requires the host activity to be a MaterialLibraryActivity.
     */
    @Override
    public void onSelect(int index, List<String> pics, View view, RecyclerView mRecyclerView) {
        ((MaterialLibraryActivity) getActivity()).setNineGridLayoutParent(mRecyclerView);
    }
}
