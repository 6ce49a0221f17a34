/*
 * Full-screen pager over the images and videos sent by ImagePreview. onCreate reads the MediaBean
 * list and start index from the Intent and hands the list to PreviewPageAdapter. It then jumps to
 * the start page without animation, and a close button finishes the activity. If the list extra is
 * missing, onCreate returns early, leaving an empty pager and no close handler, so Back is the way
 * out.
 */
package com.prilania.fed.liutopia.imagepicker.preview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * des 图片、视频预览
 */
@NBSInstrumented
public class PreviewActivity extends AppCompatActivity {
    /**
     * Both keys are shared with ImagePreview, which fills them.
     */
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_MEDIA = "EXTRA_MEDIA";
    public NBSTraceUnit _nbs_trace;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        mViewPager = findViewById(R.id.view_pager);
        // Each MediaBean is rebuilt here through its CREATOR.
        List<ImagePreview.MediaBean> mediaBeans = getIntent().getParcelableArrayListExtra(EXTRA_MEDIA);
        if (mediaBeans == null) {
            // The create trace must be closed on this early return as well.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // 1: 只有当前页面的Fragment进入resumed状态
        PreviewPageAdapter adapter = new PreviewPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(adapter);
        // Keeps every page alive at once, so paging back never recreates a fragment, at a memory
        // cost that grows with the list.
        mViewPager.setOffscreenPageLimit(mediaBeans.size());
        // setData calls notifyDataSetChanged, which refreshes the pager that already holds this
        // adapter.
        adapter.setData(mediaBeans);

        int pos = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // 防止数组越界
        if (pos > mediaBeans.size() - 1) {
            // Example: with 3 items and EXTRA_POSITION 7, pos becomes 2, the last page.
            pos = mediaBeans.size() - 1;
        }
        // false skips the scroll animation, so the pager opens directly on the chosen page.
        mViewPager.setCurrentItem(pos, false);
        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Finishes with no result, as the launcher uses plain startActivity.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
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
