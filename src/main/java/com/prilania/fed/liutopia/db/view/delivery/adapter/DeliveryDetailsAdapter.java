/*
 * Builds a fixed five-row RecyclerView for a single delivery bill: a customer card, a bill
 * summary, a two-tab fragment pager, an order and vehicle details block, and a trailing plain
 * layout. The bill response arrives through setDbBillDetailsRes, which stores it and triggers a
 * full rebind, and every bind reads that one stored response. getItemViewType maps each position
 * to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * The customer card's chat button calls addFriend, which looks up the customer's account on an io
 * thread and hands the result to WPSdk on the main thread.
 */
package com.prilania.fed.liutopia.db.view.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.base.view.utils.ScreenUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.CustomerHelper;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.db.model.entity.res.CatDetailsVo;
import com.prilania.fed.liutopia.db.model.entity.res.CustomerModel;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;
import com.prilania.fed.liutopia.db.model.entity.res.OrderDetailsVo;
import com.prilania.fed.liutopia.db.model.entity.res.UserInfo;
import com.prilania.fed.liutopia.db.view.delivery.fragment.BreachOfContractFragment;
import com.prilania.fed.liutopia.db.view.delivery.fragment.DeliveryIntentionFragment;
import com.prilania.fed.liutopia.db.view.dialog.SelectPhoneDialog;
import com.prilania.fed.liutopia.db.view.home.delivery.adapter.DeliveryFragmentAdapter;
import com.prilania.fed.liutopia.db.view.widget.IntentLabelWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends the raw RecyclerView.Adapter because the five rows use unrelated holder classes, so
 * onBindViewHolder picks the row by instanceof checks instead of by a generic holder type.
 */
public class DeliveryDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate row layouts and as the Glide context for the vehicle configuration
     * images.
     */
    private Context mContext;

    /**
     * Shared by two parts of the adapter: PagerHolder hosts its tab fragments in it, and the phone
     * button shows SelectPhoneDialog through it.
     */
    private FragmentManager mFragmentManager;

    /**
     * Null until setDbBillDetailsRes is called; binding returns early while it is empty, so rows
     * keep their inflated defaults until data arrives.
     */
    private DbBillDetailsRes mDbBillDetailsRes;

    /**
     * View type ids; getItemViewType assigns positions 0 to 3 to these first four in order, and
     * any later position to LAYOUT_VIEW.
     */
    private static final int INFO_VIEW = 0;
    private static final int ORDER_VIEW = 1;
    private static final int PAGER_VIEW = 2;

    private static final int OTHER_VIEW = 3;

    private static final int LAYOUT_VIEW = 4;

    public DeliveryDetailsAdapter(Context context, FragmentManager fragmentManager) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Replacing the response triggers a rebind of all rows; the row count itself never changes
     * because getItemCount is fixed.
     */
    public void setDbBillDetailsRes(DbBillDetailsRes dbBillDetailsRes) {
        this.mDbBillDetailsRes = dbBillDetailsRes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch inflates with attachToRoot false, since RecyclerView attaches the returned
        // item view itself.
        if (viewType == INFO_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delivery_details_customer, parent, false);
            return new InfoHolder(view);
        } else if (viewType == ORDER_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delivery_details_info, parent, false);
            return new OrderHolder(view);
        } else if (viewType == PAGER_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delivery_details_view, parent, false);
            // PagerHolder builds its fragments and pager adapter in its constructor, so that setup
            // runs once per created holder rather than on every bind.
            return new PagerHolder(view, mFragmentManager);
        } else if (viewType == OTHER_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delivery_details_other, parent, false);
            return new OtherHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_view, parent, false);
            return new LyoutView(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Guards every row at once, so no holder reads fields from a missing response.
        if (CheckUtils.isEmpty(mDbBillDetailsRes)) {
            return;
        }
        if (viewHolder instanceof InfoHolder) {
            InfoHolder infoHolder = (InfoHolder) viewHolder;
            CustomerModel customerModel = mDbBillDetailsRes.getCustomerModel();
            if (CheckUtils.isEmpty(customerModel)) {
                return;
            }

            // Keeps only the first character for the avatar badge, e.g. a name "Ann" gives "A";
            // the emptiness check runs before substring(0, 1) is ever called.
            String customerName = CheckUtils.isEmpty(customerModel.getCustomerName()) ? "" : customerModel.getCustomerName().substring(0, 1);
            infoHolder.mTvCustomerNameFirst.setText(customerName);
            infoHolder.mTvCustomerName.setText(customerModel.getCustomerName());
            infoHolder.mTvCustomerPhone.setText(customerModel.getPhone());
            // The listener reads the field when clicked rather than at bind time, which is why it
            // checks for emptiness again before showing the dialog for the current bill code under
            // an empty tag.
            infoHolder.mPhoneCall.setOnClickListener(v -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (CheckUtils.isEmpty(mDbBillDetailsRes)) {
                    return;
                }
                SelectPhoneDialog.newInstance(mDbBillDetailsRes.getBillCode()).show(mFragmentManager, "");
            });

            infoHolder.mWechat.setOnClickListener(v -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // customerModel is captured at bind time, so the click uses the customer of the
                // bill that was bound last.
                addFriend(customerModel.getCustomerAccountId(), customerModel.getCustomerName());
            });

            // The body is bracketed by the NBS enter and exit calls; it opens the customer info
            // route with the customer account id as parameter1.
            infoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    ARouter.getInstance().build("/db/customer/info")
                            .withString("parameter1", customerModel.getCustomerAccountId())
                            .navigation();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } else if (viewHolder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder) viewHolder;
            orderHolder.mTvDeliveryOrderNumber.setText(mDbBillDetailsRes.getBillCode());
            orderHolder.mTvDeliveryStatus.setText(mDbBillDetailsRes.getBillMainStatusStr());
            // The two values are joined with no separator, e.g. "A" and "B" show as "AB".
            orderHolder.mTvDeliveryExpert.setText(mDbBillDetailsRes.getNodeName() + mDbBillDetailsRes.getDeliverierName());
            orderHolder.mIntentLabelWidget.setData(mDbBillDetailsRes.getBillMainTag());
            // Like the phone button, this reads the stored response when clicked and opens the
            // delivery info route with the current bill code as parameter1.
            orderHolder.mRlDeliveryInfo.setOnClickListener(v -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                ARouter.getInstance().build("/db/delivery/info")
                        .withString("parameter1", mDbBillDetailsRes.getBillCode())
                        .navigation();
            });

        } else if (viewHolder instanceof PagerHolder) {
            PagerHolder pagerHolder = (PagerHolder) viewHolder;
            // Delegates to PagerHolder.loadData, which passes the relevant parts of the response
            // to the two tab fragments.
            pagerHolder.loadData(mDbBillDetailsRes);

        } else if (viewHolder instanceof OtherHolder) {

            OtherHolder otherHolder = (OtherHolder) viewHolder;
            OrderDetailsVo orderDetailsVo = mDbBillDetailsRes.getOrderDetailsVo();
            // The order block and the vehicle block are filled independently; when one is empty
            // its views are left as they were rather than cleared.
            if (!CheckUtils.isEmpty(orderDetailsVo)) {
                otherHolder.mTvOrderNum.setText(orderDetailsVo.getOrderCode());
                otherHolder.mTvOrderStatus.setText(orderDetailsVo.getOrderStatusStr());
                otherHolder.mTvCarPurchasePlan.setText(orderDetailsVo.getShoppCarScheme());
                // The predicted delivery value is formatted as a date string by DateUtils before
                // display.
                otherHolder.mTvExpectedDeliveryTime.setText(DateUtils.timeStampToDateStr(orderDetailsVo.getPredictDeliveryPlan()));
                otherHolder.mTvLicensePlateOwner.setText(orderDetailsVo.getLicensePlateBelong());
            }
            CatDetailsVo catDetailsVo = mDbBillDetailsRes.getCatDetailsVo();
            if (!CheckUtils.isEmpty(catDetailsVo)) {
                otherHolder.mTvVin.setText(catDetailsVo.getVin());
                otherHolder.mTvVehicleStatus.setText(catDetailsVo.getCarStatus());
                otherHolder.mTvVehiclePosition.setText(catDetailsVo.getCarAddress());
                otherHolder.mTvDeliveryReadyState.setText(catDetailsVo.getPdiStatusStr());
                otherHolder.mTvVehicleOwner.setText(catDetailsVo.getLicensePlateBelong());
                otherHolder.mTvVehicleDeploy.setText(catDetailsVo.getSkuName());

                // The four configuration values are loaded as image URLs into the colour, wheel,
                // interior and layout views; nothing is loaded when the config is empty.
                CatDetailsVo.VehicleConfig vehicleConfig = catDetailsVo.getVehicleConfig();
                if (!CheckUtils.isEmpty(vehicleConfig)) {
                    GlideUtils.getInstance().setUrlImage(mContext, vehicleConfig.getColor(), otherHolder.mIvColor);
                    GlideUtils.getInstance().setUrlImage(mContext, vehicleConfig.getWheelColor(), otherHolder.mIvWheelHub);
                    GlideUtils.getInstance().setUrlImage(mContext, vehicleConfig.getInteriorColor(), otherHolder.mIvInterior);
                    GlideUtils.getInstance().setUrlImage(mContext, vehicleConfig.getVehicleLayout(), otherHolder.mIvModel);
                }
            }
        }
    }

    /**
     * Requires a stored user: builds a QueryCustomerReq from the employee account id, the customer
     * account id, "DB" and 10, runs searchCustomerByAccountId on the io scheduler and handles the
     * result on the main thread so the toasts and the SDK call run on the UI thread.
     */
    public void addFriend(String accountId, String customerName) {
        UserInfo userInfo = CustomerHelper.getUserInfo();
        // Without user info there is no employee account id for the request, so it shows a toast
        // and sends nothing.
        if (userInfo == null) {
            ToastUtil.shortShow("请重新登录");
            return;
        }
        QueryCustomerReq queryCustomerReq = new QueryCustomerReq(userInfo.getEmployeeAccountId(), accountId, "DB", 10);
        DBDataManager.getSingleton().getAppApi().searchCustomerByAccountId(queryCustomerReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // On code 0 with data, the data's string form is used as the account id;
                        // it shadows the method parameter. WPSdk.addFriend gets that id, the
                        // customer name followed by the id, and an empty string.
                        if (response.getCode() == 0 && response.getData() != null) {
                            String accountId = response.getData().toString();
                            WPSdk.getInstance().addFriend(accountId, customerName + accountId, "");
                        } else {
                            // A non-zero code shows the server message only when data is present;
                            // with no data nothing is shown.
                            if (response.getData() != null) {
                                ToastUtil.shortShow(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // Shows the server message, or a fixed fallback message when the server
                        // message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "数据获取异常，请重新登录" : response.getMsg());
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Row order is fixed by position, so reordering rows means changing this mapping and the
        // bind branches together.
        if (position == 0) {
            return INFO_VIEW;
        } else if (position == 1) {
            return ORDER_VIEW;
        } else if (position == 2) {
            return PAGER_VIEW;
        } else if (position == 3) {
            return OTHER_VIEW;
        } else {
            return LAYOUT_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // Always five rows, even before data arrives, which keeps positions 0 to 4 matched to the
        // five view types.
        return 5;
    }

    /**
     * Holds the customer card's views, looked up once when the holder is created.
     */
    static class InfoHolder extends RecyclerView.ViewHolder {
        private ImageView mPhoneCall;
        private TextView mTvCustomerNameFirst;
        private TextView mTvCustomerName;
        private TextView mTvCustomerPhone;
        private ImageView mWechat;

        public InfoHolder(View view) {
            super(view);

            mPhoneCall = view.findViewById(R.id.iv_delivery_details_phone_call);
            mTvCustomerNameFirst = view.findViewById(R.id.tv_customer_name_first);
            mTvCustomerName = view.findViewById(R.id.tv_customer_name);
            mTvCustomerPhone = view.findViewById(R.id.tv_customer_phone);
            mWechat = view.findViewById(R.id.iv_delivery_details_wechat_call);
        }
    }

    /**
     * Holds the bill summary views, including the clickable block that opens the delivery info
     * route.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlDeliveryInfo;
        private TextView mTvDeliveryOrderNumber;
        private TextView mTvDeliveryStatus;
        private TextView mTvDeliveryExpert;

        private IntentLabelWidget mIntentLabelWidget;

        public OrderHolder(View view) {
            super(view);

            mRlDeliveryInfo = view.findViewById(R.id.rl_delivery_info);
            mTvDeliveryOrderNumber = view.findViewById(R.id.tv_delivery_order_number);
            mTvDeliveryStatus = view.findViewById(R.id.tv_delivery_status);
            mTvDeliveryExpert = view.findViewById(R.id.tv_delivery_expert);

            mIntentLabelWidget = view.findViewById(R.id.intent_label_widget);
        }
    }

    /**
     * Owns the tab titles and the two tab fragments; mDataList and mFragment are index-aligned,
     * with index 0 the intention tab and index 1 the default-management tab, and both the
     * navigator and DeliveryFragmentAdapter read them by index.
     */
    static class PagerHolder extends RecyclerView.ViewHolder {
        private Context mHolderContext;
        private FragmentManager mHolderFragmentManager;

        private MagicIndicator mMagicIndicator;
        private ViewPager mVpDelivery;
        private DeliveryFragmentAdapter mDeliveryFragmentAdapter;

        private List<String> mDataList = new ArrayList<>();
        private List<Fragment> mFragment = new ArrayList<>();

        private DeliveryIntentionFragment mDeliveryIntentionFragment;
        private BreachOfContractFragment mBreachOfContractFragment;

        public PagerHolder(View view, FragmentManager fragmentManager) {
            super(view);

            mHolderContext = view.getContext();
            this.mHolderFragmentManager = fragmentManager;
            mMagicIndicator = view.findViewById(R.id.delivery_select_indicator);
            mVpDelivery = view.findViewById(R.id.vp_delivery);

            // Must run after both views are found, because initData sets the pager adapter and the
            // indicator navigator on them.
            initData();
        }

        private void initData() {
            // Clearing first keeps the two lists at exactly two entries if this ever runs again.
            mDataList.clear();
            mFragment.clear();

            mDataList.add(mHolderContext.getResources().getString(R.string.delivery_intention));
            mDataList.add(mHolderContext.getResources().getString(R.string.default_management));

            mDeliveryIntentionFragment = new DeliveryIntentionFragment();
            mBreachOfContractFragment = new BreachOfContractFragment();

            mFragment.add(mDeliveryIntentionFragment);
            mFragment.add(mBreachOfContractFragment);


            // The pager's fragments live in the FragmentManager passed to the adapter's
            // constructor.
            mDeliveryFragmentAdapter = new DeliveryFragmentAdapter(mHolderFragmentManager, mFragment, mDataList);
            mVpDelivery.setAdapter(mDeliveryFragmentAdapter);

            // The navigator is attached before the page listener, and the listener keeps it in
            // step with swipes.
            initMagicIndicator();
            initListener();
        }

        /**
         * Relies on initData having created both fragments, which the constructor guarantees; the
         * breach fragment gets the violation data together with the order details.
         */
        public void loadData(DbBillDetailsRes dbBillDetailsRes) {
            mDeliveryIntentionFragment.loadData(dbBillDetailsRes.getDeliveryIntentionVo());
            mBreachOfContractFragment.loadData(dbBillDetailsRes.getViolateATreatyVo(), dbBillDetailsRes.getOrderDetailsVo());
        }

        private void initMagicIndicator() {

            CommonNavigator commonNavigator = new CommonNavigator(mHolderContext);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Mirrors the title list, so the navigator shows one title per entry, two
                    // here.
                    return null == mDataList ? 0 : mDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                    simplePagerTitleView.setText(mDataList.get(index));
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(mHolderContext, R.color.A8A8BE));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mHolderContext, R.color.A303C));
                    simplePagerTitleView.setMinWidth(20);
                    simplePagerTitleView.setPadding(130, 10, 130, 10);
                    // Tapping a title only moves the pager; the pager's change listener then moves
                    // the indicator.
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                            mVpDelivery.setCurrentItem(index);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(mHolderContext);
                    // The underline width follows the title text, with a 2 dp line and a 1 dp
                    // corner radius.
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(ScreenUtils.dpToPx(2));
                    indicator.setRoundRadius(ScreenUtils.dpToPx(1));
                    indicator.setYOffset(17);
                    indicator.setColors(ContextCompat.getColor(mHolderContext, R.color.blue_3855EE));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(commonNavigator);
        }

        private void initListener() {
            // Forwards every pager callback to MagicIndicator so the titles and underline follow
            // swipes as well as taps.
            mVpDelivery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    mMagicIndicator.onPageScrolled(i, v, i1);
                }

                @Override
                public void onPageSelected(int i) {
                    NBSActionInstrumentation.onPageSelectedEnter(i, this);
                    mMagicIndicator.onPageSelected(i);
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    mMagicIndicator.onPageScrollStateChanged(i);
                }
            });
        }
    }

    /**
     * Holds the order and vehicle block: five order text views, six vehicle text views and four
     * configuration image views.
     */
    static class OtherHolder extends RecyclerView.ViewHolder {
        private TextView mTvOrderNum;
        private TextView mTvOrderStatus;
        private TextView mTvCarPurchasePlan;
        private TextView mTvExpectedDeliveryTime;
        private TextView mTvLicensePlateOwner;

        private TextView mTvVin;
        private TextView mTvVehicleStatus;
        private TextView mTvVehiclePosition;
        private TextView mTvDeliveryReadyState;
        private TextView mTvVehicleOwner;
        private TextView mTvVehicleDeploy;

        private ImageView mIvColor;
        private ImageView mIvWheelHub;
        private ImageView mIvInterior;
        private ImageView mIvModel;

        public OtherHolder(View itemView) {
            super(itemView);
            mTvOrderNum = itemView.findViewById(R.id.tv_order_num);
            mTvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            mTvCarPurchasePlan = itemView.findViewById(R.id.tv_car_purchase_plan);
            mTvExpectedDeliveryTime = itemView.findViewById(R.id.tv_expected_delivery_time);
            mTvLicensePlateOwner = itemView.findViewById(R.id.tv_license_plate_owner);

            mTvVin = itemView.findViewById(R.id.tv_vin);
            mTvVehicleStatus = itemView.findViewById(R.id.tv_vehicle_status);
            mTvVehiclePosition = itemView.findViewById(R.id.tv_vehicle_current_position);
            mTvDeliveryReadyState = itemView.findViewById(R.id.tv_delivery_ready_state);
            mTvVehicleOwner = itemView.findViewById(R.id.tv_vehicle_license_plate_owner);
            mTvVehicleDeploy = itemView.findViewById(R.id.tv_vehicle_deploy);

            mIvColor = itemView.findViewById(R.id.iv_color);
            mIvWheelHub = itemView.findViewById(R.id.iv_wheel_hub);
            mIvInterior = itemView.findViewById(R.id.iv_interior);
            mIvModel = itemView.findViewById(R.id.iv_model);
        }
    }

    /**
     * Holder for the trailing layout row; it has no fields and onBindViewHolder leaves it
     * untouched.
     */
    static class LyoutView extends RecyclerView.ViewHolder {

        public LyoutView(View itemView) {
            super(itemView);

        }
    }

}
