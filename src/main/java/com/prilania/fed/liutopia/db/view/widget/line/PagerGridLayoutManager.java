/*
 * RecyclerView layout manager that places every item in a grid of fixed pages and scrolls them by
 * one pixel offset along a single axis. onLayoutChildren recomputes the page count and clamps the
 * offset, and both scroll callbacks move the offset within its range. All three then call fill,
 * which lays out every item again at its page position minus the offset. After each fill,
 * dispatchPage reports the nearest page and the scroll progress to an optional PageListener.
 */
package com.prilania.fed.liutopia.db.view.widget.line;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out page by page, each page a grid of rows x columns filled row by row, and scrolls
 * the pages sideways (HORIZONTAL) or downwards (VERTICAL).
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        /**
         * @param pageSize number of pages
         */
        void onPageSizeChanged(int pageSize);

        /**
         * @param pageIndex page now shown
         * @param size      number of pages
         */
        void onPageSelect(int pageIndex, int size);

        /**
         * @param pageIndex offset scrolled so far, in pixels
         * @param size      largest possible offset, in pixels
         */
        void onPageScroll(int pageIndex, int size);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    /**
     * Pixels scrolled along the paging axis, kept between 0 and maxOffset().
     */
    private int mOffset;
    private int mPageCount;
    /**
     * Starts at -1 so the first dispatch that passes its guard always reports a page selection.
     */
    private int mPageIndex = -1;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Rows and columns below 1 become 1, which keeps the per-page count and the column
        // division in fill above zero.
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int pageLength() {
        return mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Example: 3 pages of 1000 px give a largest offset of 2000, and one page or none gives 0.
     */
    private int maxOffset() {
        return Math.max(0, (mPageCount - 1) * pageLength());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Ceiling division: with 2 rows and 4 columns, 9 items need (9 + 7) / 8 = 2 pages, and 0
        // items give 0 pages.
        int pageCount = (getItemCount() + mRows * mColumns - 1) / (mRows * mColumns);
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(mPageCount);
            }
        }
        // Clamps the offset so a shrunk list or view does not leave it past the last page.
        mOffset = Math.min(mOffset, maxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cellWidth = getUsableWidth() / mColumns;
        int perPage = mRows * mColumns;
        int cellHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Counts all the usable width except one cell as used, which bounds the child's width
            // to the cell width.
            measureChildWithMargins(child, getUsableWidth() - cellWidth, 0);
            // cellHeight is the tallest child measured so far in this pass and sets the row
            // spacing from here on.
            cellHeight = Math.max(cellHeight, getDecoratedMeasuredHeight(child));
            // Example with 2 rows and 3 columns: item 7 is on page 1, row (7 % 6) / 3 = 0, column
            // 7 % 3 = 1.
            int page = i / perPage;
            int row = (i % perPage) / mColumns;
            int column = i % mColumns;
            int left = getPaddingLeft() + column * cellWidth;
            int top = getPaddingTop() + row * cellHeight;
            // Each page is shifted by whole page lengths along the paging axis, and the shared
            // offset moves all pages together.
            if (mOrientation == HORIZONTAL) {
                left += page * pageLength() - mOffset;
            } else {
                top += page * pageLength() - mOffset;
            }
            layoutDecoratedWithMargins(child, left, top, left + cellWidth,
                    top + getDecoratedMeasuredHeight(child));
        }
        dispatchPage();
    }

    private void dispatchPage() {
        if (mPageListener == null || pageLength() <= 0) {
            return;
        }
        // Rounds to the nearest page: with 1000 px pages, offset 1499 gives (1499 + 500) / 1000 =
        // 1 and offset 1500 gives 2.
        int pageIndex = (mOffset + pageLength() / 2) / pageLength();
        if (pageIndex != mPageIndex) {
            mPageIndex = pageIndex;
            mPageListener.onPageSelect(pageIndex, mPageCount);
        }
        // The range is sent as at least 1, so a single page does not report a zero range.
        mPageListener.onPageScroll(mOffset, Math.max(1, maxOffset()));
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Example: offset 900, largest offset 1000 and delta 300 give target 1000 and 100 px
        // consumed; returning less than asked tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(maxOffset(), mOffset + delta));
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Wrap the height of a horizontal pager to its rows, so it fits inside a scrolling page.
        if (mOrientation == HORIZONTAL && View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY
                && state.getItemCount() > 0) {
            // Only the first item is measured, and its height stands for every row.
            View child = recycler.getViewForPosition(0);
            // The manager's own specs are not yet set here: the cell gets its width from widthSpec.
            int cellWidth = (View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / mColumns;
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Counts the filled rows of one page: 5 items in 3 columns give 2 rows, capped at
            // mRows.
            int rows = Math.min(mRows, (state.getItemCount() + mColumns - 1) / mColumns);
            int height = child.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(child);
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height);
            return;
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
