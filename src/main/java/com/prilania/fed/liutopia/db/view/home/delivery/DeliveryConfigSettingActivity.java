/*
 * Screen for choosing which delivery filters are shown. It receives a DeliveryFilterRes as the
 * "parameter1" extra and flattens its other fields plus the vehicle, bill-type and province-city
 * settings into one FilterModel list. DeliveryConfigAdapter lists these and reports each change
 * through deliveryConfigSelect, which replaces the held list and updates the save button's count.
 * Save returns the current list to the caller as RESULT_OK under the same extra key.
 */
package com.prilania.fed.liutopia.db.view.home.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.home.delivery.adapter.DeliveryConfigAdapter;
import com.prilania.fed.liutopia.db.view.widget.picker.bill.BillConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.license.LicenseConfigBean;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.List;

/**
 * The caller has to start this for a result and pass the filter response as "parameter1".
 */
@Route(path = "/db/delivery/config")
@NBSInstrumented
public class DeliveryConfigSettingActivity extends DbBaseActivity implements DeliveryConfigAdapter.OnDeliveryConfig {
    public NBSTraceUnit _nbs_trace;
    private RelativeLayout mRlSettingWarning;
    private RecyclerView mRvSettingConfig;
    private TextView mTvSettingSave;
    private DeliveryConfigAdapter mDeliveryConfigAdapter;
    /**
     * List returned on save. It starts as the response's otherFields with three entries appended,
     * then is replaced by whatever the adapter reports.
     */
    private List<FilterModel> filterModels;

    private DeliveryFilterRes mDeliveryFilterRes;

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_config_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        // Notice row that the close icon hides; no code here shows it again.
        mRlSettingWarning = findViewById(R.id.rl_setting_warning);
        mRvSettingConfig = findViewById(R.id.rv_setting_config);
        mTvSettingSave = findViewById(R.id.tv_setting_save);

        mTvSettingSave.setOnClickListener(this);
        findViewById(R.id.iv_setting_close).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.setting_filter_config);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);

        mDeliveryFilterRes = (DeliveryFilterRes) getIntent().getSerializableExtra("parameter1");
        // Without the extra the screen closes at once, before any list is built.
        if (CheckUtils.isEmpty(mDeliveryFilterRes)) {
            finish();
            return;
        }
        // Each grouped setting below becomes a FilterModel with the same label, id, shown flag,
        // field name and default value, so the adapter treats all filters alike.
        filterModels = mDeliveryFilterRes.getOtherFields();
        DeliveryFilterRes.VehicleModel vehicleModel =
                mDeliveryFilterRes.getVehicleConfig();
        // Appending fixes the order: other fields first, then vehicle, bill type and
        // province-city.
        filterModels.add(new FilterModel(vehicleModel.getFieldLabel(),
                vehicleModel.getId(),
                vehicleModel.getIsShow(),
                vehicleModel.getFieldName(),
                vehicleModel.getDefaultValue()));
        BillConfigBean billConfigBean = mDeliveryFilterRes.getBillType();
        filterModels.add(new FilterModel(billConfigBean.getFieldLabel(),
                billConfigBean.getId(),
                billConfigBean.getIsShow(),
                billConfigBean.getFieldName(),
                billConfigBean.getDefaultValue()));
        LicenseConfigBean licenseConfigBean = mDeliveryFilterRes.getProvinceCity();
        filterModels.add(new FilterModel(licenseConfigBean.getFieldLabel(),
                licenseConfigBean.getId(),
                licenseConfigBean.getIsShow(),
                licenseConfigBean.getFieldName(),
                licenseConfigBean.getDefaultValue()));
        mDeliveryConfigAdapter = new DeliveryConfigAdapter();
        mDeliveryConfigAdapter.clearData(filterModels);
        // Registering this activity as listener keeps filterModels and the button label current as
        // the user toggles entries.
        mDeliveryConfigAdapter.setOnDeliveryConfig(this);
        mRvSettingConfig.setLayoutManager(new LinearLayoutManager(this));
        mRvSettingConfig.setAdapter(mDeliveryConfigAdapter);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.iv_setting_close) {
            mRlSettingWarning.setVisibility(View.GONE);
        } else if (id == R.id.tv_setting_save) {
            Intent intent = new Intent();
            // The list is cast to Serializable for the extra, so the list object must implement it
            // at runtime or the cast throws.
            intent.putExtra("parameter1", (Serializable) filterModels);
            // RESULT_OK carrying the list is the only result this screen sets.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void deliveryConfigSelect(List<FilterModel> filterModels, int num) {
        // The adapter's list becomes the result, so a save after any change returns that list
        // rather than the one built in initData.
        this.filterModels = filterModels;
        // num sits inside the fixed label; for example, num 3 makes the button confirm three
        // selected filters.
        mTvSettingSave.setText("确定(已选" + num + "个筛选项)");
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter; all data arrives through the intent.
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing wraps super.onCreate so the inherited setup falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
