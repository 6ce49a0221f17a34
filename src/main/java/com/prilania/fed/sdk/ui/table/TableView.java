/*
 * Builds the whole view tree in one pass of show from mTableDatas and the values given to the
 * chained setters, so most later setter calls only count at the next show. Column widths and a
 * single row height are measured first and shared, so header cells and body cells line up. The
 * header row sits in its own horizontal scroller; the data rows go into a body made of an optional
 * locked first-column strip beside a second horizontal scroller, all inside a vertical ScrollView.
 * Scrolling the body moves the header scroller with it and feeds the scroll and range listeners,
 * and bindRow gives each data row its highlight and click handlers.
 */
package com.prilania.fed.sdk.ui.table;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aaron.refreshlayout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Draws a table of strings into a container: the first row (header) and the first column can stay
 * in place while the rest scrolls. Sizes are in dp, colours are colour resources. Row positions
 * handed to the listeners count the header row as 0. With an OnLoadingListener the table sits in
 * a refresh layout (pull-to-refresh is off while the refresh is locked).
 */
public class TableView {
    private final Context mContext;
    private final ViewGroup mContentView;
    private final ArrayList<ArrayList<String>> mTableDatas;

    /**
     * When true, column 0 is drawn as separate cells in a vertical strip outside the horizontal
     * scrollers, so it stays in place while the other columns scroll.
     */
    private boolean isLockFristColumn = true;
    /**
     * When true and the table has rows, row 0 goes into a header above the vertical scroller; when
     * false, row 0 scrolls with the body but still gets header colours.
     */
    private boolean isLockFristRow = true;
    /**
     * Sizes here are in dp and turned into pixels during show; a measured column width is clamped
     * between mMinColumnWidth and mMaxColumnWidth.
     */
    private int mMaxColumnWidth = 100;
    private int mMinColumnWidth = 70;
    /**
     * Fixed column widths in dp keyed by column index; an entry skips both measuring and the
     * clamp, and a value below 0 counts as unset.
     */
    private final SparseIntArray mColumnWidths = new SparseIntArray();
    private int mMinRowHeight = 20;
    private int mMaxRowHeight = 60;
    private int mTextViewSize = 16;
    /**
     * These three are colour resource ids; 0 means unset, which gives no header background and
     * black text.
     */
    private int mFristRowBackGroudColor;
    private int mTableHeadTextColor;
    private int mTableContentTextColor;
    /**
     * Index among data rows, counted from 0 below the header, of the row to highlight.
     */
    private int mIndex = -1;
    /**
     * Read only when an OnLoadingListener is set, since the refresh layout exists only then.
     */
    private boolean isRefreshLock;
    /**
     * Left, top, right, bottom padding in dp, applied to every cell and counted into the measured
     * widths and height.
     */
    private final int[] mCellPadding = new int[4];
    /**
     * Shown in place of a missing or empty cell and also measured, so it can widen a column.
     */
    private String mNullableString = "N/A";
    /**
     * Colour resource for the pressed and selected row; 0 falls back to light grey.
     */
    private int mOnItemSeletor;

    private OnTableViewListener mTableViewListener;
    private OnTableViewRangeListener mTableViewRangeListener;
    private OnLoadingListener mOnLoadingListener;
    private OnItemClickListenter mOnItemClickListenter;
    private OnItemLongClickListenter mOnItemLongClickListenter;

    public TableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableDatas) {
        mContext = context;
        mContentView = contentView;
        mTableDatas = tableDatas;
    }

    public TableView setLockFristColumn(boolean lockFristColumn) {
        isLockFristColumn = lockFristColumn;
        return this;
    }

    public TableView setLockFristRow(boolean lockFristRow) {
        isLockFristRow = lockFristRow;
        return this;
    }

    public TableView setMaxColumnWidth(int maxColumnWidth) {
        mMaxColumnWidth = maxColumnWidth;
        return this;
    }

    public TableView setMinColumnWidth(int minColumnWidth) {
        mMinColumnWidth = minColumnWidth;
        return this;
    }

    /**
     * A later call for the same index replaces the earlier width.
     */
    public TableView setColumnWidth(int index, int width) {
        mColumnWidths.put(index, width);
        return this;
    }

    public TableView setMinRowHeight(int minRowHeight) {
        mMinRowHeight = minRowHeight;
        return this;
    }

    public TableView setMaxRowHeight(int maxRowHeight) {
        mMaxRowHeight = maxRowHeight;
        return this;
    }

    public TableView setTextViewSize(int textViewSize) {
        mTextViewSize = textViewSize;
        return this;
    }

    public TableView setFristRowBackGroudColor(int fristRowBackGroudColor) {
        mFristRowBackGroudColor = fristRowBackGroudColor;
        return this;
    }

    public TableView setTableHeadTextColor(int tableHeadTextColor) {
        mTableHeadTextColor = tableHeadTextColor;
        return this;
    }

    public TableView setTableContentTextColor(int tableContentTextColor) {
        mTableContentTextColor = tableContentTextColor;
        return this;
    }

    /**
     * Marks one data row (0 is the first row under the header) with the selector colour; -1 marks
     * none.
     */
    public TableView setIndex(int index) {
        mIndex = index;
        return this;
    }

    public TableView setIsRefreshLock(boolean refreshLock) {
        isRefreshLock = refreshLock;
        return this;
    }

    public TableView setCellPadding(int left, int top, int right, int bottom) {
        mCellPadding[0] = left;
        mCellPadding[1] = top;
        mCellPadding[2] = right;
        mCellPadding[3] = bottom;
        return this;
    }

    public TableView setNullableString(String nullableString) {
        mNullableString = nullableString;
        return this;
    }

    public TableView setTableViewListener(OnTableViewListener tableViewListener) {
        mTableViewListener = tableViewListener;
        return this;
    }

    public TableView setTableViewRangeListener(OnTableViewRangeListener tableViewRangeListener) {
        mTableViewRangeListener = tableViewRangeListener;
        return this;
    }

    public TableView setOnLoadingListener(OnLoadingListener onLoadingListener) {
        mOnLoadingListener = onLoadingListener;
        return this;
    }

    public TableView setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        mOnItemClickListenter = onItemClickListenter;
        return this;
    }

    public TableView setOnItemLongClickListenter(OnItemLongClickListenter onItemLongClickListenter) {
        mOnItemLongClickListenter = onItemLongClickListenter;
        return this;
    }

    public TableView setOnItemSeletor(int onItemSeletor) {
        mOnItemSeletor = onItemSeletor;
        return this;
    }

    /**
     * Replaces the container's views with the table.
     */
    public void show() {
        mContentView.removeAllViews();
        // Column count is the longest row, e.g. rows of 3 and 5 cells give 5 columns; shorter rows
        // are filled with mNullableString cells.
        int columns = 0;
        for (ArrayList<String> row : mTableDatas) {
            columns = Math.max(columns, row.size());
        }
        int[] widths = columnWidths(columns);
        int rowHeight = rowHeight();

        LinearLayout table = new LinearLayout(mContext);
        table.setOrientation(LinearLayout.VERTICAL);

        HorizontalScrollView headerScroll = null;
        int firstBodyRow = 0;
        // With no rows no header is built and headerScroll stays null, which the scroll listener
        // checks before using it.
        if (isLockFristRow && !mTableDatas.isEmpty()) {
            firstBodyRow = 1;
            LinearLayout header = new LinearLayout(mContext);
            header.setOrientation(LinearLayout.HORIZONTAL);
            if (mFristRowBackGroudColor != 0) {
                header.setBackgroundColor(ContextCompat.getColor(mContext, mFristRowBackGroudColor));
            }
            if (isLockFristColumn) {
                // The locked header cell stays outside headerScroll, so it holds still while the
                // rest of the header follows the body.
                header.addView(cell(mTableDatas.get(0), 0, widths[0], rowHeight, true));
            }
            headerScroll = new HorizontalScrollView(mContext);
            headerScroll.setHorizontalScrollBarEnabled(false);
            // Starts at column 1 when column 0 is locked, the same start the body rows use, so
            // header and body scroll by equal widths.
            headerScroll.addView(row(mTableDatas.get(0), isLockFristColumn ? 1 : 0, columns, widths, rowHeight, true));
            // Width 0 with weight 1 gives the scroller all the width left beside the locked cell.
            header.addView(headerScroll, new LinearLayout.LayoutParams(0, rowHeight, 1));
            table.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }

        LinearLayout body = new LinearLayout(mContext);
        body.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout lockedColumn = new LinearLayout(mContext);
        lockedColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rows = new LinearLayout(mContext);
        rows.setOrientation(LinearLayout.VERTICAL);
        // firstBodyRow is 1 when the header already shows row 0, so that row is not drawn twice.
        for (int r = firstBodyRow; r < mTableDatas.size(); r++) {
            ArrayList<String> data = mTableDatas.get(r);
            boolean head = r == 0;
            View rowView = row(data, isLockFristColumn ? 1 : 0, columns, widths, rowHeight, head);
            if (head && mFristRowBackGroudColor != 0) {
                rowView.setBackgroundColor(ContextCompat.getColor(mContext, mFristRowBackGroudColor));
            }
            if (isLockFristColumn) {
                View first = cell(data, 0, widths[0], rowHeight, head);
                lockedColumn.addView(first);
                // The locked cell and its row view are bound to the same position, so a tap on
                // either reports the same row.
                bindRow(first, r);
            }
            rows.addView(rowView);
            bindRow(rowView, r);
        }
        final HorizontalScrollView bodyScroll = new HorizontalScrollView(mContext);
        bodyScroll.setHorizontalScrollBarEnabled(false);
        bodyScroll.addView(rows);
        if (isLockFristColumn) {
            body.addView(lockedColumn);
        }
        body.addView(bodyScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final HorizontalScrollView followingHeader = headerScroll;
        // The listener fields are read on each scroll, so listeners set after show still get
        // events; the header copies only x.
        bodyScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (followingHeader != null) {
                followingHeader.scrollTo(x, 0);
            }
            if (mTableViewListener != null) {
                mTableViewListener.onTableViewScrollChange(x, y);
            }
            if (mTableViewRangeListener != null) {
                if (x == 0) {
                    mTableViewRangeListener.onLeft(bodyScroll);
                } else if (!bodyScroll.canScrollHorizontally(1)) {
                    mTableViewRangeListener.onRight(bodyScroll);
                }
            }
        });

        ScrollView verticalScroll = new ScrollView(mContext);
        verticalScroll.addView(body);
        // mOnLoadingListener is read when a callback fires, and both callbacks get the refresh
        // layout and the same list show drew from.
        if (mOnLoadingListener != null) {
            final SmartRefreshLayout refreshLayout = new SmartRefreshLayout(mContext);
            refreshLayout.addView(verticalScroll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only pull-to-refresh is switched here; load-more is not changed.
            refreshLayout.setEnableRefresh(!isRefreshLock);
            refreshLayout.setOnRefreshListener(layout -> mOnLoadingListener.onRefresh(refreshLayout, mTableDatas));
            refreshLayout.setOnLoadMoreListener(layout -> mOnLoadingListener.onLoadMore(refreshLayout, mTableDatas));
            // Height 0 with weight 1 lets the scroll area fill the space below the header.
            table.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            table.addView(verticalScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        mContentView.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Gives the placeholder for a column past the row's end, a null entry or an empty string.
     */
    private String text(ArrayList<String> row, int column) {
        String value = column < row.size() ? row.get(column) : null;
        return TextUtils.isEmpty(value) ? mNullableString : value;
    }

    /**
     * Measures every row, header included, at the cell text size in pixels; e.g. at density 2 with
     * limits of 70 and 100dp (140 to 200px), a widest text of 150px plus 20px padding gives 170px
     * and one of 250px gives 200px. Math.max is applied last, so a minimum set above the maximum
     * wins.
     */
    private int[] columnWidths(int columns) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextViewSize,
                mContext.getResources().getDisplayMetrics()));
        int padding = DisplayUtil.dip2px(mContext, mCellPadding[0] + mCellPadding[2]);
        int[] widths = new int[columns];
        for (int c = 0; c < columns; c++) {
            int fixed = mColumnWidths.get(c, -1);
            if (fixed >= 0) {
                widths[c] = DisplayUtil.dip2px(mContext, fixed);
                continue;
            }
            float widest = 0;
            for (ArrayList<String> row : mTableDatas) {
                widest = Math.max(widest, paint.measureText(text(row, c)));
            }
            int min = DisplayUtil.dip2px(mContext, mMinColumnWidth);
            int max = DisplayUtil.dip2px(mContext, mMaxColumnWidth);
            widths[c] = Math.max(min, Math.min((int) widest + padding, max));
        }
        return widths;
    }

    /**
     * One height for every row: the font's ascent-to-descent span plus top and bottom padding,
     * clamped like the widths; e.g. at density 2 a need of 50px lies between 40 and 120px and is
     * kept. Text that does not fit is cut by the single-line ellipsis of cell.
     */
    private int rowHeight() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextViewSize,
                mContext.getResources().getDisplayMetrics()));
        int needed = (int) (paint.descent() - paint.ascent())
                + DisplayUtil.dip2px(mContext, mCellPadding[1] + mCellPadding[3]);
        int min = DisplayUtil.dip2px(mContext, mMinRowHeight);
        int max = DisplayUtil.dip2px(mContext, mMaxRowHeight);
        return Math.max(min, Math.min(needed, max));
    }

    /**
     * Runs to the table's column count, not the row's own length, so every row has the same number
     * of cells.
     */
    private LinearLayout row(ArrayList<String> data, int from, int columns, int[] widths, int height, boolean head) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int c = from; c < columns; c++) {
            row.addView(cell(data, c, widths[c], height, head));
        }
        return row;
    }

    private TextView cell(ArrayList<String> data, int column, int width, int height, boolean head) {
        TextView cell = new TextView(mContext);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextViewSize);
        cell.setPadding(DisplayUtil.dip2px(mContext, mCellPadding[0]), DisplayUtil.dip2px(mContext, mCellPadding[1]),
                DisplayUtil.dip2px(mContext, mCellPadding[2]), DisplayUtil.dip2px(mContext, mCellPadding[3]));
        int colorRes = head ? mTableHeadTextColor : mTableContentTextColor;
        // An unset colour resource falls back to black instead of being passed to getColor.
        cell.setTextColor(colorRes != 0 ? ContextCompat.getColor(mContext, colorRes) : Color.BLACK);
        cell.setText(text(data, column));
        return cell;
    }

    /**
     * position is the index in mTableDatas, so the header is 0 and gets no background or clicks,
     * and data rows start at 1 while mIndex starts at 0; e.g. setIndex(0) highlights position 1.
     */
    private void bindRow(View view, final int position) {
        if (position == 0) {
            return;
        }
        int selectorColor = mOnItemSeletor != 0 ? ContextCompat.getColor(mContext, mOnItemSeletor) : Color.LTGRAY;
        if (position - 1 == mIndex) {
            view.setBackgroundColor(selectorColor);
        } else {
            // Rows that are not selected get a pressed-state drawable, so the selector colour
            // shows only while touched.
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(selectorColor));
            background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            view.setBackground(background);
        }
        view.setOnClickListener(v -> {
            if (mOnItemClickListenter != null) {
                mOnItemClickListenter.onItemClick(v, position);
            }
        });
        // Returning true consumes the long press so no click follows it; with no listener the
        // press is left unconsumed.
        view.setOnLongClickListener(v -> {
            if (mOnItemLongClickListenter != null) {
                mOnItemLongClickListenter.onItemLongClick(v, position);
                return true;
            }
            return false;
        });
    }

    public interface OnTableViewListener {
        void onTableViewScrollChange(int x, int y);
    }

    /**
     * Both calls receive the body's horizontal scroller, which the header follows.
     */
    public interface OnTableViewRangeListener {
        void onLeft(HorizontalScrollView view);

        void onRight(HorizontalScrollView view);
    }

    public interface OnLoadingListener {
        void onRefresh(SmartRefreshLayout mSmartRefreshLayout, ArrayList<ArrayList<String>> tableDatas);

        void onLoadMore(SmartRefreshLayout mSmartRefreshLayout, ArrayList<ArrayList<String>> tableDatas);
    }

    public interface OnItemClickListenter {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListenter {
        void onItemLongClick(View view, int position);
    }
}
