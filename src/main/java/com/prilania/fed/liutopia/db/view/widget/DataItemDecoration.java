/*
 * Adds even spacing around RecyclerView items laid out mRow to a row. The constructor converts the
 * four dp paddings to pixels once. getItemOffsets then picks the horizontal offsets from the
 * item's column: the first column gets no left gap, the last column gets no right gap, and every
 * item gets the top and bottom padding.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.DementionUtil;

public class DataItemDecoration extends RecyclerView.ItemDecoration {

    private int mPaddingLeft;

    private int mPaddingTop;

    private int mPaddingRight;

    private int mPaddingBottom;

    /**
     * Number of items per row, used as the modulus for the column. A value of 0 makes the % in
     * getItemOffsets throw ArithmeticException.
     */
    private int mRow;

    public DataItemDecoration( int row ,int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.mRow = row;
        this.mPaddingLeft = DementionUtil.dip2px( paddingLeft);
        this.mPaddingTop = DementionUtil.dip2px( paddingTop );
        this.mPaddingRight = DementionUtil.dip2px( paddingRight );
        this.mPaddingBottom = DementionUtil.dip2px( paddingBottom  );
    }

    /**
     * item 添加挖空缺
     * @param outRect      得到该Item的范围
     * @param view         得到Item的View
     * @param parent       得到RecyclerView
     * @param state        RecyclerView的一些状态
     */
    @Override
    public void getItemOffsets(Rect outRect,  View view,  RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        int row = this.mRow;

        // Example with row 3: positions 0 and 3 take this branch, --row turns the local copy into
        // 2 so positions 2 and 5 take the next branch, and 1 and 4 fall to the middle case. mRow
        // itself is never decremented. With row 1 every item matches this first branch.
        if (itemPosition % row == 0) {
            outRect.left = 0;
            outRect.right = mPaddingRight;
        } else if (itemPosition % row == --row) {
            outRect.left = mPaddingLeft;
            outRect.right = 0;
        } else {
            outRect.left = mPaddingLeft;
            outRect.right = mPaddingRight;
        }
        outRect.bottom = mPaddingBottom;
        outRect.top = mPaddingTop;
    }

}
