/*
 * Adds spacing around the items of a grid with mRow items per row. The first column gets no left
 * gap and the last column gets no right gap. Every item gets the same top and bottom gap. The
 * constructor converts all paddings from dp to px once.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.DementionUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 每行中的数量
     */
    private int mRow;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    public SpaceItemDecoration(int row, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        mRow=row;
        mPaddingLeft= DementionUtil.dip2px(paddingLeft);
        mPaddingTop= DementionUtil.dip2px(paddingTop);
        mPaddingRight= DementionUtil.dip2px(paddingRight);
        mPaddingBottom=DementionUtil.dip2px(paddingBottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with mRow 3: positions 0 and 3 get left 0, positions 2 and 5 get right 0, and
        // position 1 gets both gaps. With mRow 1, every position hits the first branch. A value of
        // mRow 0 makes the modulo throw ArithmeticException.
        int pos = parent.getChildAdapterPosition(view);
        if (pos % mRow == 0){ // 每行第一个，不需要左边距
            outRect.left = 0;
            outRect.right = mPaddingRight;
        } else if ((pos % mRow) == (mRow - 1)) { // 最后一个，则不需要传递右边距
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
