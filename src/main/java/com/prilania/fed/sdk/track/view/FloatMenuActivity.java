/*
 * Shows a menu screen of three four-column grids and routes taps from one of them to other
 * screens. onCreate inflates the layout, looks up the views, then fills the grids: the business
 * grid from the list passed in the launching intent, and the commonly-used and performance grids
 * from fixed ItemDataStatus entries. Only the performance adapter reports taps back, through
 * onItemTagsClick, which picks a screen by tag value. Each lifecycle override wraps its super call
 * in NBS instrumentation calls.
 */
package com.prilania.fed.sdk.track.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.view.adapter.FedTrackBusinessAdapter;
import com.prilania.fed.sdk.track.view.adapter.FedTrackCommonlyUsedAdapter;
import com.prilania.fed.sdk.track.view.adapter.FedTrackPerformanceAdapter;
import com.prilania.fed.sdk.track.view.entity.AbsFedFloatBean;
import com.prilania.fed.sdk.track.view.entity.FedTrackItem;
import com.prilania.fed.sdk.track.view.entity.ItemDataStatus;
import com.prilania.fed.sdk.track.view.listener.OnTrackItemClick;
import com.prilania.fed.sdk.track.view.takt.CpuActivity;
import com.prilania.fed.sdk.track.view.takt.FrameRateActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 浮标点击扩展list
 */
@NBSInstrumented
public class FloatMenuActivity extends AppCompatActivity implements OnTrackItemClick {

    private LinearLayout mLlTopBack;
    private RecyclerView mRvFedTrackBusiness;
    private FedTrackBusinessAdapter mFedTrackBusinessAdapter;
    private RecyclerView mRvFedTrackCommonlyUsed;
    private FedTrackCommonlyUsedAdapter mFedTrackCommonlyUsedAdapter;
    private RecyclerView mRvFedTrackPerformance;
    private FedTrackPerformanceAdapter mFedTrackPerformanceAdapter;

    /**
     * Whatever list the launching intent put under the "AbsBeans" extra; it is read once in
     * initData and handed to the business adapter.
     */
    private List<AbsFedFloatBean> absFedFloatBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the trace before super.onCreate and pairs with activityCreateEndIns at the end,
        // so the whole creation sequence falls between the two calls.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, since findViewById only finds views in the
        // current content view.
        setContentView(R.layout.activity_float_menu);
        // initView must run before initData, which calls setLayoutManager and setAdapter on the
        // RecyclerViews it assigns; in the other order those fields are still null.
        initView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mRvFedTrackBusiness = (RecyclerView) findViewById(R.id.rv_fed_track_business);
        mRvFedTrackCommonlyUsed = (RecyclerView) findViewById(R.id.rv_fed_track_commonly_used);
        mRvFedTrackPerformance = (RecyclerView) findViewById(R.id.rv_fed_track_performance);
    }

    private void initData() {
        absFedFloatBeans = (List<AbsFedFloatBean>) getIntent().getSerializableExtra("AbsBeans");

        // This adapter shows the beans passed in and gets no click listener: its cells call their
        // bean's onClick, not onItemTagsClick.
        mFedTrackBusinessAdapter = new FedTrackBusinessAdapter();
        mFedTrackBusinessAdapter.clearData(absFedFloatBeans);
        // Four columns in a vertical grid, so a fifth bean wraps to a second row; the other two
        // grids use the same layout.
        mRvFedTrackBusiness.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mRvFedTrackBusiness.setAdapter(mFedTrackBusinessAdapter);

        initCommonlyUsedData();
        initPerformanceData();
    }

    private void initListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the click work, so finish runs between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FloatMenuActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The order of the adds sets each item's cell in the grid: the five items fill the first row's
     * four cells and start a second row.
     */
    private void initCommonlyUsedData() {
        List<FedTrackItem> fedTrackItemList = new ArrayList<>();
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.APP_INFORMATION_TYPE.imagePic(),
                ItemDataStatus.APP_INFORMATION_TYPE.value(), ItemDataStatus.APP_INFORMATION_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.DEVELOPER_TYPE.imagePic(),
                ItemDataStatus.DEVELOPER_TYPE.value(), ItemDataStatus.DEVELOPER_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.SANDBOX_TYPE.imagePic(),
                ItemDataStatus.SANDBOX_TYPE.value(), ItemDataStatus.SANDBOX_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.H5_TYPE.imagePic(),
                ItemDataStatus.H5_TYPE.value(), ItemDataStatus.H5_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.CLEAR_CACHE_TYPE.imagePic(),
                ItemDataStatus.CLEAR_CACHE_TYPE.value(), ItemDataStatus.CLEAR_CACHE_TYPE.itemTags()));
        // This adapter gets no OnTrackItemClick here, so its taps never reach onItemTagsClick.
        mFedTrackCommonlyUsedAdapter = new FedTrackCommonlyUsedAdapter(fedTrackItemList);

        mRvFedTrackCommonlyUsed.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mRvFedTrackCommonlyUsed.setAdapter(mFedTrackCommonlyUsedAdapter);
    }

    private void initPerformanceData() {
        List<FedTrackItem> fedTrackItemList = new ArrayList<>();
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.FRAME_RATE_TYPE.imagePic(),
                ItemDataStatus.FRAME_RATE_TYPE.value(), ItemDataStatus.FRAME_RATE_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.CPU_TYPE.imagePic(),
                ItemDataStatus.CPU_TYPE.value(), ItemDataStatus.CPU_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.MEMORY_TYPE.imagePic(),
                ItemDataStatus.MEMORY_TYPE.value(), ItemDataStatus.MEMORY_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.NETWORK_TYPE.imagePic(),
                ItemDataStatus.NETWORK_TYPE.value(), ItemDataStatus.NETWORK_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.CRASH_TYPE.imagePic(),
                ItemDataStatus.CRASH_TYPE.value(), ItemDataStatus.CRASH_TYPE.itemTags()));
        fedTrackItemList.add(new FedTrackItem(ItemDataStatus.ANR_TYPE.imagePic(),
                ItemDataStatus.ANR_TYPE.value(), ItemDataStatus.ANR_TYPE.itemTags()));
        mFedTrackPerformanceAdapter = new FedTrackPerformanceAdapter(fedTrackItemList);
        // Routes taps on performance cells to onItemTagsClick with the tapped item's tag value.
        mFedTrackPerformanceAdapter.setOnTrackItemClick(this);

        mRvFedTrackPerformance.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mRvFedTrackPerformance.setAdapter(mFedTrackPerformanceAdapter);
    }

    /**
     * Receives the tag value of a tapped performance item and chooses what to do by that number
     * alone.
     */
    @Override
    public void onItemTagsClick(int tagsValue) {
        switch (tagsValue) {
            // Tag 0 opens FrameRateActivity and tag 1 opens CpuActivity. Any other tag, for
            // example 2, only shows a short toast and leaves the menu open.
            case 0:
                startActivity(new Intent(FloatMenuActivity.this, FrameRateActivity.class));
                // Finishing after startActivity removes the menu from the back stack, so pressing
                // back on the new screen does not return here; the same holds for tag 1.
                finish();
                break;
            case 1:
                startActivity(new Intent(FloatMenuActivity.this, CpuActivity.class));
                finish();
                break;
            default:
                Toast.makeText(FloatMenuActivity.this, "功能暂未开放，请期盼", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then returns the default handling result
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onRestart() {
        // Begin and end calls wrap super.onRestart so the restart step lies between them; onResume
        // uses the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The app-state monitor is told of the start before super.onStart runs, and
        // activityStartEndIns follows once it returns.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, mirroring the start report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
