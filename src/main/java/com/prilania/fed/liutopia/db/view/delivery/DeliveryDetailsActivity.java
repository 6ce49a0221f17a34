/*
 * Shows the details of one delivery bill, whose code arrives as the "parameter1" intent extra, and
 * keeps that screen in step with the presenter. Each resume and each pull-to-refresh asks the
 * presenter for the details, and it answers through showDetails or showError. showDetails fills
 * the customer header and the list adapter, rebuilds the record tabs from the tab list, and hides
 * or shows the order-modify button by permission. The tab titles and fragments are rebuilt
 * together on each answer, and the selected page index is kept so the same tab stays open after a
 * refresh. A bottom sheet sized against the screen height holds the tabs.
 */
package com.prilania.fed.liutopia.db.view.delivery;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ScreenUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.CustomerModel;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;
import com.prilania.fed.liutopia.db.model.entity.res.OrderDetailsVo;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.delivery.adapter.DeliveryDetailsAdapter;
import com.prilania.fed.liutopia.db.view.delivery.contract.DeliveryDetailsContract;
import com.prilania.fed.liutopia.db.view.delivery.fragment.LoanRecordFragment;
import com.prilania.fed.liutopia.db.view.delivery.fragment.ReservationRecordFragment;
import com.prilania.fed.liutopia.db.view.delivery.presenter.DeliveryDetailsPresenter;
import com.prilania.fed.liutopia.db.view.home.delivery.adapter.DeliveryFragmentAdapter;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 详情
 */
@NBSInstrumented
@TrackerPageVariable(pageId = "p_workbench_WO31283QWf")
@Route(path = "/db/delivery/details")
public class DeliveryDetailsActivity extends DbBaseActivity<DeliveryDetailsPresenter> implements DeliveryDetailsContract.View {

    /**
     * Trace handle used by the NBS tracing hooks that wrap the lifecycle methods.
     */
    public NBSTraceUnit _nbs_trace;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRvDeliveryDetails;
    private DeliveryDetailsAdapter mAdapter;
    private RelativeLayout mRlBehavior;

    private TextView mTvOrderNum;
    private TextView mTvOrderStatus;
    private TextView mTvCarPurchasePlan;
    private TextView mTvVin;
    private TextView mTvVehicleStatus;
    private ImageView mIvColor;
    private ImageView mIvWheelHub;
    private ImageView mIvInterior;
    private ImageView mIvModel;
    private TextView mTvNameFirstTop;
    private TextView mTvNameTop;
    private TextView mTvPhoneTop;
    private LinearLayout mLlOrderModify;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    /**
     * Bill code from the launching intent, sent to the presenter on every load and passed to the
     * reservation tab. It stays null if the extra is missing.
     */
    private String mBillCode;
    /**
     * Tab titles, kept index-aligned with mFragment so that title i belongs to fragment i.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Index of the last selected page. Because it outlives tab rebuilds, a refresh reopens the
     * same tab.
     */
    private int mSelectPager = 0;
    private DeliveryFragmentAdapter mDeliveryFragmentAdapter;
    /**
     * Held so the previous listener can be removed before a new one is added when the tabs are
     * rebuilt.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    protected DeliveryDetailsPresenter createPresenter() {
        return new DeliveryDetailsPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mSmartRefreshLayout = findViewById(R.id.delivery_details_refreshLayout);
        mRvDeliveryDetails = findViewById(R.id.rv_delivery_details);

        mRlBehavior = findViewById(R.id.bottom_sheet);
        mTvOrderNum = findViewById(R.id.tv_order_num);
        mTvOrderStatus = findViewById(R.id.tv_order_status);
        mTvCarPurchasePlan = findViewById(R.id.tv_car_purchase_plan);
        mTvVin = findViewById(R.id.tv_vin);
        mTvVehicleStatus = findViewById(R.id.tv_vehicle_status);
        mIvColor = findViewById(R.id.iv_color);
        mIvWheelHub = findViewById(R.id.iv_wheel_hub);
        mIvInterior = findViewById(R.id.iv_interior);
        mIvModel = findViewById(R.id.iv_model);
        mTvNameFirstTop = findViewById(R.id.tv_customer_name_first_top);
        mTvNameTop = findViewById(R.id.tv_customer_name_top);
        mTvPhoneTop = findViewById(R.id.tv_customer_phone_top);
        mMagicIndicator = findViewById(R.id.select_indicator_target);
        mViewPager = findViewById(R.id.viewpager_target);
        mLlOrderModify = findViewById(R.id.ll_order_modify);
        /**
         * 绑定点击事件
         */
        mLlOrderModify.setOnClickListener(this);
        // The activity is the one click handler for all these views, and onClick dispatches on the
        // view id.
        findViewById(R.id.ll_task_record).setOnClickListener(this);
        findViewById(R.id.ll_data_management).setOnClickListener(this);
        findViewById(R.id.ll_communication_record).setOnClickListener(this);
        findViewById(R.id.customer_name_top_left).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only read here. Every later load reuses this value.
        mBillCode = getIntent().getStringExtra("parameter1");
        // The loading view is cleared by showDetails or showError when the first request from
        // onResume answers.
        showLoading();
        mLiToolBar.setTitle(R.string.delivery_details);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mAdapter = new DeliveryDetailsAdapter(this, getSupportFragmentManager());
        mRvDeliveryDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvDeliveryDetails.setAdapter(mAdapter);
        // The sheet is sized and given its callback before any data arrives.
        initBehavior();
        initRefreshLayout();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.ll_task_record) {
            mPresenter.jumpTaskRecord();
        } else if (id == R.id.ll_data_management) {
            // Data management has no screen yet and only shows a stay-tuned toast.
            ToastUtil.shortShow(getResources().getString(R.string.stay_tuned));
        } else if (id == R.id.ll_order_modify) {
            // The tracking event is sent before the presenter navigates.
            TrackerManger.getSingleton().toEventTracker("c_workbench_9yr55U6U8j", "{}");
            mPresenter.jumpOrderApply();
        } else if (id == R.id.ll_communication_record) {
            mPresenter.jumpCommunication();
        } else if (id == R.id.customer_name_top_left) {
            // The top-left view of the customer header closes the screen.
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Loading here rather than in initData refetches the details each time the user comes back
        // to this screen, for example after editing an order.
        onRefreshData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initRefreshLayout() {

        // Only pull-to-refresh is used. The details are one record, so there is nothing to page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh uses the same request as onResume. showDetails or showError ends
                // the spinner.
                onRefreshData();
            }
        });

    }

    /**
     * 刷新数据
     */
    public void onRefreshData() {
        mPresenter.getDetailsData(mBillCode);
    }

    /**
     * 初始化底部行为
     */
    private void initBehavior() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mRlBehavior.getLayoutParams();
        /**
         * 计算高度
         */
        layoutParams.height = ScreenUtils.getScreenHeight(this) - ScreenUtils.dpToPx(80);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(mRlBehavior);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only full expansion is tracked. Collapsing and dragging send nothing.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    TrackerManger.getSingleton().toEventTracker("c_workbench_2wlE7657AA", "{}");
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        // The spinner must stop on failure too, or a failed pull would leave it running.
        mSmartRefreshLayout.finishRefresh();
        // An empty server message falls back to the generic request-error text.
        ToastUtil.shortShow(CheckUtils.isEmpty(errorMsg) ? getResources().getString(R.string.request_error) : errorMsg);
    }

    @Override
    public void showDetails(DbBillDetailsRes dbBillDetailsRes) {
        hideLoading();
        mSmartRefreshLayout.finishRefresh();
        CustomerModel customerModel = dbBillDetailsRes.getCustomerModel();
        if (!CheckUtils.isEmpty(customerModel)) {
            // The first character of the name is used as the avatar initial, so "Lee" shows "L".
            // The empty check keeps substring off a null or empty name, which shows "".
            mTvNameFirstTop.setText(CheckUtils.isEmpty(customerModel.getCustomerName()) ? "" : customerModel.getCustomerName().substring(0, 1));
            mTvNameTop.setText(customerModel.getCustomerName());
            mTvPhoneTop.setText(customerModel.getPhone());
        }
        mAdapter.setDbBillDetailsRes(dbBillDetailsRes);
        OrderDetailsVo orderDetailsVo = dbBillDetailsRes.getOrderDetailsVo();
        CheckUtils.isEmpty(orderDetailsVo);
        CheckUtils.isEmpty(dbBillDetailsRes.getCatDetailsVo());
        // A missing order gives a null order code, which the loan tab then receives.
        setTabList(dbBillDetailsRes.getTabList(), orderDetailsVo == null ? null : orderDetailsVo.getOrderCode());
        // checkShow returns true when no entry has the id, so the button is hidden only when a
        // matching entry has a type other than "show".
        mLlOrderModify.setVisibility(!checkShow(dbBillDetailsRes.getBtnPermVoList(), "db-dt-order-create-process") ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置tab 切换
     *
     * @param tabList   tab列表
     * @param orderCode 订单号
     */
    public void setTabList(List<DbBillDetailsRes.TabList> tabList, String orderCode) {
        // An empty or missing tab list returns early and keeps the tabs already shown.
        if (CheckUtils.isEmpty(tabList)) {
            return;
        }
        mDataList.clear();
        mFragment.clear();
        for (int i = 0; i < tabList.size(); i++) {
            DbBillDetailsRes.TabList tab = tabList.get(i);
            // Only tabs typed "show" are kept. For A(show), B(hide), C(show) the pager gets two
            // pages, titled A and C.
            if (tab.getPermType().equals("show")) {
                mDataList.add(tabList.get(i).getBtnDesc());
                mFragment.add(mapFragment(tab.getBtnId(), orderCode));
            }
        }
        // A new adapter is built on each answer, because the fragment list has been rebuilt.
        mDeliveryFragmentAdapter = new DeliveryFragmentAdapter(getSupportFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mDeliveryFragmentAdapter);
        // Restores the page chosen before the rebuild. This assumes that index still exists in the
        // new list.
        mViewPager.setCurrentItem(mSelectPager);
        // The indicator is rebuilt after the pager so its title count matches mDataList.
        initMagicIndicator();
    }

    private Fragment mapFragment(String btnId, String orderCode) {
        // Id "5" opens the loan record keyed by order code, and id "20" opens the reservation
        // record keyed by bill code. Any other id falls back to the loan record.
        if ("5".equals(btnId)) {
            return LoanRecordFragment.newInstance(orderCode);
        }
        if ("20".equals(btnId)) {
            return ReservationRecordFragment.newInstance(mBillCode);
        }
        return LoanRecordFragment.newInstance(orderCode);
    }

    /**
     * 判断是否显示
     *
     * @param calPermConfigList calPermConfigList
     * @param calKey            calKey
     * @return boolean
     */
    private boolean checkShow(List<DbBillDetailsRes.TabList> calPermConfigList, String calKey) {
        // The first entry whose id matches decides the result, so later duplicates are ignored.
        for (DbBillDetailsRes.TabList dict : calPermConfigList) {
            if (calKey.equals(dict.getBtnId())) {
                return "show".equals(dict.getPermType());
            }
        }
        return true;
    }

    /**
     * 标题
     */
    private void initMagicIndicator() {

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The title count is read from mDataList when the navigator asks, so it follows
                // the current tab list.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(androidx.core.content.ContextCompat.getColor(DeliveryDetailsActivity.this, R.color.A8A8BE));
                simplePagerTitleView.setSelectedColor(androidx.core.content.ContextCompat.getColor(DeliveryDetailsActivity.this, R.color.A303C));
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(60, 10, 60, 10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // A tapped title moves the pager, and the pager's listener then moves the
                        // indicator.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(DeliveryDetailsActivity.this);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ScreenUtils.dpToPx(2));
                indicator.setRoundRadius(ScreenUtils.dpToPx(1));
                // 17 is a raw pixel offset, unlike the line height and radius above, which are
                // converted from dp.
                indicator.setYOffset(17);
                indicator.setColors(androidx.core.content.ContextCompat.getColor(DeliveryDetailsActivity.this, R.color.blue_3855EE));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // Removing the old listener first keeps repeated refreshes from stacking listeners that
        // would each drive the indicator.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator has no link to the pager of its own, so every pager callback is
                // forwarded to it.
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Saving the position lets the next setTabList reopen this page.
                mSelectPager = position;
                mMagicIndicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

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
