/*
 * Item decoration that groups a city list by each entry's section value. getItemOffsets opens a
 * header-sized gap above the first item and above each item whose section differs from the one
 * before it, and a 1px gap above the other items. onDraw then fills each gap with either a
 * labelled header band or a thin separator. Both methods run the same position checks and section
 * comparison, so the drawn shapes line up with the reserved space. The list is kept by reference
 * and must follow the adapter's order.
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

import com.jalsania.apigetway.utils.DeviceUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.GetCityRes;

import java.util.List;

public class SelectCityDecoration extends RecyclerView.ItemDecoration {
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
    private List<GetCityRes> mData;

    /**
     * Uses a 30dp header height and 13sp label text. The paints and the measuring Rect are built
     * once and reused on every draw.
     */
    public SelectCityDecoration(Context context, List<GetCityRes> data) {
        this.mData = data;
        this.mBgColor = ContextCompat.getColor(context, R.color.F6F7FB);
        this.mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_30);
        this.mTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp_13);
        this.mTextColor = ContextCompat.getColor(context, R.color.A8A8BE);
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
            // 位置无效时跳过
            if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1) {
                // Views being removed report position -1. Positions past the list's end are
                // skipped so that mData.get never goes out of range.
                continue;
            }

            // 第一个或分组变化时绘制头部
            if (position == 0) {
                drawSection(c, left, right, view, layoutParams, position);
            } else if (mData.get(position).getSection() != null) {
                // Compares each section with the previous entry's. For sections A, A, B the header
                // goes above positions 0 and 2, and position 1 gets only a separator inset 20dp
                // from the left. An entry after position 0 whose section is null draws nothing.
                if (!mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                    drawSection(c, left, right, view, layoutParams, position);
                } else {
                    // 绘制分隔线
                    c.drawRect(DeviceUtil.dp2px(parent.getContext(), 20.0F) + left, view.getTop() - 1, right, view.getTop(), mLinePaint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取itemview的位置
        int position = parent.getChildAdapterPosition(view);
        // 第一个或分组变化时撑出空间给header绘制
        if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1) {
            return;
        }
        // Mirrors the checks in onDraw. For sections A, A, B the top offsets are mSectionHeight +
        // 1, 1 and mSectionHeight + 1. An entry after position 0 with a null section keeps a zero
        // offset.
        if (position == 0) {
            outRect.top = mSectionHeight + 1;
        } else if (mData.get(position).getSection() != null) {
            if (!mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                outRect.top = mSectionHeight + 1;
            } else {
                outRect.top = 1;
            }
        }
    }

    /*
     * 绘制分组headder
     */
    private void drawSection(Canvas c, int left, int right, View view, RecyclerView.LayoutParams layoutParams, int position) {
        // The band rises from the item's top minus its top margin by mSectionHeight + 1, which is
        // exactly the space reserved in getItemOffsets. A 1px line then covers the bottom row of
        // that band.
        String sectionName = mData.get(position).getSection();
        // 绘制背景
        c.drawRect(left, view.getTop() - layoutParams.topMargin - mSectionHeight - 1, right, view.getTop() - layoutParams.topMargin, mBgPaint);
        // 绘制分隔线
        c.drawRect(left, view.getTop() - layoutParams.topMargin - 1, right, view.getTop() - layoutParams.topMargin, mLinePaint);
        // Measures the label so it can be centred vertically. With a 90px band and 30px text
        // height, the baseline sits 1 + (45 - 15) = 31px above the band's lower edge. The text
        // starts 16dp from the canvas's left edge, not from the list's padding.
        mTextPaint.getTextBounds(mData.get(position).getSection(), 0, mData.get(position).getSection().length(), mBounds);
        // 绘制文字
        c.drawText(sectionName, DeviceUtil.dp2px(view.getContext(), 16.0F), view.getTop()  - layoutParams.topMargin - 1 - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);

    }
}
