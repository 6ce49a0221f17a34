/*
 * Shows an employee's medals: one two-column grid of highest-level medals and five three-column
 * category grids, all filled from one network response. initView binds the views, and initData
 * builds the six adapters and starts getMedalData. On success, setMedalData stores the response in
 * mEmpMedalRes and hands each list to its adapter. Tapping a medal, or the share text, combines
 * the stored employee fields with a medal list in a MedalDetailsRes and routes to the details or
 * share page. Both click paths read mEmpMedalRes, which stays null until a response with data has
 * arrived.
 */
package com.prilania.fed.liutopia.rb.view.home.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.EmpMedalRes;
import com.prilania.fed.liutopia.rb.model.entity.res.MedalDetailsRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.adapter.ItemLevelMedalAdapter;
import com.prilania.fed.liutopia.rb.view.home.mine.adapter.MaxLevelMedalAdapter;
import com.prilania.fed.liutopia.rb.view.widget.decoration.MedalItemDecoration;
import com.prilania.fed.liutopia.rb.view.widget.decoration.MedalMaxItemDecoration;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的-我的勋章
 */
@TrackerPageVariable(pageId = "p_medal_2ve8s22oj6")
@Route(path = "/rb/mine/medal")
@NBSInstrumented
public class MedalActivity extends RbBaseActivity implements View.OnClickListener, ItemLevelMedalAdapter.OnMedalClick {

    public NBSTraceUnit _nbs_trace;

    private ImageView mIvAvatar;
    private TextView mTvMedalName;
    private TextView mTvMedalAddress;
    private TextView mTvMedalNumber;
    private TextView mTvMedalShare;
    /**
     * mRvMedalTotal holds the grid of highest-level medals, and the five grids below each hold one
     * category; setMedalData fills each from its own list in the response.
     */
    private RecyclerView mRvMedalTotal;
    private RecyclerView mRvClueAccumulation;
    private RecyclerView mRvAccumulationLockOrders;
    private RecyclerView mRvAccumulationDrive;
    private RecyclerView mRvAccumulationHelpBelt;
    private RecyclerView mRvMarrowSingleShare;

    /**
     * There is one adapter per grid. Each is created in initData and receives data only in
     * setMedalData, so all must exist before the first response is handled.
     */
    private MaxLevelMedalAdapter mMaxLevelMedalAdapter;
    private ItemLevelMedalAdapter mClueMedalAdapter;
    private ItemLevelMedalAdapter mLockMedalAdapter;
    private ItemLevelMedalAdapter mDriveMedalAdapter;
    private ItemLevelMedalAdapter mHelpMedalAdapter;
    private ItemLevelMedalAdapter mMarrowMedalAdapter;

    /**
     * Holds the last response that carried data, and stays null before then. Both onClick and
     * onMedalClick copy employee name, store, avatar, account id and invite url from it.
     */
    private EmpMedalRes mEmpMedalRes;
    private MedalMaxItemDecoration mMedalMaxItemDecoration;

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_medal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is declared in the base class; it is assigned here so that initData can set
        // its title.
        mLiToolBar = findViewById(R.id.tool_bar);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvMedalName = findViewById(R.id.tv_medal_name);
        mTvMedalAddress = findViewById(R.id.tv_medal_address);
        mTvMedalNumber = findViewById(R.id.tv_medal_number);

        mRvMedalTotal = findViewById(R.id.rv_medal_total);
        mRvClueAccumulation = findViewById(R.id.rv_clue_accumulation);
        mRvAccumulationLockOrders = findViewById(R.id.rv_accumulation_of_lock_orders);
        mRvAccumulationDrive = findViewById(R.id.rv_accumulation_drive);
        mRvAccumulationHelpBelt = findViewById(R.id.rv_accumulation_help_belt);
        mRvMarrowSingleShare = findViewById(R.id.rv_marrow_single_share);

        // Of this activity's views, only the share text gets a click listener, and onClick filters
        // by its id.
        mTvMedalShare = findViewById(R.id.tv_medal_share);
        mTvMedalShare.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.mine_medal_text);
        // The request starts before the adapters below exist. This works because the result is
        // delivered through the main-thread scheduler, so the callback cannot run until initData
        // has returned.
        getMedalData();

        //设置自己获得的最高等级勋章
        mMaxLevelMedalAdapter = new MaxLevelMedalAdapter(this);
        mMaxLevelMedalAdapter.setOnMedalClick(this);
        // The top grid uses two columns and the category grids use three. With nested scrolling
        // disabled, the grid does not share its scroll with a nested-scrolling parent.
        mRvMedalTotal.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvMedalTotal.setAdapter(mMaxLevelMedalAdapter);
        mRvMedalTotal.addItemDecoration(new MedalMaxItemDecoration(this, 1));
        mRvMedalTotal.setNestedScrollingEnabled(false);

        //设置线索累计勋章
        mClueMedalAdapter = new ItemLevelMedalAdapter(this);
        mClueMedalAdapter.setOnMedalClick(this);
        // This is the same setup as the top grid, but with three columns and MedalItemDecoration;
        // the four category grids below repeat it exactly.
        mRvClueAccumulation.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvClueAccumulation.setAdapter(mClueMedalAdapter);
        mRvClueAccumulation.addItemDecoration(new MedalItemDecoration(this, 1));
        mRvClueAccumulation.setNestedScrollingEnabled(false);

        //设置锁单累计勋章
        mLockMedalAdapter = new ItemLevelMedalAdapter(this);
        mLockMedalAdapter.setOnMedalClick(this);
        mRvAccumulationLockOrders.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvAccumulationLockOrders.setAdapter(mLockMedalAdapter);
        mRvAccumulationLockOrders.addItemDecoration(new MedalItemDecoration(this, 1));
        mRvAccumulationLockOrders.setNestedScrollingEnabled(false);

        //设置开车累计勋章
        mDriveMedalAdapter = new ItemLevelMedalAdapter(this);
        mDriveMedalAdapter.setOnMedalClick(this);
        mRvAccumulationDrive.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvAccumulationDrive.setAdapter(mDriveMedalAdapter);
        mRvAccumulationDrive.addItemDecoration(new MedalItemDecoration(this, 1));
        mRvAccumulationDrive.setNestedScrollingEnabled(false);

        //设置助力累计勋章
        mHelpMedalAdapter = new ItemLevelMedalAdapter(this);
        mHelpMedalAdapter.setOnMedalClick(this);
        mRvAccumulationHelpBelt.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvAccumulationHelpBelt.setAdapter(mHelpMedalAdapter);
        mRvAccumulationHelpBelt.addItemDecoration(new MedalItemDecoration(this, 1));
        mRvAccumulationHelpBelt.setNestedScrollingEnabled(false);

        //设置精华单分享勋章
        mMarrowMedalAdapter = new ItemLevelMedalAdapter(this);
        mMarrowMedalAdapter.setOnMedalClick(this);
        mRvMarrowSingleShare.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvMarrowSingleShare.setAdapter(mMarrowMedalAdapter);
        mRvMarrowSingleShare.addItemDecoration(new MedalItemDecoration(this, 1));
        mRvMarrowSingleShare.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Every way out of this method must call onClickEventExit to pair with this enter call,
        // and the early return below does so itself.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        super.onClick(v);
        if (v.getId() == R.id.tv_medal_share) {
            // Sharing needs a stored response with at least one obtained medal; otherwise the tap
            // is ignored. setMedalData also hides this view when the count is zero.
            if (CheckUtils.isEmpty(mEmpMedalRes) || mEmpMedalRes.getObtainNum() <= 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            TrackerManger.getSingleton().toEventTracker("c_medal_15loSrx21u", "{}");
            MedalDetailsRes medalDetailsRes = new MedalDetailsRes();
            // Unlike onMedalClick, the share page receives the obtained highest-level list and -1
            // as parameter1, not a tapped position.
            medalDetailsRes.setMedalList(mEmpMedalRes.getObtainMaxLevelMedalList());
            medalDetailsRes.setEmployeeAccountId(mEmpMedalRes.getEmployeeAccountId());
            medalDetailsRes.setEmployeeName(mEmpMedalRes.getEmployeeName());
            medalDetailsRes.setInviteUrl(mEmpMedalRes.getInviteUrl());
            medalDetailsRes.setStoreName(mEmpMedalRes.getStoreName());
            medalDetailsRes.setEmployeeAvatarUrl(mEmpMedalRes.getEmployeeAvatarUrl());
            ARouter.getInstance()
                    .build("/rb/medal/share")
                    .withInt("parameter1", -1)
                    .withSerializable("parameter2", medalDetailsRes)
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * An empty response returns early, so the earlier data and views stay as they were. Otherwise
     * the response is stored first, because onMedalClick depends on it once the adapters have
     * items. The share text shows only when obtainNum is nonzero, the header views are filled, and
     * each category list goes to its adapter's clearData.
     */
    private void setMedalData(EmpMedalRes empMedalRes) {
        if (CheckUtils.isEmpty(empMedalRes)) {
            return;
        }
        mEmpMedalRes = empMedalRes;
        mTvMedalShare.setVisibility(mEmpMedalRes.getObtainNum() == 0 ? View.GONE : View.VISIBLE);
        GlideUtils.getInstance().setUrlImage(this, empMedalRes.getEmployeeAvatarUrl(), mIvAvatar);
        mTvMedalName.setText(empMedalRes.getEmployeeName());
        mTvMedalAddress.setText(empMedalRes.getStoreName());
        // For example, an obtainNum of 5 produces the text 已获得5枚勋章.
        mTvMedalNumber.setText("已获得" + empMedalRes.getObtainNum() + "枚勋章");
        mMaxLevelMedalAdapter.clearData(empMedalRes.getMaxLevelMedalList());
        mClueMedalAdapter.clearData(empMedalRes.getClueMedalList());
        mLockMedalAdapter.clearData(empMedalRes.getLockMedalList());
        mDriveMedalAdapter.clearData(empMedalRes.getFinishDriveMedalList());
        mHelpMedalAdapter.clearData(empMedalRes.getHelpDriveMedalList());
        mMarrowMedalAdapter.clearData(empMedalRes.getLockShareMedalList());

    }

    /**
     * The API call runs on the io scheduler and delivers on the main thread, so both callbacks can
     * update views. The loading indicator shown here is hidden in both callbacks.
     */
    private void getMedalData() {
        showLoading();
        RBDataManager.getSingleton().getAppApi().getEmpMedal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<EmpMedalRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<EmpMedalRes> response) {
                        MedalActivity.this.hideLoading();
                        // A reply with a nonzero code or no data shows the server message and
                        // closes the page. A failed request, in onAmFailed, only shows the message
                        // and leaves the page open with the grids unfilled.
                        if (response.getCode() == 0 && response.getData() != null) {
                            MedalActivity.this.setMedalData(response.getData());
                        } else {
                            ToastUtil.shortShow(response.getMsg());
                            MedalActivity.this.finish();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<EmpMedalRes> response) {
                        MedalActivity.this.hideLoading();
                        ToastUtil.shortShow(response.getMsg());
                    }
                });
    }

    /**
     * Any of the six adapters calls this with the tapped position and that adapter's medal list,
     * and the details page opens at that index of the list. mEmpMedalRes is already set at that
     * point, because the adapters receive lists only in setMedalData after it is stored.
     */
    @Override
    public void onMedalClick(int position, List<EmpMedalRes.MedalInfo> medalInfos) {
        MedalDetailsRes medalDetailsRes = new MedalDetailsRes();
        medalDetailsRes.setMedalList(medalInfos);
        medalDetailsRes.setEmployeeAccountId(mEmpMedalRes.getEmployeeAccountId());
        medalDetailsRes.setEmployeeName(mEmpMedalRes.getEmployeeName());
        medalDetailsRes.setInviteUrl(mEmpMedalRes.getInviteUrl());
        medalDetailsRes.setStoreName(mEmpMedalRes.getStoreName());
        medalDetailsRes.setEmployeeAvatarUrl(mEmpMedalRes.getEmployeeAvatarUrl());
        ARouter.getInstance().build("/rb/medal/details")
                .withInt("parameter1", position)
                .withSerializable("parameter2", medalDetailsRes)
                .navigation();
    }

    @Override
    protected IPresenter createPresenter() {
        // There is no presenter; getMedalData calls the data manager directly.
        return null;
    }

    /**
     * This and the lifecycle overrides below only wrap the super call with NBS agent begin and end
     * hooks; keep the super call between them.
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
