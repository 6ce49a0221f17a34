/*
 * Edits a delivery-list filter. It reads a DeliveryFilterRes and earlier checkbox selections from
 * the launching intent, sorts the visible fields by type into three RecyclerView adapters, and
 * runs three cascading pickers for vehicle configuration, bill type and plate city, whose lower
 * levels are fetched from the API on demand. The adapters report changes through click callbacks
 * that replace the activity's maps, while the presenter builds the default maps. Saving is a
 * chain: the commit click asks the vehicle picker for its code, callback asks the bill picker,
 * billCallback asks the license picker, and licenseCallback hands everything to the presenter's
 * saveFilter. A settings screen can change which fields are shown, after which setAdapterData
 * rebuilds the whole form.
 */
package com.prilania.fed.liutopia.db.view.home.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.home.contract.DeliveryFilterConfigContract;
import com.prilania.fed.liutopia.db.view.home.presenter.DeliveryFilterConfigPresenter;
import com.prilania.fed.liutopia.db.view.widget.adapter.FilterAutoMoreTitleAdapter;
import com.prilania.fed.liutopia.db.view.widget.adapter.FilterSelectAdapter;
import com.prilania.fed.liutopia.db.view.widget.adapter.FilterTimeSelectAdapter;
import com.prilania.fed.liutopia.db.view.widget.picker.OnSelectVehicleListener;
import com.prilania.fed.liutopia.db.view.widget.picker.VehicleConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.VehiclePickerView;
import com.prilania.fed.liutopia.db.view.widget.picker.bill.BillConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.bill.BillPickerView;
import com.prilania.fed.liutopia.db.view.widget.picker.bill.OnSelectBillListener;
import com.prilania.fed.liutopia.db.view.widget.picker.license.LicenseConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.license.LicensePickerView;
import com.prilania.fed.liutopia.db.view.widget.picker.license.OnSelectLicenseListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered with ARouter under this path, so other screens open it by route. The class is the
 * contract's view and the listener for all three adapters and all three pickers.
 */
@Route(path = "/db/delivery/filter")
@NBSInstrumented
public class DeliveryFilterConfigActivity extends DbBaseActivity<DeliveryFilterConfigPresenter> implements DeliveryFilterConfigContract.View, FilterAutoMoreTitleAdapter.OnMoreFilterItemClick, FilterSelectAdapter.OnSelectItemClick, FilterTimeSelectAdapter.OnSelectFilterItemClick, OnSelectVehicleListener, VehiclePickerView.VehiclePickerViewCallback , BillPickerView.BillPickerViewCallback, OnSelectBillListener, LicensePickerView.LicensePickerViewCallback, OnSelectLicenseListener{

    /**
     * Trace unit used by the NBS instrumentation that wraps the lifecycle methods at the end of
     * the class.
     */
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvActivity;
    private TextView mTvCancel, mTvCommit;
    private TextView mTvVehicleConfig;
    private FilterAutoMoreTitleAdapter mFilterAutoMoreTitleAdapter;
    private RecyclerView mRvFilterSelect;
    private RecyclerView mRvFilterSelectCurrent;

    private VehiclePickerView mVehiclePickerView;
    private BillPickerView mBillPickerView;
    private LicensePickerView mLicensePickerView;

    /**
     * Checkbox-field selections keyed by field name. They are first taken from the intent, then
     * replaced by the presenter's map in setAdapterData and by onFilterClick whenever the adapter
     * reports a change.
     */
    private Map<String, List<String>> mSelectedMap;
    private FilterTimeSelectAdapter mFilterTimeSelectAdapter;
    /**
     * Values of date, dateTime and month fields keyed by field name; replaced by
     * onSelectFilterClick.
     */
    private Map<String, List<String>> mTimeMap;
    private FilterSelectAdapter mFilterSelectAdapter;
    /**
     * Values of fields of any other type (not checkbox, time or text); replaced by onSelectClick.
     */
    private Map<String, List<String>> mCurrentMap;
    /**
     * Filter definition from intent extra parameter1. Its otherFields, vehicleConfig, billType and
     * provinceCity drive every list and picker here, and setAdapterData writes isShow values into
     * it in place.
     */
    private DeliveryFilterRes mDeliveryFilterRes;

    /**
     * Index array last reported by the vehicle picker in callback.
     */
    private int mVehicleConfig[];
    private RelativeLayout mRlDeliveryInfo;
    private RelativeLayout mRLDeliveryPlateCity;
    private RelativeLayout mRlDeliveryOrderStatus;
    private LinearLayout mLlBreachDay;
    /**
     * Visibility list returned by the settings screen in onActivityResult. It is null until then
     * and emptied by resetData, so setAdapterData merges it only after a settings round trip.
     */
    private List<FilterModel> mFilterModel;
    /**
     * isShow value that marks a field as visible; fields with any other value are left out of the
     * form.
     */
    private static final String VIEW_IS_SHOW = "1";
    /**
     * Request code for the settings screen, matched in onActivityResult.
     */
    private static final int SELECT_DELIVERY_FILTER_CONFIG = 110;
    /**
     * mSkuList, mBillList and mLicenseList hold two-element [id, name] lists. They are filled
     * either from the JSON defaults in getFilterText or from the picker callbacks, and all three
     * are passed to saveFilter.
     */
    private List<String> mSkuList;
    private List<String> mBillList;
    /**
     * Start and end overdue-day values; built in licenseCallback only when both boxes hold text.
     */
    private List<String> mBreachDayList;
    private String mBillStr;
    private String mSkuStr;
    private String mLicenseStr;
    private String mSkuName;
    private String mBillName;
    private String mLicenseName;
    private List<String> mLicenseList;
    private TextView mTvPlateCity;
    private TextView mTvDeliveryOrderStatus;
    private AutoCompleteTextView mBreachDayTopEdit;
    private AutoCompleteTextView mBreachDayEndEdit;

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_filter_config;
    }

    @Override
    protected DeliveryFilterConfigPresenter createPresenter() {
        return new DeliveryFilterConfigPresenter();
    }

    /**
     * Finds every view and routes the buttons and the three picker rows to onClick. initData and
     * setAdapterData write to these views, so the lookups have to be done first.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mRvActivity = findViewById(R.id.rv_filter_config);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvVehicleConfig = findViewById(R.id.tv_vehicle_config);
        mRvFilterSelect = findViewById(R.id.rv_filter_select);
        mRvFilterSelectCurrent = findViewById(R.id.rv_filter_select_current);
        mRlDeliveryInfo = findViewById(R.id.rl_delivery_info);
        mRLDeliveryPlateCity = findViewById(R.id.rl_delivery_plate_city);
        mRlDeliveryOrderStatus = findViewById(R.id.rl_delivery_order_status);
        mTvPlateCity = findViewById(R.id.tv_plate_city);
        mTvDeliveryOrderStatus = findViewById(R.id.tv_delivery_order_status);
        mLlBreachDay = findViewById(R.id.ll_breach_day);
        mBreachDayTopEdit = findViewById(R.id.breach_day_top_edit);
        mBreachDayEndEdit = findViewById(R.id.breach_day_end_edit);
        mTvCancel.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        mRlDeliveryInfo.setOnClickListener(this);
        mRlDeliveryOrderStatus.setOnClickListener(this);
        mRLDeliveryPlateCity.setOnClickListener(this);
    }

    /**
     * Builds the three adapters and reads three intent extras: the filter definition (parameter1),
     * the earlier checkbox selections (parameter2) and the SKU code (parameter3). It then lays out
     * the form through setAdapterData. The cast of parameter2 is unchecked.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mFilterAutoMoreTitleAdapter = new FilterAutoMoreTitleAdapter();
        mFilterAutoMoreTitleAdapter.setOnMoreFilterItemClick(this);
        mFilterTimeSelectAdapter = new FilterTimeSelectAdapter(this);
        mFilterTimeSelectAdapter.setOnSelectFilterItemClick(this);
        mFilterSelectAdapter = new FilterSelectAdapter(this,getSupportFragmentManager());
        mFilterSelectAdapter.setOnSelectItemClick(this);
        mDeliveryFilterRes= (DeliveryFilterRes) getIntent().getSerializableExtra("parameter1");
        mSelectedMap = (Map<String, List<String>>) getIntent().getSerializableExtra("parameter2");
        mSkuStr = getIntent().getStringExtra("parameter3");
        // mSkuName is still null at this point. setAdapterData replaces the label with the
        // vehicle-config default when that field is visible.
        mTvVehicleConfig.setText(mSkuName);
        mFilterAutoMoreTitleAdapter.addMap(mSelectedMap);
        setAdapterData();
    }

    /**
     * Rebuilds the whole form from mDeliveryFilterRes. It merges visibility from mFilterModel,
     * rebuilds the presenter's three maps from the defaults of visible fields, rebinds the
     * adapters, creates new pickers and fills the overdue-day boxes. Called from initData and
     * again after the settings screen returns.
     */
    private void setAdapterData() {
        // Copies isShow from the settings list by field label, and the first otherField with the
        // same label wins. Otherwise, at the first non-matching otherField, the bill-type,
        // vehicle-config and plate-city labels are sent to their own models. These three branches
        // sit inside the inner loop, so they apply only when otherFields is not empty.
        if (!CheckUtils.isEmpty(mFilterModel)) {
            for (FilterModel filterModel : mFilterModel) {
                for (FilterModel otherField : mDeliveryFilterRes.getOtherFields()) {
                    if (otherField.getFieldLabel().equals(filterModel.getFieldLabel())) {
                        otherField.setIsShow(filterModel.getIsShow());
                        break;
                    }else if ("交付单类型".equals(filterModel.getFieldLabel())) {
                        mDeliveryFilterRes.getBillType().setIsShow(filterModel.getIsShow());
                        break;
                    }else if ("整车配置".equals(filterModel.getFieldLabel())) {
                        mDeliveryFilterRes.getVehicleConfig().setIsShow(filterModel.getIsShow());
                        break;
                    }else if ("上牌城市".equals(filterModel.getFieldLabel())) {
                        mDeliveryFilterRes.getProvinceCity().setIsShow(filterModel.getIsShow());
                        break;
                    }
                }
            }
        }
        List<FilterModel> multilList = new ArrayList<>();
        List<FilterModel> timeList = new ArrayList<>();
        List<FilterModel> currentList = new ArrayList<>();
        FilterModel breachDayModel = null;
        // The presenter's maps are cleared first, so fields hidden since the last build do not
        // keep their old defaults.
        mPresenter.clearSelectMap();
        mPresenter.clearTimeMap();
        mPresenter.clearCurrentMap();
        for (FilterModel filterModel : mDeliveryFilterRes.getOtherFields()) {
            // Only visible fields are sorted. A visible "month" field goes to timeList and its
            // default goes into the time map; a field whose type is not listed goes to currentList
            // and the current map.
            if (VIEW_IS_SHOW.equals(filterModel.getIsShow())) {
                if ("checkbox".equals(filterModel.getFieldType())) {
                    multilList.add(filterModel);
                    mPresenter.setSelectMap(filterModel.getFieldName(), filterModel.getDefaultValue());
                } else if ("dateTime".equals(filterModel.getFieldType()) ||
                        "date".equals(filterModel.getFieldType()) || "month".equals(filterModel.getFieldType())){
                    timeList.add(filterModel);
                    mPresenter.setTimeMap(filterModel.getFieldName(), filterModel.getDefaultValue());
                } else if ("text".equals(filterModel.getFieldType())) {
                    if ("text".equals(filterModel.getFieldType())) {
                        // A text field becomes the overdue-day range. If several visible text
                        // fields exist, the last one wins.
                        breachDayModel = filterModel;
                    }
                } else {
                    currentList.add(filterModel);
                    mPresenter.setCurrentMap(filterModel.getFieldName(), filterModel.getDefaultValue());
                }
            }
        }
        // Each adapter gets its field list, then the map the presenter just built. The activity
        // keeps the map returned by the presenter, so later callbacks and resetData work on it.
        mFilterAutoMoreTitleAdapter.clearData(multilList);
        mSelectedMap = mPresenter.getSelectMap();
        mFilterAutoMoreTitleAdapter.addMap(mSelectedMap);
        mRvActivity.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRvActivity.setAdapter(mFilterAutoMoreTitleAdapter);
        mRvActivity.setNestedScrollingEnabled(false);
        mFilterTimeSelectAdapter.clearData(timeList);
        mTimeMap = mPresenter.getTimeMap();
        mFilterTimeSelectAdapter.addMap(mTimeMap);
        mRvFilterSelect.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRvFilterSelect.setAdapter(mFilterTimeSelectAdapter);
        mRvFilterSelect.setNestedScrollingEnabled(false);
        mFilterSelectAdapter.clearData(currentList);
        mCurrentMap= mPresenter.getCurrentMap();
        mFilterSelectAdapter.addMap(mCurrentMap);
        mRvFilterSelectCurrent.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRvFilterSelectCurrent.setAdapter(mFilterSelectAdapter);
        mRvFilterSelectCurrent.setNestedScrollingEnabled(false);

        // A new picker is built on each call from the current options. Its row is shown only when
        // vehicleConfig is visible, and its label starts from the JSON default. Type 0 makes
        // getFilterText store the parsed list in mSkuList.
        mVehiclePickerView = new VehiclePickerView(this, R.style.Dialog, mDeliveryFilterRes.getVehicleConfig().getOptions());
        mVehiclePickerView.setOnSelectVehicleListener(this);
        mVehiclePickerView.setAreaPickerViewCallback(this);
        mRlDeliveryInfo.setVisibility(VIEW_IS_SHOW.equals(mDeliveryFilterRes.getVehicleConfig().getIsShow()) ? View.VISIBLE : View.GONE);
        if (VIEW_IS_SHOW.equals(mDeliveryFilterRes.getVehicleConfig().getIsShow())) {
            mTvVehicleConfig.setText(getFilterText(mDeliveryFilterRes.getVehicleConfig().getDefaultValue(), 0));
        }

        // Same pattern for bill type; type 2 makes getFilterText fill mBillList.
        mBillPickerView = new BillPickerView(this, R.style.Dialog, mDeliveryFilterRes.getBillType().getOptions());
        mBillPickerView.setOnSelectBillListener(this);
        mBillPickerView.setLicensePickerViewCallback(this);
        mRlDeliveryOrderStatus.setVisibility(VIEW_IS_SHOW.equals(mDeliveryFilterRes.getBillType().getIsShow()) ? View.VISIBLE : View.GONE);
        if (VIEW_IS_SHOW.equals(mDeliveryFilterRes.getBillType().getIsShow())) {
            mTvDeliveryOrderStatus.setText(getFilterText(mDeliveryFilterRes.getBillType().getDefaultValue(), 2));
        }

        // Same pattern for plate city; type 1 makes getFilterText fill mLicenseList.
        mLicensePickerView = new LicensePickerView(this, R.style.Dialog, mDeliveryFilterRes.getProvinceCity().getOptions());
        mLicensePickerView.setOnSelectLicenseListener(this);
        mLicensePickerView.setLicensePickerViewCallback(this);
        mRLDeliveryPlateCity.setVisibility(VIEW_IS_SHOW.equals(mDeliveryFilterRes.getProvinceCity().getIsShow()) ? View.VISIBLE : View.GONE);
        if (VIEW_IS_SHOW.equals(mDeliveryFilterRes.getProvinceCity().getIsShow())) {
            mTvPlateCity.setText(getFilterText(mDeliveryFilterRes.getProvinceCity().getDefaultValue(), 1));
        }

        // Overdue days range: start value and optional end value
        if (breachDayModel == null || "0".equals(breachDayModel.getIsShow())) {
            // The range block is hidden when no visible text field exists.
            mLlBreachDay.setVisibility(View.GONE);
            return;
        } else {
            mLlBreachDay.setVisibility(View.VISIBLE);
            // getListString splits the default into parts; an empty result leaves both boxes
            // untouched. A two-part default fills the start box and then the end box, and a
            // one-part default fills only the start box.
            List<String> breachDayList = mPresenter.getListString(breachDayModel.getDefaultValue());
            if (CheckUtils.isEmpty(breachDayList)) {
                return;
            } else {
                mBreachDayTopEdit.setText(breachDayList.get(0));
                if (breachDayList.size()> 1) {
                    mBreachDayEndEdit.setText(breachDayList.get(1));
                }
            }
        }
    }

    /**
     * Clears every selection: picker state, the three labels, the adapter maps, both range boxes,
     * and every collected map and list. mFilterModel is emptied too, but the isShow values already
     * copied into mDeliveryFilterRes stay, so visible fields remain visible.
     */
    private void resetData() {
        mVehiclePickerView.reset();
        mBillPickerView.reset();
        mLicensePickerView.reset();
        mTvVehicleConfig.setText("");
        mTvPlateCity.setText("");
        mTvDeliveryOrderStatus.setText("");
        mFilterAutoMoreTitleAdapter.clearMap();
        mFilterTimeSelectAdapter.clearMap();
        mFilterSelectAdapter.clearMap();
        mBreachDayTopEdit.setText("");
        mBreachDayEndEdit.setText("");
        if (!CheckUtils.isEmpty(mSelectedMap)) {
            mSelectedMap.clear();
        }
        if (!CheckUtils.isEmpty(mTimeMap)) {
            mTimeMap.clear();
        }
        if (!CheckUtils.isEmpty(mCurrentMap)) {
            mCurrentMap.clear();
        }
        if (!CheckUtils.isEmpty(mFilterModel)) {
            mFilterModel.clear();
        }
        if (!CheckUtils.isEmpty(mBillList)) {
            mBillList.clear();
        }
        if (!CheckUtils.isEmpty(mSkuList)) {
            mSkuList.clear();
        }
        if (!CheckUtils.isEmpty(mLicenseList)) {
            mLicenseList.clear();
        }
        if (!CheckUtils.isEmpty(mBreachDayList)) {
            mBreachDayList.clear();
        }
    }

    /**
     * Parses a JSON string-array default and returns its second element as the display label. The
     * whole list is stored in the SKU (type 0), license (type 1) or bill (type 2) field. The lists
     * use the same [id, name] order the picker callbacks build: a default of ["A","B"] stores both
     * and shows B.
     */
    private String getFilterText(String defaultValue, int type) {
        try{
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>(){}.getType();
            List<String> list = (List<String>) NBSGsonInstrumentation.fromJson(gson, defaultValue, listType);
            if (type == 0) {
                mSkuList = list;
            } else if (type == 1) {
                mLicenseList = list;
            } else if (type == 2) {
                mBillList = list;
            }
            // If parsing fails, the JSON is null, or the list has fewer than two items, an empty
            // label is returned. The field is assigned before get(1), so a one-item list is still
            // stored.
            return list.get(1);
        }catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {

        // Every way out calls onClickEventExit to pair with this enter call, including each early
        // return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_cancel) {
            // Reset is skipped when the adapter or vehicle picker has not been built yet by
            // setAdapterData.
            if (mFilterAutoMoreTitleAdapter == null || mVehiclePickerView == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            resetData();
        } else if (v.getId() == R.id.tv_commit || v.getId() == R.id.tv_save) {
            if (mFilterAutoMoreTitleAdapter == null || mVehiclePickerView == null || mBillPickerView == null || mLicensePickerView == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Starts the save chain that callback continues. The loading indicator is hidden by
            // showError, showSuccess or showSettingSuccess once the presenter answers, or by a
            // picker request's own handler.
            showLoading();
            mVehiclePickerView.getSkuCode();
        } else if (v.getId() == R.id.tv_setting) {
            // Opens the settings screen with the current definition. Its field list comes back in
            // onActivityResult under request code 110.
            ARouter.getInstance().build("/db/delivery/config")
                    .withSerializable("parameter1", mDeliveryFilterRes)
                    .navigation(this, SELECT_DELIVERY_FILTER_CONFIG);
        } else if (v.getId() == R.id.iv_close) {
            finish();
        } else if (v.getId() == R.id.rl_delivery_info) {
            if (CheckUtils.isEmpty(mVehiclePickerView)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mVehiclePickerView.setSelect(null);
            mVehiclePickerView.show();
        } else if (v.getId() == R.id.rl_delivery_order_status) {
            if (CheckUtils.isEmpty(mBillPickerView)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mBillPickerView.setSelect(null);
            mBillPickerView.show();
        } else if (v.getId() == R.id.rl_delivery_plate_city) {
            if (CheckUtils.isEmpty(mLicensePickerView)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mLicensePickerView.setSelect(null);
            mLicensePickerView.show();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The checkbox adapter reports its whole selection map, which replaces mSelectedMap rather
     * than being merged into it.
     */
    @Override
    public void onFilterClick(Map<String, List<String>> selectMap) {
        mSelectedMap = selectMap;
    }

    /**
     * The vehicle picker asks for the models under the chosen first-level item, and the reply
     * fills its second level. A non-zero response code is sent to onAmFailed, which empties that
     * level and shows the server message or the no_result string.
     */
    @Override
    public void onSelectModel(String mParentId) {
        showLoading();
        DBDataManager.getSingleton().getAppApi().findModelBySeriesId(mParentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<VehicleConfigBean.ModelBean>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<List<VehicleConfigBean.ModelBean>> response) {
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        hideLoading();
                        mVehiclePickerView.setSecondList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<VehicleConfigBean.ModelBean>> response) {
                        hideLoading();
                        mVehiclePickerView.setSecondList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * Loads the fourth (SKU) level for the chosen SPU. Success and failure are handled as in
     * onSelectModel.
     */
    @Override
    public void onSelectSKU(String mParentId) {
        showLoading();
        DBDataManager.getSingleton().getAppApi().findSkuList(mParentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<VehicleConfigBean.ModelBean.SPUBean.SKUBean>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean.SKUBean>> response) {
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        hideLoading();
                        mVehiclePickerView.setFourList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean.SKUBean>> response) {
                        hideLoading();
                        mVehiclePickerView.setFourList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * Loads the third (SPU) level for the chosen model. Success and failure are handled as in
     * onSelectModel.
     */
    @Override
    public void onSelectSPU(String mParentId) {
        showLoading();
        DBDataManager.getSingleton().getAppApi().findSpuByModelId(mParentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<VehicleConfigBean.ModelBean.SPUBean>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean>> response) {
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        hideLoading();
                        mVehiclePickerView.setThirdList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean>> response) {
                        hideLoading();
                        mVehiclePickerView.setThirdList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * First link after the commit click. It stores the picker's indices, id and name, and builds
     * mSkuList as [id, name] only when both are non-empty; otherwise mSkuList keeps the JSON
     * default or an earlier choice. It then asks the bill picker for its code.
     */
    @Override
    public void callback(int[] config, String idStr, String nameStr) {
        mVehicleConfig = config;
        mSkuName = nameStr;
        mSkuStr = idStr;
        if (!CheckUtils.isEmpty(mSkuStr) && !CheckUtils.isEmpty(mSkuName)) {
            mSkuList = new ArrayList<>();
            mSkuList.add(mSkuStr);
            mSkuList.add(mSkuName);
        }
        mBillPickerView.getBillCode();

    }

    /**
     * The vehicle picker reports a display name, and the row label follows it.
     */
    @Override
    public void setName(String name) {
        mSkuName = name;
        mTvVehicleConfig.setText(mSkuName);
    }

    /**
     * Second link in the save chain. It builds mBillList as [id, name] when both are present, then
     * asks the license picker, whose answer arrives in licenseCallback.
     */
    @Override
    public void billCallback(int[] config, String idStr, String nameStr) {
        mBillStr = idStr;
        mBillName = idStr;
        if (!CheckUtils.isEmpty(mBillStr) && !CheckUtils.isEmpty(nameStr)) {
            mBillList = new ArrayList<>();
            mBillList.add(mBillStr);
            mBillList.add(nameStr);
        }
        mLicensePickerView.getLicenseCode();
    }

    /**
     * The bill picker reports the name to show on its row.
     */
    @Override
    public void setBillName(String name) {
        mTvDeliveryOrderStatus.setText(name);
    }

    /**
     * Loads the second bill-type level for the chosen first-level type. A failure empties that
     * level and shows a toast.
     */
    @Override
    public void onSelectBill(String mParentId) {
        showLoading();
        DBDataManager.getSingleton().getAppApi().findTwoBillType(mParentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<BillConfigBean.BillChildren>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<List<BillConfigBean.BillChildren>> response) {
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        hideLoading();
                        mBillPickerView.setSecondList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<BillConfigBean.BillChildren>> response) {
                        hideLoading();
                        mBillPickerView.setSecondList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * Last link in the save chain. It builds mLicenseList as the others are built, collects the
     * overdue-day range, and passes every map and list, mFilterModel and the definition to
     * saveFilter. The presenter answers through showError, showSuccess or showSettingSuccess.
     */
    @Override
    public void licenseCallback(int[] config, String idStr, String nameStr) {
        mLicenseStr = idStr;
        mLicenseName = nameStr;
        if (!CheckUtils.isEmpty(mLicenseStr) && !CheckUtils.isEmpty(mLicenseName)) {
            mLicenseList = new ArrayList<>();
            mLicenseList.add(mLicenseStr);
            mLicenseList.add(mLicenseName);
        }

        // The range is collected only when both boxes hold text. With only a start value,
        // mBreachDayList keeps its earlier contents, which are null unless a previous save filled
        // it.
        if (!CheckUtils.isEmpty(mBreachDayTopEdit.getText().toString()) && !CheckUtils.isEmpty(mBreachDayEndEdit.getText().toString())) {
            mBreachDayList = new ArrayList<>();
            mBreachDayList.add(mBreachDayTopEdit.getText().toString());
            mBreachDayList.add(mBreachDayEndEdit.getText().toString());
        }
        mPresenter.saveFilter(mSelectedMap,mTimeMap,mCurrentMap,
                mSkuList, mLicenseList, mBillList, mBreachDayList, mFilterModel, mDeliveryFilterRes);
    }

    /**
     * The license picker reports the plate-city name to show on its row.
     */
    @Override
    public void setLicenseName(String name) {
        mTvPlateCity.setText(name);
    }

    /**
     * Loads the cities of the chosen province into the plate-city picker's second level. A failure
     * empties that level and shows a toast.
     */
    @Override
    public void onSelectProvince(String mParentId) {
        showLoading();
        DBDataManager.getSingleton().getAppApi().findCityByProvince(mParentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<LicenseConfigBean.CityModel>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<List<LicenseConfigBean.CityModel>> response) {
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        hideLoading();
                        mLicensePickerView.setSecondList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<LicenseConfigBean.CityModel>> response) {
                        hideLoading();
                        mLicensePickerView.setSecondList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * The time adapter's whole map replaces mTimeMap.
     */
    @Override
    public void onSelectFilterClick(Map<String, List<String>> selectMap) {
        mTimeMap = selectMap;
    }

    /**
     * Only the settings screen's result is handled, and a null intent changes nothing. The
     * returned list sets field visibility. The form is then rebuilt, which also resets the
     * presenter's maps to the field defaults.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_DELIVERY_FILTER_CONFIG) {
            if (data == null) {
                return;
            }
            mFilterModel = (List<FilterModel>) data.getSerializableExtra("parameter1");
            setAdapterData();
        }
    }

    /**
     * The adapter for the remaining field types reports its whole map, which replaces mCurrentMap.
     */
    @Override
    public void onSelectClick(Map<String, List<String>> selectMap) {
        mCurrentMap = selectMap;
    }

    /**
     * Error answer from the presenter: stops the loading indicator and shows the message.
     */
    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtil.shortShow(message);
    }

    @Override
    public void showSuccess() {
        hideLoading();
    }

    /**
     * Final step of a successful save. It returns the presenter's field list as parameter1 with
     * RESULT_OK and closes, so the caller receives it in its own onActivityResult.
     */
    @Override
    public void showSettingSuccess(List<FilterModel> filterModel) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("parameter1", (Serializable) filterModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * This and the lifecycle overrides after it only wrap the superclass call with NBS begin and
     * end markers, placed before and after super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
