/*
 * Shows a paged list of effective delivery bills with pull-to-refresh, load-more and a filter
 * screen. Each page load builds a BillMainListReq from the current filter models and sends it on
 * an IO thread. The page comes back on the main thread to setDataList, where the refresh flag
 * decides between replacing and appending rows. getData fetches the filter options separately, and
 * these must have arrived before the filter screen can open. The screen sends back a new filter
 * model list through onActivityResult, which restarts the list from page 1.
 */
package com.prilania.fed.liutopia.db.view.home.delivery.fragment;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.view.home.delivery.DeliveryFilterConfigActivity;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.RecentDeliveryNoteAdapter;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
@TrackerPageVariable(pageId = "p_workbench_6E4rL6Y74j")
public class EffectiveDeliveryFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Request code that ties the filter screen launched in onClick to its result in
     * onActivityResult.
     */
    private static final int DELIVERY_CONFIG = 201;
    private RecyclerView mRvEffectiveDelivery;
    /**
     * Page number the server last reported, or 1 after a reset; load-more asks for the page after
     * it.
     */
    private int currentPage;
    /**
     * True when the next delivered page should replace the list instead of being appended.
     */
    private boolean refresh = true;
    private String mSkuCode;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Filter fields returned by the filter screen. Until the first result arrives this is null,
     * and requests carry only the paging and effected settings.
     */
    private List<FilterModel> mFilterModel;
    /**
     * Filter options loaded by getData; they are passed to the filter screen and must be present
     * before it opens.
     */
    private DeliveryFilterRes mDeliveryFilterRes;
    private RecentDeliveryNoteAdapter mAdapter;
    private LinearLayout mTitleBar;
    private LinearLayout mLlTitleDeploy;
    private HashMap<String, List<String>> selected;
    /**
     * This is false while the filter config screen has been opened. Pull-to-refresh then does
     * nothing until a list result, a failure or a return without data sets it back to true.
     */
    private boolean isRefresh = true;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_effective_delivery;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRefreshLayout = mView.findViewById(R.id.fragment_material_library_refreshLayout);
        mRvEffectiveDelivery = mView.findViewById(R.id.rv_effective_delivery);

        mTitleBar = mView.findViewById(R.id.titleBar);
        mLlTitleDeploy = mView.findViewById(R.id.ll_title_deploy);

        mLlTitleDeploy.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLlTitleDeploy.setVisibility(View.VISIBLE);
        // Built with the activity's fragment manager, not this fragment's child manager.
        mAdapter = new RecentDeliveryNoteAdapter(getActivity().getSupportFragmentManager());
        mRvEffectiveDelivery.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvEffectiveDelivery.setNestedScrollingEnabled(false);
        mRvEffectiveDelivery.setAdapter(mAdapter);

        //下拉刷新
        onRefreshDetails();
        //上拉加载
        onLoadDetails();
    }

    /**
     * 下拉刷新
     */
    private void onRefreshDetails() {
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the requests are sent, not when they finish, so
                // the spinner stops before the data arrives. resetNoMoreData then clears the
                // no-more-data state that a final page set.
                onRefreshData();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.resetNoMoreData();
            }
        });
    }

    /**
     * 上拉加载
     */
    private void onLoadDetails() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载下一页数据
                getDataList(currentPage + 1);
            }
        });
    }

    /**
     * Reloads the list from page 1 and fetches the filter options again, but only while isRefresh
     * allows it.
     */
    public void onRefreshData() {
        if (isRefresh) {
            refresh = true;
            currentPage = 1;
            getDataList(currentPage);
            getData();
        }
    }

    /**
     * Handles a successful page and releases the pull-to-refresh block.
     */
    private void setDataList(CurrentPageRes<RecentViewedBillRes> recentViewedBillRes) {
        isRefresh = true;
        if (CheckUtils.isEmpty(mAdapter))
            return;
        // Uses the page number the server reports, not the one that was requested.
        currentPage = recentViewedBillRes.getPageNo();
        if (refresh) {
            mAdapter.clearData(recentViewedBillRes.getResults());
        } else {
            mAdapter.addAllData(recentViewedBillRes.getResults());
        }
        // Example: pageNo 3 of pageCount 3 marks no more data, so load-more stops; pageNo 2 of 3
        // only ends the loading state.
        if (currentPage >= recentViewedBillRes.getPageCount()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Cleared after use. Every list response also sets it from its own page number before
        // calling here.
        refresh = false;
    }

    /**
     * Stores the filter options in mDeliveryFilterRes. A success without data is treated as a
     * failure and shows a toast, and any earlier stored options are left in place.
     */
    private void getData() {
        DBDataManager.getSingleton().getAppApi().getBillListQueryOptions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DeliveryFilterRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DeliveryFilterRes> response) {
                        if (response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }

                        EffectiveDeliveryFragment.this.hideLoading();
                        mDeliveryFilterRes = response.getData();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DeliveryFilterRes> response) {
                        EffectiveDeliveryFragment.this.hideLoading();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? EffectiveDeliveryFragment.this.getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    private void getDataList(int pageNum) {
        BillMainListReq billMainListReq = new BillMainListReq();
        billMainListReq.setPageNo(pageNum);
        // Fixed page size of 10; load-more steps forward one page at a time.
        billMainListReq.setPageSize(10);
        // Set on every request whatever the filters are.
        billMainListReq.setIsEffected(1);

        // Only filter models whose show flag is "1" add to the request, and the field name picks
        // which request setter gets the parsed value. Names that match none of the branches are
        // ignored.
        if (!CheckUtils.isEmpty(mFilterModel)) {
            for (FilterModel filterModel : mFilterModel) {
                if ("1".equals(filterModel.getIsShow())) {
                    Gson gson = new Gson();
                    String value = filterModel.getDefaultValue();
                    Type type = new TypeToken<List<String>>() {

                    }.getType();
                    // The default value is parsed as a JSON array of strings, e.g. ["A","B"] gives
                    // the list A, B. A null value gives a null list.
                    List<String> baseRespons = (List<String>) NBSGsonInstrumentation.fromJson(gson, value, type);
                    // Compound field names are matched against the whole comma-joined string. Only
                    // the first parsed value is sent, and only when the list is non-empty, e.g.
                    // ["X1","X2"] sets the sku code to X1.
                    if (filterModel.getFieldName().equals("fourSer,fourMod,fourSpu,fourSku")) {
                        if (!CheckUtils.isEmpty(baseRespons))
                            billMainListReq.setSkuCode(baseRespons.get(0));
                    } else if (filterModel.getFieldName().equals("province,city")) {
                        if (!CheckUtils.isEmpty(baseRespons)) {
                            billMainListReq.setCity(baseRespons.get(0));
                        }
                    } else if (filterModel.getFieldName().equals("billType,billPipType")) {
                        if (!CheckUtils.isEmpty(baseRespons)) {
                            billMainListReq.setBillPipType(baseRespons.get(0));
                        }
                    } else if (filterModel.getFieldName().equals("intentionTags")) {
                        // List fields are passed as parsed, including when the result is null or
                        // empty.
                        billMainListReq.setIntentionTags(baseRespons);
                    } else if (filterModel.getFieldName().equals("orderTypeList")) {
                        billMainListReq.setOrderTypeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("deliveryTypeList")) {
                        billMainListReq.setDeliveryTypeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("buyTypeList")) {
                        billMainListReq.setBuyTypeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("orderStatusList")) {
                        billMainListReq.setOrderStatusList(baseRespons);
                    } else if (filterModel.getFieldName().equals("vehicleStatusList")) {
                        billMainListReq.setVehicleStatusList(baseRespons);
                    } else if (filterModel.getFieldName().equals("tempNodeCode")) {
                        if (!CheckUtils.isEmpty(baseRespons)) {
                            billMainListReq.setTempNodeCode(baseRespons.get(0));
                        }
                    } else if (filterModel.getFieldName().equals("loanChannelList")) {
                        billMainListReq.setLoanChannelList(baseRespons);
                    } else if (filterModel.getFieldName().equals("applyStatusList")) {
                        billMainListReq.setApplyStatusList(baseRespons);
                    } else if (filterModel.getFieldName().equals("normTypeList")) {
                        billMainListReq.setNormTypeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("planArriveDbTimeType,planArriveDbTimeList")) {
                        billMainListReq.setPlanArriveDbTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("appointDeliverDayList")) {
                        billMainListReq.setAppointDeliverDayList(baseRespons);
                    } else if (filterModel.getFieldName().equals("createOrderTimeList")) {
                        billMainListReq.setCreateOrderTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("createTimeList")) {
                        billMainListReq.setCreateTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("hesitatePeriodEndedAtList")) {
                        billMainListReq.setHesitatePeriodEndedAtList(baseRespons);
                    } else if (filterModel.getFieldName().equals("matchingVehicleTime")) {
                        billMainListReq.setMatchingVehicleTime(baseRespons);
                    } else if (filterModel.getFieldName().equals("startLoanApplyTimeList")) {
                        billMainListReq.setStartLoanApplyTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("finalAuditTimeList")) {
                        billMainListReq.setFinalAuditTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("paidAtTimeList")) {
                        billMainListReq.setPaidAtTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("applyFkTimeList")) {
                        billMainListReq.setApplyFkTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("fkPassTimeList")) {
                        billMainListReq.setFkPassTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("appointArriveDbDateList")) {
                        billMainListReq.setAppointArriveDbDateList(baseRespons);
                    } else if (filterModel.getFieldName().equals("appointDeliveryDateList")) {
                        billMainListReq.setAppointDeliveryDateList(baseRespons);
                    } else if (filterModel.getFieldName().equals("actDeliveryTimeList")) {
                        billMainListReq.setActDeliveryTimeList(baseRespons);
                    } else if (filterModel.getFieldName().equals("intentionDeliveryMonth")) {
                        billMainListReq.setIntentionDeliveryMonth(baseRespons);
                    } else if (filterModel.getFieldName().equals("billStageStatusList")) {
                        billMainListReq.setBillStageStatusList(baseRespons);
                    } else if (filterModel.getFieldName().equals("pdiStatusList")) {
                        billMainListReq.setPdiStatusList(baseRespons);
                    } else if (filterModel.getFieldName().equals("isHandUpList")) {
                        billMainListReq.setIsHandUpList(baseRespons);
                    } else if (filterModel.getFieldName().equals("isBreakContactList")) {
                        billMainListReq.setIsBreakContactList(baseRespons);
                    } else if (filterModel.getFieldName().equals("breakContactDayList")) {
                        billMainListReq.setBreakContactDayList(baseRespons);
                    } else if (filterModel.getFieldName().equals("orderCustomerType")) {
                        if (!CheckUtils.isEmpty(baseRespons)) {
                            billMainListReq.setOrderCustomerType(baseRespons.get(0));
                        }
                    } else if (filterModel.getFieldName().equals("billRadarCode")) {
                        if (!CheckUtils.isEmpty(baseRespons))
                            billMainListReq.setBillRadarCode(baseRespons.get(0));
                    }
                }
            }
        }

        // The network call runs on the IO scheduler, and both callbacks arrive on the main thread,
        // where views are updated.
        DBDataManager.getSingleton().getAppApi().getBillMainList(billMainListReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<RecentViewedBillRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        // A non-zero code is handled as a failure even though the success callback
                        // fired.
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        // A page-1 response replaces the list and any other page is appended,
                        // whichever path sent the request.
                        refresh = pageNum == 1;
                        setDataList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        // Releases the pull-to-refresh block and ends the load-more spinner so the
                        // user can retry.
                        isRefresh = true;
                        mRefreshLayout.finishLoadMore();
                        EffectiveDeliveryFragment.this.hideLoading();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "没有搜索到结果" : response.getMsg());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Only the filter bar is wired to this listener in initView.
        if (view.getId() == R.id.ll_title_deploy) {
            // Nothing opens until getData has stored the filter options.
            if (CheckUtils.isEmpty(mDeliveryFilterRes)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Blocks pull-to-refresh while the filter screen is open.
            isRefresh = false;
            Intent intent = new Intent(getActivity(), DeliveryFilterConfigActivity.class);
            // The screen receives the filter options, the selection map and the sku code under
            // numbered keys, each passed as it currently stands.
            intent.putExtra("parameter1", mDeliveryFilterRes);
            intent.putExtra("parameter2", selected);
            intent.putExtra("parameter3", mSkuCode);
            startActivityForResult(intent, DELIVERY_CONFIG);
            // Records the filter click as a tracking event with an empty JSON payload.
            TrackerManger.getSingleton().toEventTracker("c_workbench_005Nl1giT4",
                    "{}");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without data only releases the pull-to-refresh block; the list and the filters
        // stay as they were.
        if (requestCode == DELIVERY_CONFIG && data == null) {
            isRefresh = true;
        }
        if (requestCode == DELIVERY_CONFIG && data != null) {
            // The returned list replaces the stored filters. The list then restarts from page 1
            // and the filter options are fetched again; isRefresh stays false until the page
            // result or a failure comes back.
            mFilterModel = (List<FilterModel>) data.getSerializableExtra("parameter1");

            refresh = true;
            currentPage = 1;
            getDataList(currentPage);
            getData();
        }
    }

}
