/*
 * Shows a scrollable vertical list of task rows, each with a title on the left and a status badge
 * on the right that is highlighted when the task is marked. The constructors build the scroll
 * container once, and setData then turns each TaskInfo into a row through addItemView.
 */
package com.prilania.fed.liutopia.pdi.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalsania.apigetway.utils.DeviceUtil;
import com.prilania.fed.liutopia.imagepicker.util.ScreenUtils;
import com.prilania.fed.liutopia.pdi.R;

import java.util.List;

/**
 * PDI 工单任务的自定义View
 */
public class PDITaskItemStatusWidget extends FrameLayout {

    /**
     * Holds one row per task; rows are only ever appended, never removed.
     */
    private LinearLayout mLlContainer;

    public PDITaskItemStatusWidget(@NonNull Context context) {
        this(context, null);
    }

    public PDITaskItemStatusWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDITaskItemStatusWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // The nesting is FrameLayout, then ScrollView, then a vertical LinearLayout; the container
        // wraps its height so the ScrollView can scroll once rows exceed the widget's height.
        mLlContainer = new LinearLayout(getContext());
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        ScrollView scrollView = new ScrollView(getContext());
        addView(scrollView, layoutParams);

        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.addView(mLlContainer, layoutParams);
    }

    public void setData(List<TaskInfo> taskInfoList) {

        // Appends one row per item in list order without clearing earlier rows, so a second call
        // adds to what is shown; a null list throws.
        for (int i = 0; i < taskInfoList.size(); i++) {
            TaskInfo taskInfo = taskInfoList.get(i);
            addItemView(taskInfo);
        }
    }

    private void addItemView(TaskInfo taskInfo) {

        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Each row gets 8dp above and below, so two adjacent rows are 16dp apart.
        layoutParams.topMargin = ScreenUtils.dpToPx(8);
        layoutParams.bottomMargin = ScreenUtils.dpToPx(8);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLlContainer.addView(linearLayout, layoutParams);

        TextView textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_565682));
        textView.setText(taskInfo.getTitle());

        // Width 0 with weight 1 gives the title all the width the badge leaves, with 16dp between
        // them, so a long title wraps and the badge keeps its space.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams1.weight = 1;
        layoutParams1.rightMargin = ScreenUtils.dpToPx(16);
        linearLayout.addView(textView, layoutParams1);

        // The variable is reused for the status badge, which wraps its text with 3dp horizontal
        // and 1dp vertical padding.
        textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setPadding(DeviceUtil.dp2px(getContext(), 3), DeviceUtil.dp2px(getContext(), 1), DeviceUtil.dp2px(getContext(), 3), DeviceUtil.dp2px(getContext(), 1));
        // A marked task gets the bordered drawable background with white text; an unmarked one
        // gets a plain white background with the same dark text colour as the title.
        if (taskInfo.isMark()) {
            textView.setBackgroundResource(R.drawable.bg_black_565682_border_4);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_565682));
        }
        textView.setText(taskInfo.getStatusTitle());
        linearLayout.addView(textView);
    }

    /**
     * Plain data holder read only when a row is built; changing it afterwards does not update a
     * row that is already shown.
     */
    public static final class TaskInfo {
        private String title;
        private String statusTitle;
        private boolean isMark;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        public void setStatusTitle(String statusTitle) {
            this.statusTitle = statusTitle;
        }

        public boolean isMark() {
            return isMark;
        }

        public void setMark(boolean mark) {
            isMark = mark;
        }
    }
}
