/*
 * Hosts the customer list, with a search bar that opens the search screen. loadData asks the
 * presenter to fetch, and the presenter calls setDataList back with the rows. Those rows go into a
 * new adapter whose owner label depends on the user's department type. initData loads nothing, so
 * rows appear only after loadData is called.
 */
package com.prilania.fed.liutopia.rb.view.home.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.view.search.SearchActivity;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class CustomerFragment extends BaseAppFragment<CustomerPresenter> implements View.OnClickListener, CustomerContract.View {

    private AutoCompleteTextView mTopSearchBar;
    private RecyclerView mSearchRv;


    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public void initView(android.view.View rootView, Bundle savedInstanceState) {
        mTopSearchBar = rootView.findViewById(R.id.top_search_bar);
        mSearchRv = rootView.findViewById(R.id.rv_search_result);
        // Only the search bar gets this click listener, and it is the single view onClick handles.
        mTopSearchBar.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onClick(android.view.View v) {
        // The tracking enter and exit calls bracket the handler, so the exit call must stay last.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.top_search_bar) {
            startActivity(new Intent(mContext, SearchActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setDataList(List<SearchCustomerBean> dataList) {
        // With no logged-in user, the list is left as it was.
        UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        //判断是否是电销部门，type=0是产品部门，1是电销部门
        int type = "10".equals(userInfo.getAffiliationDeptType()) ? 0 : 1;
        // A fresh adapter is set on each delivery and replaces the previous rows; department type
        // "10" gives type 0, the same test the presenter uses.
        CustomerAdapter adapter = new CustomerAdapter(mContext, dataList, type);
        mSearchRv.setAdapter(adapter);
        mSearchRv.setLayoutManager(new LinearLayoutManager(mContext));
    }


    public void loadData() {
        post(new Runnable() {
            @Override
            public void run() {
                // Skips the fetch when the presenter has not been created yet.
                if (CheckUtils.isEmpty(mPresenter)) {
                    return;
                }
                mPresenter.getData();
            }
        });
    }
}
