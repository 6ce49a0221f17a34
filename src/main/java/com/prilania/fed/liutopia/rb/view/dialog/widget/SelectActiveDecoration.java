/*
 * Item decoration that gives only the adapter's first item a top offset for a header band, and in
 * onDraw passes that item to drawSection along with the band's horizontal bounds. getItemOffsets
 * and onDraw apply the same guard on the list and the adapter position, so the space that is
 * reserved and the drawing that is attempted always concern the same child. The list is held by
 * reference, so later changes to it are seen on the next layout pass.
 */
package com.prilania.fed.liutopia.rb.view.dialog.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;

import java.util.List;

public class SelectActiveDecoration extends RecyclerView.ItemDecoration {
    /*
     * 分组背景Paint
     */
    private Paint mBgPaint;
    /*
     * 分割线Paint
     */
    private Paint mLinePaint;
    /*
     * 字体Paint
     */
    private TextPaint mTextPaint;
    /*
     * 分组背景颜色
     */
    private int mBgColor;
    /*
     * 分组高度
     */
    private int mSectionHeight;
    /*
     * 字体大小
     */
    private int mTextSize;
    /*
     * 字体颜色
     */
    private int mTextColor;
    /*
     * 文本的Rect(计算文本宽高用)
     */
    private Rect mBounds;
    /*
     * 数据
     */
    private List<ActiveRes> mData;

    /**
     * Reads the header colour, a 20dp band height and a 14sp text size from resources once. The
     * Paint and Rect objects built here are reused on every draw pass rather than allocated per
     * frame.
     */
    public SelectActiveDecoration(Context context, List<ActiveRes> data) {
        this.mData = data;
        this.mBgColor = ContextCompat.getColor(context,R.color.F6F7FB);
        this.mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        this.mTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
        this.mTextColor = ContextCompat.getColor(context,R.color.A8A8BE);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.TRANSPARENT);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        // 设置右边距为父容器宽度减去父容器的paddingright
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            //获取itemview的位置
            int position = parent.getChildAdapterPosition(view);
            // 只为第一个item绘制头部
            if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1 || position != 0) {
                // Skips every child except the one at adapter position 0. getChildAdapterPosition
                // returns -1 for views being removed, and the size check keeps positions past the
                // end of a shortened list out.
                continue;
            }
            // The left and right bounds are inset by the list's padding, so anything drawn for the
            // header stays inside the padded content area.
            drawSection(c, left, right, view, layoutParams, position);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取itemview的位置
        int position = parent.getChildAdapterPosition(view);
        // 只为第一个item撑出头部空间
        if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1 || position != 0) {
            return;
        }
        // The extra pixel is added to the band height, so with a 60px band the first item is
        // pushed down 61px. Every other position keeps the default zero offset from super.
        outRect.top = mSectionHeight + 1;
    }

    private void drawSection(Canvas c, int left, int right, View view, RecyclerView.LayoutParams layoutParams, int position) {
    }
}
