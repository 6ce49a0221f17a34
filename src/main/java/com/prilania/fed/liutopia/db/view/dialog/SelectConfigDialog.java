/*
 * Runs a bottom-sheet filter dialog for delivery data. It builds checkbox and time-select lists
 * from a DeliveryFilterRes passed in as an argument, and opens three pickers: vehicle, bill type
 * and plate city. Each picker step fetches the next level from the app API on the io scheduler and
 * returns the result on the main thread. The vehicle picker walks series, model, SPU and SKU. When
 * it finishes, callback reports the SKU string and the checkbox selections to the registered
 * OnSelectConfig. Pending requests are held in subscription fields and cancelled in onDestroyView.
 */
package com.prilania.fed.liutopia.db.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.widget.adapter.FilterAutoMoreTitleAdapter;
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
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectConfigDialog extends BaseDialogFragment implements
    FilterAutoMoreTitleAdapter.OnMoreFilterItemClick,
    OnSelectVehicleListener,
    VehiclePickerView.VehiclePickerViewCallback,
    BillPickerView.BillPickerViewCallback,
    OnSelectBillListener,
    LicensePickerView.LicensePickerViewCallback,
    OnSelectLicenseListener {

    private RecyclerView mRvActivity;
    private TextView mTvCancel;
    private TextView mTvCommit;
    private TextView mTvVehicleConfig;
    private RecyclerView mRvFilterSelect;
    private FilterAutoMoreTitleAdapter mFilterAutoMoreTitleAdapter;
    private FilterTimeSelectAdapter mFilterTimeSelectAdapter;
    private VehiclePickerView mVehiclePickerView;
    private BillPickerView mBillPickerView;
    private LicensePickerView mLicensePickerView;
    private DeliveryFilterRes mDeliveryFilterRes;
    private String mSkuStr;
    private String mSkuName;
    /**
     * Selection map handed in by setSelectedData and replaced by onFilterClick; onViewCreated
     * reads it to seed the checkbox adapter.
     */
    private Map<String, List<String>> mSelectedMap;

    /**
     * SKU code array from the vehicle picker's last callback.
     */
    private int[] mVehicleConfig;

    /**
     * Listener notified from callback; it must be set before the vehicle picker reports a result,
     * or that call throws NullPointerException.
     */
    private OnSelectConfig mOnSelectConfig;

    /**
     * One field per request kind; a newer request of the same kind overwrites the field, so only
     * the latest one of each is held for cancelling in onDestroyView.
     */
    private Subscription mModelSubscription;
    private Subscription mSpuSubscription;
    private Subscription mSkuSubscription;
    private Subscription mCitySubscription;
    private Subscription mBillSubscription;

    /**
     * Stores the filter response under the key "parameter1". onViewCreated reads it back with that
     * same key, so the two must stay in step.
     */
    public static SelectConfigDialog newInstance(DeliveryFilterRes res) {
        SelectConfigDialog selectConfigDialog = new SelectConfigDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("parameter1", res);
        selectConfigDialog.setArguments(bundle);
        return selectConfigDialog;
    }

    public void setOnSelectConfig(OnSelectConfig onSelectConfig) {
        mOnSelectConfig = onSelectConfig;
    }

    /**
     * Must be called before the view is created, because onViewCreated passes mSelectedMap to the
     * adapter only once.
     */
    public void setSelectedData(String skuStr, Map<String, List<String>> selectedMap) {
        mSelectedMap = selectedMap;
        mSkuStr = skuStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the BottomDialog style fully controls
        // the look.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_config;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRvActivity = view.findViewById(R.id.rv_filter_config);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCommit = view.findViewById(R.id.tv_commit);
        mTvVehicleConfig = view.findViewById(R.id.tv_vehicle_config);
        mRvFilterSelect = view.findViewById(R.id.rv_filter_select);
        mFilterAutoMoreTitleAdapter = new FilterAutoMoreTitleAdapter();
        mFilterAutoMoreTitleAdapter.setOnMoreFilterItemClick(this);
        mFilterTimeSelectAdapter = new FilterTimeSelectAdapter(getActivity());
        // Throws if the dialog was built without newInstance, because getArguments() would then be
        // null.
        mDeliveryFilterRes = (DeliveryFilterRes) getArguments().getSerializable("parameter1");

        // Cancel resets the vehicle picker, empties the label and clears the adapter's selections.
        // It does not change mSkuStr or notify mOnSelectConfig.
        mTvCancel.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (mFilterAutoMoreTitleAdapter != null && mVehiclePickerView != null) {
                mVehiclePickerView.reset();
                mTvVehicleConfig.setText("");
                mFilterAutoMoreTitleAdapter.clearMap();
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Both objects are assigned in onViewCreated: the adapter directly and the picker
                // through setAdapterData, so this guard only returns if that setup has not run.
                if (mFilterAutoMoreTitleAdapter == null || mVehiclePickerView == null) {
                    return;
                }
                mVehiclePickerView.getSkuCode();
                dismiss();
            }
        });

        view.findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Opens the delivery config route and forwards the same filter response, under the
                // same key that newInstance uses.
                ARouter.getInstance().build("/db/delivery/config").withSerializable("parameter1", mDeliveryFilterRes).navigation();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
            }
        });

        view.findViewById(R.id.rl_delivery_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The picker rows share one pattern: skip if the picker is missing, call
                // setSelect(null), then show the picker dialog.
                if (CheckUtils.isEmpty(mVehiclePickerView)) {
                    return;
                }
                mVehiclePickerView.setSelect(null);
                mVehiclePickerView.show();
            }
        });

        view.findViewById(R.id.rl_delivery_order_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (CheckUtils.isEmpty(mBillPickerView)) {
                    return;
                }
                mBillPickerView.setSelect(null);
                mBillPickerView.show();
            }
        });

        view.findViewById(R.id.rl_delivery_plate_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (CheckUtils.isEmpty(mLicensePickerView)) {
                    return;
                }
                mLicensePickerView.setSelect(null);
                mLicensePickerView.show();
            }
        });

        // mSkuName is assigned only in callback and setName, so on a fresh instance it is null
        // here and the label starts empty.
        mTvVehicleConfig.setText(mSkuName);

        // Hands the map from setSelectedData to the checkbox adapter, so earlier choices show
        // again when the dialog reopens.
        mFilterAutoMoreTitleAdapter.addMap(mSelectedMap);

        // Runs after the click listeners are set; this is where the pickers that those listeners
        // guard against get created.
        setAdapterData();
    }

    /**
     * Sorts getOtherFields by field type. Fields of type "checkbox" go to the title adapter,
     * "text" fields are left out, and every other type, including null, goes to the time-select
     * list. For example, types [checkbox, text, date] give one checkbox model and one time model.
     * It also builds the three pickers from the response's option lists, so getVehicleConfig,
     * getBillType and getProvinceCity must not return null.
     */
    private void setAdapterData() {
        List<FilterModel> checkboxModels = new ArrayList<>();
        List<FilterModel> timeSelectModels = new ArrayList<>();
        for (FilterModel filterModel : mDeliveryFilterRes.getOtherFields()) {
            if ("checkbox".equals(filterModel.getFieldType())) {
                checkboxModels.add(filterModel);
            } else if ("text".equals(filterModel.getFieldType())) {
            } else {
                timeSelectModels.add(filterModel);
            }
        }
        // clearData on each adapter swaps in the new list. Nested scrolling is turned off below,
        // presumably so the two lists scroll with their enclosing container rather than on their
        // own.
        mFilterAutoMoreTitleAdapter.clearData(checkboxModels);
        mRvActivity.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvActivity.setAdapter(mFilterAutoMoreTitleAdapter);
        mRvActivity.setNestedScrollingEnabled(false);

        mFilterTimeSelectAdapter.clearData(timeSelectModels);
        mRvFilterSelect.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFilterSelect.setAdapter(mFilterTimeSelectAdapter);
        mRvFilterSelect.setNestedScrollingEnabled(false);

        // The vehicle picker is registered both as a level-select listener and as a final-result
        // callback. The bill and license pickers only get select listeners here.
        mVehiclePickerView = new VehiclePickerView(getContext(), R.style.Dialog, mDeliveryFilterRes.getVehicleConfig().getOptions());
        mVehiclePickerView.setOnSelectVehicleListener(this);
        mVehiclePickerView.setAreaPickerViewCallback(this);
        mBillPickerView = new BillPickerView(getContext(), R.style.Dialog, mDeliveryFilterRes.getBillType().getOptions());
        mBillPickerView.setOnSelectBillListener(this);
        mLicensePickerView = new LicensePickerView(getContext(), R.style.Dialog, mDeliveryFilterRes.getProvinceCity().getOptions());
        mLicensePickerView.setOnSelectLicenseListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unsubscribes any pending requests before the view goes away, so their callbacks do not later
     * touch pickers or resources. Loading is hidden before super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        if (mModelSubscription != null) {
            mModelSubscription.unsubscribe();
        }
        if (mSpuSubscription != null) {
            mSpuSubscription.unsubscribe();
        }
        if (mSkuSubscription != null) {
            mSkuSubscription.unsubscribe();
        }
        if (mCitySubscription != null) {
            mCitySubscription.unsubscribe();
        }
        if (mBillSubscription != null) {
            mBillSubscription.unsubscribe();
        }
        hideLoading();
        super.onDestroyView();
    }

    /**
     * First lookup level: a chosen series ID loads its models into the vehicle picker's second
     * column.
     */
    @Override
    public void onSelectModel(String seriesId) {
        showLoading();
        mModelSubscription = DBDataManager.getSingleton().getAppApi().findModelBySeriesId(seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<VehicleConfigBean.ModelBean>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<VehicleConfigBean.ModelBean>> response) {
                        // Only code 0 counts as success. Any other code goes to onAmFailed, so one
                        // handler deals with both server errors and transport failures.
                        if (response.getCode() == 0) {
                            hideLoading();
                            mVehiclePickerView.setSecondList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<VehicleConfigBean.ModelBean>> response) {
                        hideLoading();
                        // Passing null clears the column, so stale entries from an earlier choice
                        // are not shown. The toast falls back to the no_result string when the
                        // server message is empty.
                        mVehiclePickerView.setSecondList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * Last level: a chosen SPU ID loads SKUs into the fourth column. It is called after
     * onSelectSPU, even though it appears earlier in the file.
     */
    @Override
    public void onSelectSKU(String spuId) {
        showLoading();
        mSkuSubscription = DBDataManager.getSingleton().getAppApi().findSkuList(spuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<VehicleConfigBean.ModelBean.SPUBean.SKUBean>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean.SKUBean>> response) {
                        if (response.getCode() == 0) {
                            hideLoading();
                            mVehiclePickerView.setFourList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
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
     * Third level: a chosen model ID loads its SPUs into the third column, using the same success
     * and failure handling as onSelectModel.
     */
    @Override
    public void onSelectSPU(String modelId) {
        showLoading();
        mSpuSubscription = DBDataManager.getSingleton().getAppApi().findSpuByModelId(modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<VehicleConfigBean.ModelBean.SPUBean>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean>> response) {
                        if (response.getCode() == 0) {
                            hideLoading();
                            mVehiclePickerView.setThirdList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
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
     * Final vehicle result. It stores the code, name and string, updates the label, then reports
     * mSkuStr together with the adapter's current selections, not mSelectedMap.
     */
    @Override
    public void callback(int[] skuCode, String skuStr, String skuName) {
        mVehicleConfig = skuCode;
        mSkuName = skuName;
        mTvVehicleConfig.setText(mSkuName);
        mSkuStr = skuStr;
        mOnSelectConfig.onSelected(mSkuStr, mFilterAutoMoreTitleAdapter.getSelectedMap());
    }

    /**
     * Changes only the label and mSkuName. mSkuStr keeps its value until callback runs.
     */
    @Override
    public void setName(String name) {
        mSkuName = name;
        mTvVehicleConfig.setText(mSkuName);
    }

    /**
     * Keeps the latest checkbox selections, so a recreated view can seed the adapter with them.
     */
    @Override
    public void onFilterClick(Map<String, List<String>> map) {
        mSelectedMap = map;
    }

    /**
     * Plate-city picker level two: a chosen province ID loads its cities into the license picker's
     * second column. A failure clears that column, as the vehicle lookups do.
     */
    @Override
    public void onSelectProvince(String provinceId) {
        showLoading();
        mCitySubscription = DBDataManager.getSingleton().getAppApi().findCityByProvince(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<LicenseConfigBean.CityModel>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<LicenseConfigBean.CityModel>> response) {
                        if (response.getCode() == 0) {
                            hideLoading();
                            mLicensePickerView.setSecondList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<LicenseConfigBean.CityModel>> response) {
                        hideLoading();
                        mLicensePickerView.setSecondList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    @Override
    public void billCallback(int[] skuCode, String skuStr, String skuName) {

    }

    @Override
    public void setBillName(String name) {

    }

    /**
     * Bill picker level two: a chosen first-level bill type ID loads its child types into the
     * second column, with the same code-0 check and null-on-failure clearing.
     */
    @Override
    public void onSelectBill(String firstId) {
        showLoading();
        mBillSubscription = DBDataManager.getSingleton().getAppApi().findTwoBillType(firstId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<BillConfigBean.BillChildren>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<BillConfigBean.BillChildren>> response) {
                        if (response.getCode() == 0) {
                            hideLoading();
                            mBillPickerView.setSecondList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<BillConfigBean.BillChildren>> response) {
                        hideLoading();
                        mBillPickerView.setSecondList(null);
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    @Override
    public void licenseCallback(int[] skuCode, String skuStr, String skuName) {

    }

    @Override
    public void setLicenseName(String name) {

    }

    /**
     * ids is the SKU string from the vehicle picker; map is the checkbox adapter's selections at
     * the moment callback runs.
     */
    public interface OnSelectConfig {
        /**
         * 选择结果回调
         */
        void onSelected(String ids, Map<String, List<String>> map);
    }
}
