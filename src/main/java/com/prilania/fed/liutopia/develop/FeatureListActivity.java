/*
 * Builds a developer menu: a vertical RecyclerView where each row has a label and a click handler
 * that opens one screen, dialog or action elsewhere in the app. getFeatureListData assembles the
 * rows in display order, and initData hands them to the nested adapter. onBindViewHolder attaches
 * each row's stored listener to its row view. Handlers reach their targets in four ways: ARouter
 * route paths, ACTION_VIEW intents on custom-scheme URIs, explicit activity intents, or
 * DialogFragments shown on the support fragment manager. The QR scan row is the one flow that
 * reports back here, through onActivityResult matched on REQUEST_QR_CODE. The lifecycle overrides
 * and the enter and exit calls in every handler add NBS reporting around the normal behaviour.
 */
package com.prilania.fed.liutopia.develop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.db.view.customer.info.CustomerInformationActivity;
import com.prilania.fed.liutopia.imagepicker.preview.ImagePreview;
import com.prilania.fed.liutopia.model.LiUtopiaDataManager;
import com.prilania.fed.liutopia.model.SpCacheUtils;
import com.prilania.fed.liutopia.pdi.view.camera.TakePhotoActivity;
import com.prilania.fed.liutopia.permission.LiutopiaPermissionHelper;
import com.prilania.fed.liutopia.rb.model.entity.status.TaskOrderStatus;
import com.prilania.fed.liutopia.rb.view.customer.modify.CustomerModifyActivity;
import com.prilania.fed.liutopia.rb.view.dialog.AddCustomizeLabelsDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCityDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCompanyLabelsDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog;
import com.prilania.fed.liutopia.rb.view.search.SearchActivity;
import com.prilania.fed.liutopia.rb.view.search.SearchResultActivity;
import com.prilania.fed.liutopia.scan.ScanQrCodeHelper;
import com.prilania.fed.liutopia.view.vl.VLHomeActivity;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * This class overrides the BaseAppActivity hooks. setLayoutId names the layout, initView wires the
 * list, and initData fills it. Each lifecycle override at the bottom calls super and adds NBS
 * reporting around that call, without changing the platform result.
 */
@NBSInstrumented
public class FeatureListActivity extends BaseAppActivity {

    /**
     * Trace unit field declared public for the NBS instrumentation that annotates this class.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Set to the activity itself in initView. The search rows use it as the Context for their
     * explicit intents, so it must not be read before initView has run.
     */
    private Context mContext;

    /**
     * The list view found in the layout that setLayoutId names. It gets a LinearLayoutManager with
     * the default vertical orientation, so rows stack top to bottom in list order.
     */
    private RecyclerView mRVFeature;

    /**
     * Created in initView with no data and filled in initData. It is the only holder of the row
     * list once getFeatureListData returns.
     */
    private FeatureListAdapter mAdapter;

    /**
     * The request code passed to ScanQrCodeHelper.startQrScan and compared in onActivityResult.
     * Both places read this one field, so changing its value keeps them matched. It is the only
     * request code this activity checks.
     */
    private final int REQUEST_QR_CODE = 100;

    /**
     * Attaches a fresh, empty adapter. Until setData runs, getItemCount returns 0, so the list
     * draws no rows rather than reading a null list.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        mRVFeature = findViewById(R.id.rv_feature);
        mRVFeature.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeatureListAdapter();
        mRVFeature.setAdapter(mAdapter);
    }

    /**
     * Dereferences mAdapter, so it depends on initView having run first. setData only swaps the
     * list reference and sends no change event.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter.setData(getFeatureListData());
        // Without this call the RecyclerView keeps its previous item count of 0 and shows nothing,
        // because the adapter's setter never notifies observers itself.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list on every call, with rows in the order they are added here. That is also
     * their display order, because the adapter binds by position. Each block reuses the local
     * featureBean variable but first assigns it a fresh FeatureBean, so earlier rows are never
     * overwritten. Labels are not keys: the same label can appear twice, and each copy keeps its
     * own listener.
     */
    private List<FeatureBean> getFeatureListData() {
        List<FeatureBean> featureBeanList = new ArrayList<>();
        // Every row follows the same three steps: new bean, label and listener, then add. The list
        // stores the reference, so the fields only need to be set before the adapter binds the
        // row.
        FeatureBean featureBean = new FeatureBean();
        featureBean.setName("客户列表");
        // Each listener is an anonymous View.OnClickListener, so a bare this inside onClick is the
        // listener, not the activity. Activity members such as startActivity and
        // getSupportFragmentManager are still reached through the enclosing instance.
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler opens with onClickEventEnter and the auto-track call, and closes
                // with onClickEventExit. A new row should keep this enter, action, exit order so
                // the NBS events stay paired around its action.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Builds an ARouter postcard for the shared "/rn/common_react_activity" route. The
                // rows that reuse this route differ only in the extra_rn_component_name value and
                // the extras chained after it, and navigation() starts the routing.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "CustomerList")
                        .withString("id", "3033654715806191618")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Appended first, so it is bound at position 0 and appears at the top of the menu.
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("客户详情");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Routes to "/customer/detail" with the id under the key customer_id. The record
                // row below sends its id under customerId instead, so copy the exact key for each
                // route when adding rows.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 跳转客户详情页
                ARouter.getInstance().build("/customer/detail")
                        .withString("customer_id","3034370497203179522")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("登录");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The intent below carries ACTION_VIEW and a custom-scheme URI but no component.
                // The system therefore starts whichever activity declares a matching filter, and
                // the target reads the status and account values from the query string.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 模拟登录
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("lixiang://com.prilania.fed.liutopia/bootauth?status=1&account=demo_account"));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("用户协议");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the useragreement path of the same custom-scheme host, with no query
                // parameters.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 显示用户协议
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("lixiang://com.prilania.fed.liutopia/useragreement"));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("网络异常");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 模拟网络异常
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("lixiang://com.prilania.fed.liutopia/bootauth?status=4"));
                // Uses the same bootauth URI as the login row, but with a different status value
                // and no account parameter.
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("锁定设备");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 模拟设备锁定
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("lixiang://com.prilania.fed.liutopia/bootauth?status=0"));
                // A third bootauth variant. Only the status value differs from the network row
                // above.
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("用户记录");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Sends two string extras to "/customer/record": customerId and RECORD_TYPE, set
                // to FollowUp.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 跳转用户记录
                ARouter.getInstance().build("/customer/record")
                        .withString("customerId","3034370497203179522")
                        .withString("RECORD_TYPE", "FollowUp")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("我的");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The token is read from the data manager when the row is tapped, not when the
                // list is built. It therefore carries whatever header token is stored at tap time,
                // and it is passed on unchanged as the token extra.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 跳转我的页面
                String authToken = LiUtopiaDataManager.getSingleton().getImplApiGetWayPreferencesHelper().getHeadToken();
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name","MineHome")
                        .withString("token", authToken)
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("工作台");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Reuses the shared route with only the component name set and no further extras.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name","WorkPlace")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("选择城市弹窗");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Dialog rows create a new DialogFragment instance on each tap and show it on this
                // activity's support fragment manager, which owns the instance from then on.
                SelectCityDialog dialog = SelectCityDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("选择活动弹窗");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                SelectFailureReasonDialog dialog = SelectFailureReasonDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("选择企业标签");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Passes null as the only argument to newInstance.
                SelectCompanyLabelsDialog dialog = SelectCompanyLabelsDialog.newInstance(null);
                dialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("添加自定义标签");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                AddCustomizeLabelsDialog dialog = AddCustomizeLabelsDialog.newInstance("","");
                dialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 客户搜索
        featureBean = new FeatureBean();
        featureBean.setName("客户搜索");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Builds the explicit intent from mContext, which initView set to this activity.
                // The later rows that use FeatureListActivity.this pass the same object.
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 客户搜索结果
        featureBean = new FeatureBean();
        featureBean.setName("客户搜索结果");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 创建客户
        featureBean = new FeatureBean();
        featureBean.setName("创建客户");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // A bare route with no extras, so the target receives nothing from this row beyond
                // the navigation itself.
                ARouter.getInstance().build("/customer/create").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 工单列表
        featureBean = new FeatureBean();
        featureBean.setName("工单列表");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Route-only navigation with no extras, like the share row below.
                ARouter.getInstance().build("/rb/work/order").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 分享
        featureBean = new FeatureBean();
        featureBean.setName("分享");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                ARouter.getInstance().build("/rb/share/activity").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("选择跟进状态");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("添加好友");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Calls the SDK singleton's addFriend directly with three fixed strings. No
                // navigation or dialog is involved.
                WPSdk.getInstance().addFriend("13800000000", "demo", "嗨");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("测试时间");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The read runs before the write, so it sees the value left by an earlier tap, or
                // the default "0" on the first tap. The write then stores "1" under the same key,
                // with a third argument of 1000 * 30, which evaluates to 30000.
                SpCacheUtils.getInstance(getBaseContext()).getString("test1", "0");
                SpCacheUtils.getInstance(getBaseContext()).setString("test1", "1", 1000 * 30);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("选择未完成的任务");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                SelectUnfinishedTaskDialog dialog = SelectUnfinishedTaskDialog.newInstance("");
                dialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 创建跟进
        featureBean = new FeatureBean();
        featureBean.setName("创建跟进");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // A custom-scheme creatfollowup link that carries id and call_id as query
                // parameters rather than intent extras.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("lixiang://com.prilania.fed.liutopia/creatfollowup?id=xxxx&call_id=xxx"));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 创建客户
        featureBean = new FeatureBean();
        featureBean.setName("新建客户");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Opens customer creation by URI with a tel query parameter, unlike the 创建客户 row,
                // which uses the "/customer/create" route.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("lixiang://com.prilania.fed.liutopia/newcustomer?tel=xxxx"));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        // A second row with this label and the same useragreement URI as the earlier one. Both
        // rows are shown, at different positions.
        featureBean.setName("用户协议");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 显示用户协议
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("lixiang://com.prilania.fed.liutopia/useragreement"));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 目标相关
        featureBean = new FeatureBean();
        featureBean.setName("目标相关");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Route-only navigation to the target screen with no extras.
                ARouter.getInstance().build("/rb/target/activity").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 客户信息
        featureBean = new FeatureBean();
        featureBean.setName("客户信息修改");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // An explicit intent with no extras, built from FeatureListActivity.this.
                Intent intent = new Intent(FeatureListActivity.this, CustomerModifyActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("试驾相关");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Sends one string extra under parameter1 to the drive record route.
                ARouter.getInstance().build("/rb/drive/record/activity")
                        .withString("parameter1","AP10220210317105113002")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 商机
        featureBean = new FeatureBean();
        featureBean.setName("商机相关");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Sends the int returned by TaskOrderStatus.OverdueTask.value(), not the enum,
                // under parameter1. The drive record and sign rows use the same key with a String,
                // so the type depends on the route.
                ARouter.getInstance().build("/rb/task/list/activity")
                        .withInt("parameter1",TaskOrderStatus.OverdueTask.value())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("UI测试专用");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Starts TestActivity explicitly, with no extras.
                Intent intent = new Intent(FeatureListActivity.this, TestActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        // From here on, some rows assign name and clickListener directly instead of calling the
        // setters. This compiles because FeatureBean is nested in this activity, so its private
        // fields are visible here, and the result is the same.
        featureBean.name = "选择门店";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Builds SelectShopDialog with its constructor rather than a newInstance factory,
                // and shows it like the other dialogs.
                new SelectShopDialog().show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);
        
        // VL主页
        featureBean = new FeatureBean();
        featureBean.name = "Vl主页";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Opens VLHomeActivity explicitly, with no extras.
                Intent intent = new Intent(FeatureListActivity.this, VLHomeActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);
        
        // pdi进度详情
        featureBean = new FeatureBean();
        featureBean.name = "pdi进度详情";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Passes fixed vin and billCode strings alongside the component name.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "PdiProgressDetail")
                        .withString("vin", "V2103301514184579")
                        .withString("billCode", "K08820210517173008005T")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 整备进度详情
        featureBean = new FeatureBean();
        featureBean.name = "整备进度详情";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Same extras layout as the pdi row, with a different component name, vin and
                // billCode.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "PreparationProgressDetail")
                        .withString("vin", "V2103301514184551")
                        .withString("billCode", "N05120210525100357001I")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 整备检查项进度详情
        featureBean = new FeatureBean();
        featureBean.name = "整备检查项进度详情";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The only row that also sets extra_rn_delegate_name, here to IMAGE_PICKER,
                // alongside checkCode. Its billCode is the same string as the preparation progress
                // row above.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "PreparationProgressItemDetail")
                        .withString("extra_rn_delegate_name", "IMAGE_PICKER")
                        .withString("checkCode", "103100")
                        .withString("billCode", "N05120210525100357001I")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 车辆清洗
        featureBean = new FeatureBean();
        featureBean.name = "车辆清洗";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Reuses the shared route with only the component name, like the workplace row.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "WashCar")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 拍照/视频
        featureBean = new FeatureBean();
        featureBean.name = "拍照/视频";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Creates a new helper per tap, bound to this activity. The callbacks nest, so
                // storage is checked only after capture is granted, and TakePhotoActivity starts
                // only when both checks report granted. onClickEventExit runs as soon as
                // checkCapture returns, whenever the callbacks later fire.
                LiutopiaPermissionHelper permissionHelper = new LiutopiaPermissionHelper(FeatureListActivity.this);
                permissionHelper.checkCapture(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        // permissionHelper can be used inside this callback because Java lets
                        // anonymous classes capture a local that is never reassigned.
                        permissionHelper.checkStorage(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                            @Override
                            public void onPermissionsGranted() {
                                // Uses FeatureListActivity.this because a bare this inside the
                                // callback is the callbacks object, not a Context.
                                Intent intent = new Intent(FeatureListActivity.this, TakePhotoActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 二维码扫描
        featureBean = new FeatureBean();
        featureBean.name = "二维码扫描";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Checks only camera capture before scanning. The scan starts with
                // REQUEST_QR_CODE, so its result returns through onActivityResult.
                LiutopiaPermissionHelper permissionHelper = new LiutopiaPermissionHelper(FeatureListActivity.this);
                permissionHelper.checkCapture(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        ScanQrCodeHelper.startQrScan(FeatureListActivity.this, REQUEST_QR_CODE);
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 系统切换
        featureBean = new FeatureBean();
        featureBean.name = "系统切换";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Starts CutOverActivity explicitly, with no extras.
                startActivity(new Intent(FeatureListActivity.this, CutOverActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 图片预览
        featureBean = new FeatureBean();
        featureBean.name = "图片预览";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Builds five entries from two MediaBean objects: the image bean is added twice
                // and the video bean three times. The list therefore holds shared references, and
                // changing one bean changes every entry that points to it. setPosition(0) opens
                // the preview on the first image.
                ArrayList<ImagePreview.MediaBean> list = new ArrayList<>();
                ImagePreview.MediaBean mediaBean = new ImagePreview.MediaBean();
                mediaBean.setType(ImagePreview.MediaType.IMAGE);
                mediaBean.setUrl("https://th.bing.com/th/id/R33674725d9ae34f86e3835ae30b20afe?rik=Pb3C9e5%2b%2b3a9Vw&riu=http%3a%2f%2fwww.desktx.com%2fd%2ffile%2fwallpaper%2fscenery%2f20180626%2f4c8157d07c14a30fd76f9bc110b1314e.jpg&ehk=9tpmnrrRNi0eBGq3CnhwvuU8PPmKuy1Yma0zL%2ba14T0%3d&risl=&pid=ImgRaw");
                list.add(mediaBean);
                list.add(mediaBean);

                // Reassigning mediaBean to a new object leaves the two image entries already in
                // the list untouched.
                mediaBean = new ImagePreview.MediaBean();
                mediaBean.setType(ImagePreview.MediaType.VIDEO);
                mediaBean.setUrl("http://vjs.zencdn.net/v/oceans.mp4");
                list.add(mediaBean);
                list.add(mediaBean);
                list.add(mediaBean);
                ImagePreview.from(FeatureListActivity.this).setMediaData(list).setPosition(0).preview();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        // 客户信息
        featureBean = new FeatureBean();
        featureBean.setName("客户信息");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Opens CustomerInformationActivity explicitly, with no extras.
                Intent intent = new Intent(FeatureListActivity.this, CustomerInformationActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);

        // 手写签名
        featureBean = new FeatureBean();
        featureBean.name = "手写签名";
        featureBean.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Sends one string extra under parameter1 to the sign route.
                ARouter.getInstance().build("/db/sign/activity")
                        .withString("parameter1","3034302084917284865")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        featureBeanList.add(featureBean);

        featureBean = new FeatureBean();
        featureBean.setName("帮带试驾");
        featureBean.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Sends five string extras (component, customerId, customerName, defaultId,
                // routerName) and one int extra, channel, set to 0.
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "CreateCommission")
                        .withString("customerId", "3051468009726484482")
                        .withString("customerName", "张三")
                        .withString("defaultId", "54514")
                        .withString("routerName", "DriveHelpProxy")
                        .withInt("channel", 0)
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        featureBeanList.add(featureBean);
        
        // The adapter keeps this same list object, because setData stores the reference rather
        // than copying it.
        return featureBeanList;
    }

    /**
     * Calls super first so base-class handling still runs. It reacts only when the request code is
     * REQUEST_QR_CODE and the result is RESULT_OK. A cancelled scan or any other request skips the
     * branch, so a null data intent is never read there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_QR_CODE && resultCode == Activity.RESULT_OK) {
            // Passes the returned intent to getQrCodeResult and shows the value it returns in a
            // toast.
            ToastUtil.show(ScanQrCodeHelper.getQrCodeResult(data));
        }
    }

    /**
     * A static nested adapter, so it holds no implicit reference to the activity. viewType is
     * ignored, so every row inflates the same item layout.
     */
    private static class FeatureListAdapter extends RecyclerView.Adapter<FeatureListAdapter.ViewHolder> {

        /**
         * Taken from the parent in onCreateViewHolder and used there for inflation.
         */
        private Context context;
        private List<FeatureBean> featureList;

        public FeatureListAdapter() {
        }

        /**
         * Stores the caller's list reference without copying it or notifying observers. The caller
         * must call notifyDataSetChanged afterwards, and later edits to that list appear only
         * after another notify.
         */
        public void setData(List<FeatureBean> featureList) {
            this.featureList = featureList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            context = parent.getContext();
            // Inflates with attachToRoot false, so the view gets layout params from the
            // RecyclerView but stays unattached. RecyclerView adds the view itself, and that add
            // would fail if the view already had a parent.
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_feature, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position ranges from 0 to getItemCount() minus 1, so this only runs once setData has
            // supplied a non-null list.
            FeatureBean bean = featureList.get(position);
            holder.tvName.setText(bean.getName());
            // Sets the listener on every bind, replacing whatever a recycled holder carried from a
            // previous row. Skipping this would let a reused view fire another row's action. It
            // reads the field directly, which gives the same value as getClickListener.
            holder.itemView.setOnClickListener(bean.clickListener);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the adapter reports no rows before setData.
            return featureList == null ? 0 : featureList.size();
        }

        /**
         * Caches the name TextView once per holder, so binding does not search the item view each
         * time it is reused.
         */
        private static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * A label plus the listener run when its row is tapped. It has no equals override, so two rows
     * with the same label remain distinct entries.
     */
    private static class FeatureBean {
        private String name;
        private View.OnClickListener clickListener;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Supplies the layout resource that holds rv_feature, which initView looks up.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_feature_list;
    }


    /**
     * Returns null, so this screen supplies no presenter to the base class.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * startTracing runs before super.onCreate and activityCreateEndIns after it, so together they
     * bracket the whole base-class onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code first, then returns super's result unchanged, so key handling is
        // unaffected.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Same bracket pattern as onCreate: a begin marker before super.onRestart and an end
        // marker after it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Brackets super.onResume with begin and end markers, in the same order as onRestart.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the state monitor before super.onStart and records the end marker
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before super.onStop. No end marker follows, unlike onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
