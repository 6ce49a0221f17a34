// Stand-in for the SmartRefreshLayout library (com.aaron.refreshlayout fork): the classic header,
// a title that follows the refresh state and an optional "last updated" time line.
package com.aaron.refreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout {
    public static final String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static final String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static final String REFRESH_HEADER_FINISH = "刷新完成";

    private final TextView mTitleText;
    private final TextView mLastUpdateText;
    private boolean mEnableLastTime = true;
    private Date mLastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(15);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        mLastUpdateText.setTextSize(12);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mLastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLastUpdateText.setVisibility(View.GONE);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        updateLastTime();
        return this;
    }

    /** Called by SmartRefreshLayout while the user pulls: far enough to refresh on release or not. */
    public void onPulling(boolean willRefresh) {
        mTitleText.setText(willRefresh ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLING);
    }

    public void onRefreshing() {
        mTitleText.setText(REFRESH_HEADER_REFRESHING);
    }

    /**
     * Every finish shows the same title and updates the time. There is no failure title, unlike
     * the library's header, which shows a different text and leaves the time alone when a refresh
     * did not succeed.
     */
    public void onFinish() {
        mTitleText.setText(REFRESH_HEADER_FINISH);
        mLastTime = new Date();
        updateLastTime();
    }

    public CharSequence getTitle() {
        return mTitleText.getText();
    }

    private void updateLastTime() {
        if (mEnableLastTime && mLastTime != null) {
            mLastUpdateText.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(mLastTime));
            mLastUpdateText.setVisibility(View.VISIBLE);
        } else {
            mLastUpdateText.setVisibility(View.GONE);
        }
    }
}
