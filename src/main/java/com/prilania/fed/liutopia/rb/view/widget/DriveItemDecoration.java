/*
 * Adds the same fixed gap around every RecyclerView item, given in dp and converted to pixels once
 * at construction.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.DementionUtil;

/**
 * 试驾记录 item 间距
 */
public class DriveItemDecoration extends RecyclerView.ItemDecoration {
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;

    public DriveItemDecoration(int left, int top, int right, int bottom) {
        mPaddingLeft = DementionUtil.dip2px(left);
        mPaddingTop = DementionUtil.dip2px(top);
        mPaddingRight = DementionUtil.dip2px(right);
        mPaddingBottom = DementionUtil.dip2px(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = mPaddingLeft;
        outRect.top = mPaddingTop;
        // Offsets apply on every side of every item, so two stacked items are separated by the
        // bottom gap plus the top gap.
        outRect.right = mPaddingRight;
        outRect.bottom = mPaddingBottom;

    }
}
