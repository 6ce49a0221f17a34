/*
 * Gathers every finger stroke into one Path, which onDraw paints on screen and save paints into a
 * bitmap, both with the single Paint set up in the constructor. onTouchEvent extends that path for
 * each gesture and keeps the last point in mLastX and mLastY so the next move can curve through
 * it. Separate strokes are not kept apart, so clear drops all of them at once.
 */
package com.prilania.fed.sdk.ui.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: the finger draws black strokes on white; clear wipes them, save writes the pad
 * as a JPEG file.
 */
public class signView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mLastX;
    private float mLastY;

    public signView(Context context) {
        this(context, null);
    }

    public signView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is 4dp turned into pixels, e.g. 8px at density 2.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint to the new point is the
                // end, so moves join as smooth curves; e.g. last (10,10) and new (20,30) bend
                // through (10,10) and end at (15,20).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                break;
            default:
                // Other actions, such as a second finger or a cancel, are not consumed and leave
                // the path and last point unchanged.
                return false;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    public void clear() {
        mPath.reset();
        invalidate();
    }

    public void save(String path) throws IOException {
        // Each side is at least 1px because createBitmap rejects a zero size, which the view has
        // before layout; white is filled because the path alone carries no background and JPEG has
        // no alpha.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
