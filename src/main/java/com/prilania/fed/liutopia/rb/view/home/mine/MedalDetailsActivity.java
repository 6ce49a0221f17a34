/*
 * Pages through one medal list, with one MedalDetailsFragment per medal. It reads its position
 * from the parameter1 extra and the MedalDetailsRes from the parameter2 extra. A page listener
 * keeps mSelectIndex equal to the visible page. The share view forwards the whole MedalDetailsRes
 * and that index to the share route, but only when the selected medal has an obtain time.
 */
package com.prilania.fed.liutopia.rb.view.home.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.EmpMedalRes;
import com.prilania.fed.liutopia.rb.model.entity.res.MedalDetailsRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.adapter.MedalFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.home.mine.fragment.MedalDetailsFragment;
import com.prilania.fed.liutopia.rb.view.tools.adapter.ImageIndicators;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-勋章-等级详情
 */
@TrackerPageVariable(pageId = "p_medal_593C249w33")
@Route(path = "/rb/medal/details")
@NBSInstrumented
public class MedalDetailsActivity extends RbBaseActivity {

    public NBSTraceUnit _nbs_trace;

    private ViewPager mViewPager;
    private ImageIndicators mIndicators;

    /**
     * Holds one fragment per medal in list order, so a page position equals the medal's index in
     * getMedalList.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private MedalFragmentAdapter mMedalFragmentAdapter;

    private MedalDetailsRes mMedalDetailsRes;

    /**
     * The index of the page in view. It starts from the intent extra, follows onPageSelected, and
     * indexes the medal list in onClick.
     */
    private int mSelectIndex;

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_medal_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mViewPager = findViewById(R.id.pager);
        mIndicators = findViewById(R.id.image_indicators);
        // Only the share view gets a click listener here, and onClick filters by its id.
        findViewById(R.id.tv_medal_share).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.mine_medal_text);
        // This defaults to 0 when no index is passed; MedalActivity passes the tapped adapter
        // position.
        mSelectIndex = getIntent().getIntExtra("parameter1", 0);
        mMedalDetailsRes = (MedalDetailsRes) getIntent().getSerializableExtra("parameter2");
        // Without the serialized payload there is nothing to page through, so the activity closes
        // before building the pager.
        if (CheckUtils.isEmpty(mMedalDetailsRes)) {
            finish();
            return;
        }

        List<EmpMedalRes.MedalInfo> medalInfos = mMedalDetailsRes.getMedalList();

        // Every fragment gets the same employee avatar, name and store, and only the medal
        // differs; an empty list produces no pages.
        for (int i = 0; i < medalInfos.size(); i++) {
            mFragment.add(MedalDetailsFragment.newInstance(mMedalDetailsRes.getEmployeeAvatarUrl()
                    , mMedalDetailsRes.getEmployeeName()
                    , mMedalDetailsRes.getStoreName()
                    , medalInfos.get(i)));
        }

        mMedalFragmentAdapter = new MedalFragmentAdapter(getSupportFragmentManager(), mFragment);
        mViewPager.setAdapter(mMedalFragmentAdapter);
        mIndicators.setViewPager(mViewPager);
        // The page listener is added after this call, so mSelectIndex keeps its value from the
        // extra instead of being set by onPageSelected.
        mViewPager.setCurrentItem(mSelectIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mSelectIndex = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Every way out of this method must call onClickEventExit to pair with this enter call,
        // and both early returns do so.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);
        if (v.getId() == R.id.tv_medal_share) {
            // Nothing is shared when the payload or its medal list is empty.
            if (CheckUtils.isEmpty(mMedalDetailsRes) || CheckUtils.isEmpty(mMedalDetailsRes.getMedalList())) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // A medal with an empty obtain time cannot be shared, so the user gets a toast
            // instead.
            if (CheckUtils.isEmpty(mMedalDetailsRes.getMedalList().get(mSelectIndex).getObtainTime())) {
                ToastUtil.shortShow(getString(R.string.medal_share_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            TrackerManger.getSingleton().toEventTracker("c_medal_4mchk54Yc0", "{}");
            // The same MedalDetailsRes received from the caller is forwarded unchanged, along with
            // the index of the page in view.
            ARouter.getInstance()
                    .build("/rb/medal/share")
                    .withInt("parameter1", mSelectIndex)
                    .withSerializable("parameter2", mMedalDetailsRes)
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * This and the lifecycle overrides below only wrap the super call with NBS agent hooks; keep
     * the super call between them.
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
