// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a filled rounded block behind
// the text of the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int mFillColor;
    private final int mPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PositionData> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        // One fixed padding on every side with no setter, and the corner radius is always half the
        // height. The library keeps separate horizontal and vertical paddings and a round radius
        // that can be set.
        mPadding = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty()) {
            return;
        }
        PositionData current = mPositions.get(Math.min(mPosition, mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(mPosition + 1, mPositions.size() - 1));
        float left = current.mContentLeft + (next.mContentLeft - current.mContentLeft) * mOffset - mPadding;
        float right = current.mContentRight + (next.mContentRight - current.mContentRight) * mOffset + mPadding;
        float top = current.mContentTop - mPadding;
        float bottom = current.mContentBottom + mPadding;
        mRect.set(left, top, right, bottom);
        mPaint.setColor(mFillColor);
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }
}
