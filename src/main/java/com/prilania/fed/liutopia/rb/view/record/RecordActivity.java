/*
 * Shows one customer's records as six swipeable tabs, with a header for the customer's name, a
 * back button and phone, WeChat and "more" icons. initView reads the customer's details from
 * intent extras, builds one fragment per tab into a ViewPager, and ties a MagicIndicator tab strip
 * to the pager in both directions. It then picks the starting tab from an optional record-type
 * extra. The phone and WeChat icons use the phone number from the intent, or fetch it once from
 * the customer API and keep it in mCustomerPhone. The lifecycle overrides wrap each super call
 * with NBS instrumentation hooks.
 */
package com.prilania.fed.liutopia.rb.view.record;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.util.ScreenUtils;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveRecordFragment;
import com.prilania.fed.liutopia.rb.view.record.followup.FollowUpRecordFragment;
import com.prilania.fed.liutopia.rb.view.record.intention.IntentionRecordFragment;
import com.prilania.fed.liutopia.rb.view.record.salesorder.SalesOrderRecordFragment;
import com.prilania.fed.liutopia.rb.view.record.task.TaskRecordFragment;
import com.prilania.fed.liutopia.rb.view.record.usertrajectory.UserTrajectoryRecordFragment;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers the activity with ARouter under this path, so other modules can open it by path
 * instead of by class reference.
 */
@Route(path = "/customer/record")
@NBSInstrumented
public class RecordActivity extends RbBaseActivity implements View.OnClickListener{

    /**
     * Keys for the intent extras read in initView and setInitialPosition; the RECORD_TYPE extra is
     * expected to hold one of the RecordType values.
     */
    public static final String EXTRA_RECORD_TYPE = "RECORD_TYPE";
    public static final String EXTRA_CUSTOMER_NAME = "customerName";
    public static final String EXTRA_CUSTOMER_PHONE = "customerPhone";
    public static final String EXTRA_CUSTOMER_ID = "customerId";
    public static final String EXTRA_WX_USER_ID = "wxUserId";

    public NBSTraceUnit _nbs_trace;

    TextView mTvAvatar;
    TextView mTvName;
    ImageView mIvWechat;
    ImageView mIvPhone;
    MagicIndicator mMagicIndicator;
    ViewPager mVpRecord;

    private ImageView mIvMore;
    /**
     * Tab titles loaded from a string array; their order must match the fragment order built in
     * initView, because title index i switches the pager to page i.
     */
    private String[] mRecordTypes;
    private String mName;
    /**
     * Starts as the intent's phone extra and is overwritten by a number fetched in
     * getCustomerPhone, so later taps reuse it without another request.
     */
    private String mCustomerPhone;
    private String mCustomerId;
    private String mWxUserId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // findView must run first, since every later step here dereferences the view fields it
        // assigns.
        findView();
        setClick();
        mRecordTypes = getResources().getStringArray(R.array.customer_record_type_array);
        List<Fragment> fragmentslist = new ArrayList<>();
        mName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
        mCustomerPhone = getIntent().getStringExtra(EXTRA_CUSTOMER_PHONE);
        mCustomerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        mWxUserId = getIntent().getStringExtra(EXTRA_WX_USER_ID);
        // The order of these adds fixes the page indices: 0 follow-up, 1 drive, 2 task, 3
        // intention, 4 sales order, 5 user trajectory; setInitialPosition depends on exactly this
        // order.
        fragmentslist.add(FollowUpRecordFragment.newInstance(mCustomerId));
        fragmentslist.add(DriveRecordFragment.newInstance(0, mCustomerId, 0, ""));
        fragmentslist.add(TaskRecordFragment.newInstance(mCustomerId));
        fragmentslist.add(IntentionRecordFragment.newInstance(mCustomerId));
        fragmentslist.add(SalesOrderRecordFragment.newInstance(mCustomerId));
        fragmentslist.add(UserTrajectoryRecordFragment.newInstance(mCustomerId));
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentslist);
        mVpRecord.setAdapter(fragmentPagerAdapter);
        // Keeps up to three pages on each side of the current one alive; on tab 0, pages 0 to 3
        // stay created, while on tab 2 or 3 all six of the six pages are kept.
        mVpRecord.setOffscreenPageLimit(3);
        initToolBar();
        initMagicIndicator();
        // Listeners are added before setInitialPosition so that selecting the starting page also
        // fires onPageSelected and moves the tab strip to the matching title.
        initListener();
        setInitialPosition();
    }

    private void findView() {
        mTvAvatar = findViewById(R.id.tv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mIvWechat = findViewById(R.id.iv_wechat);
        mIvPhone = findViewById(R.id.iv_phone);
        mMagicIndicator = findViewById(R.id.material_library_select_indicator);
        mVpRecord = findViewById(R.id.vp_record);
        mIvMore = findViewById(R.id.iv_more);
    }

    private void setClick() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void initToolBar() {
        if (!TextUtils.isEmpty(mName)) {
            // The isEmpty guard ensures at least one character, so substring(0, 1) cannot throw;
            // for a name like "Li Wei" the avatar shows "L". A null or empty name leaves both
            // views at their layout defaults.
            mTvAvatar.setText(mName.substring(0, 1));
            mTvName.setText(mName);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs when the title array was never loaded, rather than throwing a
                // NullPointerException.
                return mRecordTypes == null ? 0 : mRecordTypes.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 2);
                simplePagerTitleView.setText(mRecordTypes[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RecordActivity.this,R.color.CCCCD9));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setMinWidth(20);
                simplePagerTitleView.setPadding(30,10,30,10);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Tapping a title only moves the pager; the tab strip's highlight then
                        // follows through the page-change listener set in initListener.
                        mVpRecord.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A white underline as wide as the title text, with a height of 2dp and a corner
                // radius of 1dp converted to pixels; the Y offset of 17 is passed as a raw value
                // with no dp conversion.
                LinePagerIndicator indicator = new LinePagerIndicator(RecordActivity.this);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ScreenUtils.dpToPx(2));
                indicator.setRoundRadius(ScreenUtils.dpToPx(1));
                indicator.setYOffset(17);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void initListener() {
        // The tab strip is driven only through these forwarded callbacks, so swipes, selection and
        // scroll state all reach mMagicIndicator from here.
        mVpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mMagicIndicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });

        mIvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // false selects the WeChat path in takeCallOrWechat, while the phone icon below
                // passes true for a call.
                takeCallOrWechat(mCustomerId, mName, false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                takeCallOrWechat(mCustomerId, mName, true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                showShortcutBar(RecordActivity.this, R.layout.activity_create_customer);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Maps the RECORD_TYPE extra to a page index from the fragment order in initView; for example,
     * "Task" gives 2, which is TaskRecordFragment. A missing or unknown value keeps index 0, the
     * follow-up page.
     */
    private void setInitialPosition() {
        String recordType = getIntent().getStringExtra(EXTRA_RECORD_TYPE);
        int curItem = 0;
        if (recordType != null) {
            switch (recordType) {
                case RecordType.FOLLOW_UP:
                    curItem = 0;
                    break;
                case RecordType.TASK:
                    curItem = 2;
                    break;
                case RecordType.DRIVE:
                    curItem = 1;
                    break;
                case RecordType.INTENTION_LIST:
                    curItem = 3;
                    break;
                case RecordType.SALES_ORDER:
                    curItem = 4;
                    break;
                case RecordType.USER_TRAJECTORY:
                    curItem = 5;
                    break;
            }
        }
        mVpRecord.setCurrentItem(curItem);
    }

    /**
     * 拨打电话或跳转到微信
     */
    private void takeCallOrWechat(String customerId,String name, boolean isTakeCall) {
        // A known phone number is used at once. If there is none, the number is looked up by
        // customer id; if the id is also empty, the tap does nothing.
        if (!TextUtils.isEmpty(mCustomerPhone)) {
            if (isTakeCall) {
                CustomerHelper.showTakeCallDialog(this, mCustomerPhone);
            } else {
                // The second argument joins the name and the number, so "Li" with 13800000000
                // becomes "Li13800000000".
                WPSdk.getInstance().addFriend(mCustomerPhone, name + mCustomerPhone, "");
            }
        } else {
            if (!TextUtils.isEmpty(customerId)) {
                UserInfo user = CustomerHelper.getUserInfo();
                // With no logged-in user there is no employee account id to query with, so the
                // user is asked to log in again and no request is sent.
                if(user==null){
                    ToastUtil.shortShow("请重新登录");
                    return;
                }
                getCustomerPhone(user.getEmployeeAccountId(),customerId,name,isTakeCall);
            }
        }
    }


    private void getCustomerPhone(String employeeAccountId, final String id, final String name, final boolean isTakeCall) {
        // The loading indicator shown here is hidden in both callbacks, except when the activity
        // has already been destroyed.
        showLoading();
        QueryCustomerReq req=new QueryCustomerReq(employeeAccountId,id,"RB",10);
        // The request runs on the IO scheduler, and its results are delivered on the Android main
        // thread, so the dialogs, toasts and loading view in the callbacks are updated from the UI
        // thread.
        RBDataManager.getSingleton().getCustomerApi().searchCustomerByAccountId(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        // Once the activity is destroyed the result is dropped, so no dialog or
                        // toast is attached to a dead activity.
                        if(isDestroyed())
                            return;
                        hideLoading();
                        // Success needs both code 0 and non-null data; the data's toString() is
                        // taken as the phone number and cached before the call or WeChat action
                        // goes ahead.
                        if(baseResponse.getCode()==0&&baseResponse.getData()!=null){
                            mCustomerPhone = baseResponse.getData().toString();
                            if (isTakeCall) {
                                CustomerHelper.showTakeCallDialog(RecordActivity.this, mCustomerPhone);
                            } else {
                                WPSdk.getInstance().addFriend(mCustomerPhone, name + mCustomerPhone, "");
                            }
                        }else{
                            // A toast with the server message appears only when data is non-null;
                            // a non-zero code with null data just hides the loading view.
                            if(baseResponse.getData()!=null)
                                ToastUtil.shortShow(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        if(isDestroyed())
                            return;
                        hideLoading();
                        // Falls back to a fixed "data error, please log in again" message when the
                        // server gives no message.
                        ToastUtil.shortShow(CheckUtils.isEmpty(baseResponse.getMsg()) ? "数据获取异常，请重新登录" : baseResponse.getMsg());
                    }
                });
    }


    @Override
    protected IPresenter createPresenter() {
        // This screen uses no presenter, so the base class receives null.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Only the back button is registered with this listener (in setClick); every other click
        // handler is an anonymous listener.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the traced span
        // covers the superclass's create work.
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
        // The state monitor is told before super.onStart, and the matching stop call also comes
        // before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Returns the fragment instances already built in initView instead of creating new ones in
     * getItem; the page count is the list size, six here.
     */
    static class FragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList;

        public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Accepted values for the RECORD_TYPE extra; setInitialPosition maps each one to the index of
     * its fragment, which does not follow the order the constants are declared in (Drive is 1,
     * Task is 2).
     */
    public interface RecordType {
        String FOLLOW_UP = "FollowUp";
        String TASK = "Task";
        String DRIVE = "Drive";
        String INTENTION_LIST = "IntentionList";
        String SALES_ORDER = "SalesOrder";
        String USER_TRAJECTORY = "UserTrajectory";
    }
}
