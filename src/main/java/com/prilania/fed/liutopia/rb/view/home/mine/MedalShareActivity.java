/*
 * Builds a shareable preview of an employee's medals from intent extras, then hands the scroll
 * view holding that preview to the presenter to save it or share it. initData reads an index and a
 * MedalDetailsRes. An index of -1 shows the medal list: a one-medal list gets a single large
 * entry, and any other list gets a two-column staggered grid. Any other index shows that one
 * medal's details. For non-null data, the avatar, name, store and a QR code of the invite URL are
 * always filled in. onClick shows a loading state, and showSuccess hides it and shows a toast.
 */
package com.prilania.fed.liutopia.rb.view.home.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.EmpMedalRes;
import com.prilania.fed.liutopia.rb.model.entity.res.MedalDetailsRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.adapter.ShareMedalAdapter;
import com.prilania.fed.liutopia.rb.view.home.mine.contract.MedalShareContract;
import com.prilania.fed.liutopia.rb.view.home.mine.presenter.MedalSharePresenter;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.ms.fastscan.util.QrCodeGenerator;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = "/rb/medal/share")
@TrackerPageVariable(pageId = "p_medal_863S4nk5pg")
@NBSInstrumented
public class MedalShareActivity extends RbBaseActivity<MedalSharePresenter> implements MedalShareContract.View {

    public NBSTraceUnit _nbs_trace;
    private MedalDetailsRes mMedalDetailsRes;
    /**
     * Position of the medal to share within the medal list, or -1 to share the whole list. It is 0
     * when the intent has no such extra.
     */
    private int mSelectIndex;
    private ImageView mIvAvatar;
    private TextView mTvMedalName;
    private TextView mTvMedalAddress;
    private RecyclerView mRvMedalLogo;
    private LinearLayout mLlMedalTime;
    private ImageView mIvMedalLogo;
    private TextView mTvMedalTime;
    private TextView mTvMedalDescName;
    private TextView mTvMedalDesc;
    private TextView mTvLevelMedalName;
    private TextView mTvLevelMedalDesc;
    private LinearLayout mLlDetailsShare;
    private LinearLayout mLlListShare;
    private ImageView mIvListMedalLogo;
    private TextView mTvListMedalTime;
    private TextView mTvMaxLevelMedalName;
    private TextView mTvMaxLevelMedalTime;
    private ShareMedalAdapter mShareMedalAdapter;
    private ScrollView mScMedalShare;
    private ImageView mIvMedalQr;

    @Override
    protected MedalSharePresenter createPresenter() {
        return new MedalSharePresenter();
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_medal_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is inherited, and initData sets its title and icon, so this lookup has to
        // happen before initData runs.
        mLiToolBar = (LiToolBar) findViewById(R.id.tool_bar);

        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvMedalName = (TextView) findViewById(R.id.tv_medal_name);
        mTvMedalAddress = (TextView) findViewById(R.id.tv_medal_address);
        mIvMedalLogo = (ImageView) findViewById(R.id.iv_medal_logo);
        mTvMedalTime = (TextView) findViewById(R.id.tv_medal_time);
        mTvLevelMedalName = (TextView) findViewById(R.id.tv_level_medal_name);
        mTvLevelMedalDesc = (TextView) findViewById(R.id.tv_level_medal_desc);
        mIvMedalQr = (ImageView) findViewById(R.id.iv_medal_qr);

        mScMedalShare = (ScrollView) findViewById(R.id.sc_medal_share);
        mRvMedalLogo = (RecyclerView) findViewById(R.id.rv_medal_logo);
        mLlMedalTime = (LinearLayout) findViewById(R.id.ll_medal_time);
        mTvMedalDesc = (TextView) findViewById(R.id.tv_medal_desc);
        mTvMedalDescName = (TextView) findViewById(R.id.tv_medal_desc_name);

        mLlDetailsShare = (LinearLayout) findViewById(R.id.ll_details_share);
        mLlListShare = (LinearLayout) findViewById(R.id.ll_list_share);
        mIvListMedalLogo = (ImageView) findViewById(R.id.iv_list_medal_logo);
        mTvListMedalTime = (TextView) findViewById(R.id.tv_list_medal_time);
        mTvMaxLevelMedalName = (TextView) findViewById(R.id.tv_max_level_medal_name);
        mTvMaxLevelMedalTime = (TextView) findViewById(R.id.tv_max_level_medal_time);

        // The activity itself is the listener, and onClick tells the three share buttons apart by
        // view id.
        findViewById(R.id.ll_share_wechat).setOnClickListener(this);
        findViewById(R.id.ll_share_moments).setOnClickListener(this);
        findViewById(R.id.ll_share_down).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.share_preview_text);
        mLiToolBar.setLeftImage(R.drawable.icon_share_back);

        // A missing "parameter1" reads as 0. That selects single-medal mode for the first medal,
        // not list mode.
        mSelectIndex = getIntent().getIntExtra("parameter1", 0);
        mMedalDetailsRes = (MedalDetailsRes) getIntent().getSerializableExtra("parameter2");

        // finish() alone would not stop the method, so return keeps every later line from reading
        // fields of missing data.
        if (CheckUtils.isEmpty(mMedalDetailsRes)) {
            finish();
            return;
        }

        // -1 表示分享勋章列表，否则分享选中的单个勋章
        if (-1 == mSelectIndex) {
            mLlDetailsShare.setVisibility(View.GONE);
            // 列表中只有一个勋章时按单个勋章展示
            if (!CheckUtils.isEmpty(mMedalDetailsRes.getMedalList()) && mMedalDetailsRes.getMedalList().size() == 1) {
                EmpMedalRes.MedalInfo medalInfo = mMedalDetailsRes.getMedalList().get(0);
                mRvMedalLogo.setVisibility(View.GONE);
                mLlListShare.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().setUrlImage(this, medalInfo.getObtainImgUrl(), mIvListMedalLogo);
                // The obtain timestamp string is formatted as yyyy.MM.dd, and the suffix 获得 is
                // appended to it.
                mTvListMedalTime.setText(DateUtils.timestampStrToFormatDate("yyyy.MM.dd", medalInfo.getObtainTime()) + "获得");
                mTvMaxLevelMedalName.setText(medalInfo.getMedalName());
                mTvMaxLevelMedalTime.setText(medalInfo.getMedalRuleDesc());
            } else {
                mLlListShare.setVisibility(View.GONE);
                mRvMedalLogo.setVisibility(View.VISIBLE);
                // The adapter is created only in grid mode, so mShareMedalAdapter stays null in
                // the other two layouts.
                mShareMedalAdapter = new ShareMedalAdapter(this);
                // Two vertical columns, so medal logos of different heights pack into staggered
                // rows.
                mRvMedalLogo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                mRvMedalLogo.setAdapter(mShareMedalAdapter);
                // The adapter receives the whole medal list as its data.
                mShareMedalAdapter.clearData(mMedalDetailsRes.getMedalList());
            }
        } else {
            // Single-medal mode hides both list layouts, so only the details block is inside the
            // captured scroll view.
            mLlListShare.setVisibility(View.GONE);
            mLlDetailsShare.setVisibility(View.VISIBLE);
            mRvMedalLogo.setVisibility(View.GONE);

            // mSelectIndex must be a valid position in the medal list at this point. For example,
            // index 2 needs at least three medals.
            EmpMedalRes.MedalInfo medalInfo = mMedalDetailsRes.getMedalList().get(mSelectIndex);
            GlideUtils.getInstance().setUrlImage(this, medalInfo.getObtainImgUrl(), mIvMedalLogo);
            mTvMedalTime.setText(DateUtils.timestampStrToFormatDate("yyyy.MM.dd", medalInfo.getObtainTime()) + "获得");
            mTvLevelMedalName.setText(medalInfo.getMedalName());
            mTvLevelMedalDesc.setText(medalInfo.getMedalRuleDesc());
            mTvMedalDesc.setText(medalInfo.getMedalDesc());
            // The medal message is shown after a literal "from " prefix.
            mTvMedalDescName.setText("from " + medalInfo.getMedalMsg());
        }

        // These header fields are filled after either branch, so every share image carries the
        // employee's avatar, name and store.
        GlideUtils.getInstance().setUrlImage(this, mMedalDetailsRes.getEmployeeAvatarUrl(), mIvAvatar);
        mTvMedalName.setText(mMedalDetailsRes.getEmployeeName());
        mTvMedalAddress.setText(mMedalDetailsRes.getStoreName());
        // The invite URL is encoded as a 60 by 60 QR bitmap, which sits inside the captured scroll
        // view.
        mIvMedalQr.setImageBitmap(QrCodeGenerator.createQrCode(mMedalDetailsRes.getInviteUrl(), 60, 60));
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The base class handles the click first, and then the share buttons are dispatched by id.
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.ll_share_down) {
            // Each action shows loading before calling the presenter. Loading is hidden again only
            // in showSuccess.
            showLoading();
            // Saving also passes the activity, while both share calls receive only the scroll view
            // whose content is rendered.
            mPresenter.getSaveBitmap(this, mScMedalShare);
        } else if (vId == R.id.ll_share_moments) {
            showLoading();
            mPresenter.shareMoments(mScMedalShare);
        } else if (vId == R.id.ll_share_wechat) {
            showLoading();
            mPresenter.shareWechat(mScMedalShare);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showSuccess(int sucId) {
        // Closes the loading state opened in onClick. sucId is a string resource id that is
        // resolved into the toast text.
        hideLoading();
        ToastUtil.shortShow(getString(sucId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the timing also covers the base class's setup.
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
        // Each lifecycle override brackets its super call with instrumentation begin and end
        // hooks.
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
