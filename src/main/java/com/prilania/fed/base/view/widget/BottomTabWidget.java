/*
 * Lays out a horizontal row of equal-width tabs and tracks which one is selected. setTabData
 * clears the old tabs and inflates one item per TabBean. Each item's click listener records its
 * position, notifies the listener and moves the selected state from the previous title and image
 * onto its own. setSelectedPosition does the same from code. Both paths share mSelectedPosition,
 * mSelectText and mSelectImage, which reset() clears before new data is laid out. Set the listener
 * before selecting a tab if the first selection should be reported.
 */
package com.prilania.fed.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.fed.base.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏
 */

public class BottomTabWidget extends LinearLayout {

    /**
     * Copy of the list last passed to setTabData, cleared by reset().
     */
    private List<TabBean> mTabBeans;

    /**
     * Item views in tab order; a view's index here is the position reported to the listener and
     * accepted by setSelectedPosition.
     */
    private List<View> mTabs;

    private OnTabSelectListener mOnTabSelectListener;

    private int mSelectedPosition;

    /**
     * The title and image currently drawn as selected. Both are null until a tab is selected and
     * again after reset().
     */
    private TextView mSelectText;

    private ImageView mSelectImage;


    public BottomTabWidget(Context context) {
        this(context, null);
    }

    public BottomTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        mTabBeans = new ArrayList<>();
        mTabs = new ArrayList<>();
    }


    public void setTabData(List<TabBean> tabBeans) {

        // A null or empty list returns early, so the existing tabs stay on screen instead of being
        // cleared.
        if (tabBeans == null || tabBeans.isEmpty()) return;
        reset();
        // keep an own copy so reset() never clears the caller's list
        mTabBeans = new ArrayList<>(tabBeans);

        // Iterates the caller's list; the copy above holds the same items in the same order.
        for (int i = 0; i < tabBeans.size(); i++) {
            TabBean tabBean = tabBeans.get(i);
            View view = View.inflate(getContext(), R.layout.layout_bottom_tab_item, null);
            addView(view);
            mTabs.add(view);
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            ImageView ivImage = view.findViewById(R.id.iv_tab_image);
            tvTitle.setText(tabBean.title);
            ivImage.setImageResource(tabBean.tabImageResId);

            // addView without params has already given the view default LinearLayout params, so
            // the cast holds. Width 0 with weight 1 splits the row equally, e.g. four tabs each
            // get a quarter.
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.weight = 1;
            layoutParams.width = 0;
            // Effectively final copy of i, so each anonymous listener keeps its own tab's
            // position.
            int finalI = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // A click notifies the listener before moving the selected state. Clicking the
                    // tab that is already selected still notifies again.
                    mSelectedPosition = finalI;
                    if (mOnTabSelectListener != null) {
                        mOnTabSelectListener.onTabSelected(finalI);
                    }
                    if (mSelectImage != null) {
                        mSelectImage.setSelected(false);
                    }
                    if (mSelectText != null) {
                        mSelectText.setSelected(false);
                    }
                    mSelectText = tvTitle;
                    mSelectImage = ivImage;
                    mSelectText.setSelected(true);
                    mSelectImage.setSelected(true);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public void setSelectedPosition(int position) {
        // Positions past the last tab are ignored. With no tabs, size - 1 is -1, so every position
        // of 0 or more returns here.
        if (position > mTabs.size() - 1) return;
        mSelectedPosition = position;
        View selectView = mTabs.get(position);
        if (selectView == null) return;
        // Only the item view is stored per tab, so its title and image are looked up again by id.
        TextView tvTitle = selectView.findViewById(R.id.tv_tab_title);
        ImageView ivImage = selectView.findViewById(R.id.iv_tab_image);
        tvTitle.setSelected(true);
        ivImage.setSelected(true);
        if (mSelectText != null) {
            mSelectText.setSelected(false);
        }
        mSelectText = tvTitle;

        if (mSelectImage != null) {
            mSelectImage.setSelected(false);
        }
        mSelectImage = ivImage;
        // Called even when position equals the current selection.
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onTabSelected(position);
        }

    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        mOnTabSelectListener = onTabSelectListener;
    }

    /**
     * Removes all item views and clears the selection without notifying the listener, so new data
     * starts at position 0 with nothing drawn as selected.
     */
    private void reset() {
        removeAllViews();
        mTabs.clear();
        mTabBeans.clear();
        mSelectedPosition = 0;

        if (mSelectText != null) {
            mSelectText.setSelected(false);
            mSelectText = null;
        }
        if (mSelectImage != null) {
            mSelectImage.setSelected(false);
            mSelectImage = null;
        }
    }

    /**
     * One tab's title text and the drawable resource id set on its image.
     */
    public static class TabBean {
        public String title;
        public int tabImageResId;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

}
