/*
 * Custom view that draws one dot per page of an attached ViewPager and repaints whenever a page is
 * selected. Until setViewPager is called, or when the adapter is missing or has one page, nothing
 * is drawn.
 */
package com.prilania.fed.liutopia.rb.view.tools.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under an image pager, one per page; the dot of the current page is drawn white,
 * the others grey.
 */
public class ImageIndicators extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;

    public ImageIndicators(Context context) {
        this(context, null);
    }

    public ImageIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius 3 dp and gap 8 dp are turned into pixels once, using the screen density.
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 8 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraw so the white dot follows the selected page.
                invalidate();
            }
        });
        invalidate();
    }

    private int getCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count <= 1) {
            return;
        }
        // Width of the whole row: for 3 pages at density 2 (radius 6, gap 16) it is 3*12 + 2*16 =
        // 68 px.
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // Centres the row with x as the first dot's centre: on a 200 px wide view with that row it
        // is (200-68)/2 + 6 = 72, and each later dot moves right by 28.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
