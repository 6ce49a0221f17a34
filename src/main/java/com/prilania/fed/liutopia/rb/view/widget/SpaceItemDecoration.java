/*
 * Spaces a RecyclerView grid laid out mRow items per row. It removes the outer horizontal gap at
 * both edges of each row, and gives every item the same top and bottom space. The paddings are
 * given in dp and converted to pixels once, in the constructor.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.DementionUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mRow;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;

    /**
     * mRow must be positive, because getItemOffsets takes the position modulo it.
     */
    public SpaceItemDecoration(int row, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        mRow = row;
        mPaddingLeft = DementionUtil.dip2px(paddingLeft);
        mPaddingTop = DementionUtil.dip2px(paddingTop);
        mPaddingRight = DementionUtil.dip2px(paddingRight);
        mPaddingBottom = DementionUtil.dip2px(paddingBottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPosition = parent.getChildAdapterPosition(view);

        // With mRow = 3, positions 0 and 3 get left 0 and right R, positions 2 and 5 get left L
        // and right 0, and positions 1 and 4 get both. With mRow = 1 every item takes the first
        // branch.
        if (childPosition % mRow == 0) {
            //每行第一个
            outRect.left = 0;
            outRect.right = mPaddingRight;
        } else if (childPosition % mRow == (mRow - 1)) {
            //每行最后一个
            outRect.left = mPaddingLeft;
            outRect.right = 0;
        } else {
            outRect.left = mPaddingLeft;
            outRect.right = mPaddingRight;
        }

        outRect.top = mPaddingTop;
        outRect.bottom = mPaddingBottom;
    }
}
