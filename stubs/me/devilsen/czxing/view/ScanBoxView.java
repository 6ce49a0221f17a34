// Stand-in for czxing (me.devilsen.czxing): the scan frame drawn over the camera, a border with
// corners and a moving scan line.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import java.util.List;

public class ScanBoxView extends View {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBox = new Rect();
    private int[] mScanLineColors = new int[]{Color.TRANSPARENT, Color.GREEN, Color.TRANSPARENT};
    private int mLineOffset;

    /**
     * With no (Context, AttributeSet) constructor this view can only be built in code and cannot
     * be inflated from XML, unlike czxing's view.
     */
    public ScanBoxView(Context context) {
        super(context);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(8);
        mCornerPaint.setColor(Color.GREEN);
    }

    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
    }

    public void setCornerColor(int cornerColor) {
        mCornerPaint.setColor(cornerColor);
    }

    public void setScanLineColor(List<Integer> scanLineColors) {
        mScanLineColors = new int[scanLineColors.size()];
        for (int i = 0; i < scanLineColors.size(); i++) {
            mScanLineColors[i] = scanLineColors.get(i);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int size = Math.min(w, h) * 2 / 3;
        mBox.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBox.isEmpty()) {
            return;
        }
        // Only the box itself is drawn here; czxing's view also dims the area outside it.
        canvas.drawRect(mBox, mBorderPaint);
        int corner = mBox.width() / 8;
        canvas.drawLine(mBox.left, mBox.top, mBox.left + corner, mBox.top, mCornerPaint);
        canvas.drawLine(mBox.left, mBox.top, mBox.left, mBox.top + corner, mCornerPaint);
        canvas.drawLine(mBox.right, mBox.top, mBox.right - corner, mBox.top, mCornerPaint);
        canvas.drawLine(mBox.right, mBox.top, mBox.right, mBox.top + corner, mCornerPaint);
        canvas.drawLine(mBox.left, mBox.bottom, mBox.left + corner, mBox.bottom, mCornerPaint);
        canvas.drawLine(mBox.left, mBox.bottom, mBox.left, mBox.bottom - corner, mCornerPaint);
        canvas.drawLine(mBox.right, mBox.bottom, mBox.right - corner, mBox.bottom, mCornerPaint);
        canvas.drawLine(mBox.right, mBox.bottom, mBox.right, mBox.bottom - corner, mCornerPaint);
        int y = mBox.top + mLineOffset;
        if (mScanLineColors.length > 1) {
            mLinePaint.setShader(new LinearGradient(mBox.left, y, mBox.right, y, mScanLineColors, null, Shader.TileMode.CLAMP));
        } else if (mScanLineColors.length == 1) {
            mLinePaint.setColor(mScanLineColors[0]);
        }
        canvas.drawRect(mBox.left, y, mBox.right, y + 4, mLinePaint);
        mLineOffset = (mLineOffset + 8) % Math.max(1, mBox.height());
        postInvalidateDelayed(30);
    }
}
