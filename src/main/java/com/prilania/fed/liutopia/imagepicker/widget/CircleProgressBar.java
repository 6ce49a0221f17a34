/*
 * Draws a round progress indicator: a white circle of stroke mRingWidth under a blue arc. The arc
 * starts at 12 o'clock and sweeps clockwise in proportion to mProgress on a 0–1000 scale. Both
 * axes use width/2 as the centre, so the view is assumed to be square.
 */
package com.prilania.fed.liutopia.imagepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prilania.fed.liutopia.imagepicker.util.ScreenUtils;

public class CircleProgressBar extends View {

    private Paint mCirclePaint;
    private Paint mArcPaint;

    /**
     * 进度环宽度
     */
    private int mRingWidth;
    /**
     * 进度
     */
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }


    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawArc(canvas);
    }

    private void init() {
        // The default is 9 dp; CaptureView sets it to 0 right after inflating.
        mRingWidth = ScreenUtils.dpToPx(9);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(mRingWidth);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.WHITE);

        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(Color.parseColor("#3855EE"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        // The arc's stroke stays at this first 9 dp; only the circle's stroke follows later
        // setRingWidth calls.
        mArcPaint.setStrokeWidth(mRingWidth);
    }

    private void drawCircle(Canvas canvas) {
        if (mRingWidth == 0) {
            return;
        }
        int center = getWidth() / 2;
        // The radius uses the fixed 9 dp, so the circle's size does not change while its stroke
        // grows. For example, with a 100 px width and 9 dp = 27 px, the radius is 50 - 13 = 37 px.
        int radius = center - ScreenUtils.dpToPx(9) / 2;
        mCirclePaint.setStrokeWidth(mRingWidth);
        canvas.drawCircle(center, center, radius, mCirclePaint);
    }

    private void drawArc(Canvas canvas) {
        int center = getWidth() / 2;
        // This radius follows the current ring width; at 9 dp it matches the circle's radius, and
        // at width 0 it reaches the full half-width.
        int radius = center - mRingWidth / 2;
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        // The sweep is progress * 360 / 1000, so 250 gives 90 degrees. The start angle of -90 puts
        // the arc's start at the top, and false draws no wedge to the centre.
        canvas.drawArc(oval, -90, mProgress * 360f / 1000, false, mArcPaint);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * Does not redraw; the new width appears on the next invalidate, such as the one setProgress
     * triggers.
     */
    public void setRingWidth(int ringWidth) {
        this.mRingWidth = ringWidth;
    }
}
