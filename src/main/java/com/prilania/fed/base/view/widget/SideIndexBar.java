/*
 * Draws a vertical strip of index labels, A to Z unless setIndexLabel replaces them, one label per
 * font line. onSizeChanged takes the new height, fixes the per-item height to the font's line
 * height, and raises the layout height or shrinks the top padding so that every label fits. onDraw
 * centres each label horizontally in its slot. onTouchEvent maps the touch y to a label,
 * highlights it, shows it in an optional overlay TextView and calls the listener. Releasing or
 * cancelling the touch clears the highlight. Item height is set only in onSizeChanged, so touches
 * are mapped with the sizes from the last layout.
 */
package com.prilania.fed.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilania.fed.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧快速索引View
 */
public class SideIndexBar extends View {

    /**
     * Initial labels copied into mIndexItems by init().
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Optional; shows the touched label during a drag and is hidden again on release.
     */
    private TextView mOverlayTextView;

    /**
     * 索引数据
     */
    private List<String> mIndexItems;

    /**
     * 当前被触摸的索引
     */
    private int mCurrentIndex = -1;

    /**
     * 索引改变监听器
     */
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    private Paint mPaint;
    private Paint mTouchedPaint;

    private int mTextSize;
    private int mTextColor;
    private int mTextTouchedColor;

    /**
     * View的宽
     */
    private int mWidth;
    /**
     * View的高
     */
    private int mHeight;

    /**
     * 每个item的高度
     */
    private float mItemHeight;

    /**
     * A height change of exactly this many pixels is taken as the navigation bar showing or
     * hiding; it is 0 until set.
     */
    private int navigationBarHeight;

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mIndexItems = new ArrayList<>();
        mIndexItems.addAll(Arrays.asList(DEFAULT_INDEX_ITEMS));
        // Resource defaults, replaced below by XML attribute values when the view is inflated with
        // attributes.
        mTextSize = getResources().getDimensionPixelSize(R.dimen.sp_10);
        mTextColor = ContextCompat.getColor(context, R.color.blue_3855EE);
        mTextTouchedColor = ContextCompat.getColor(context, R.color.gray_cc);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideIndexBarEd);

            mTextSize = typedArray.getDimensionPixelSize(R.styleable.SideIndexBarEd_cpIndexBarTextSize, getResources().getDimensionPixelSize(R.dimen.sp_10));
            mTextColor = typedArray.getColor(R.styleable.SideIndexBarEd_cpIndexBarNormalTextColor, ContextCompat.getColor(context, R.color.blue_3855EE));
            mTextTouchedColor = typedArray.getColor(R.styleable.SideIndexBarEd_cpIndexBarSelectedTextColor, ContextCompat.getColor(context, R.color.gray_cc));
            typedArray.recycle();
        }

        //初始化画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(mTextSize);
        mTouchedPaint.setColor(mTextTouchedColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mIndexItems.size(); i++) {
            String text = mIndexItems.get(i);
            // Centres the label horizontally, e.g. a width of 40 and a text width of 10 give x =
            // 15.
            float x = (mWidth - mPaint.measureText(text)) / 2;
            // y is the baseline at the middle of slot i, e.g. an item height of 20 and i = 2 give
            // 50, plus the top padding.
            float y = mItemHeight * i + mItemHeight / 2;
            y += getPaddingTop();
            //被触摸的索引用高亮画笔绘制
            canvas.drawText(text, x, y, i == mCurrentIndex ? mTouchedPaint : mPaint);
            Log.i("TAG", "城市 y " + y);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = getWidth();
        // 高度变化正好等于导航栏高度时取新高度，否则取较大值
        if (Math.abs(h - oldh) == this.navigationBarHeight) {
            mHeight = h;
        } else {
            mHeight = Math.max(getHeight(), oldh);
        }

        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Every item gets exactly one font line; items are not stretched to fill mHeight.
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;

        // When the labels exceed even the full height, the height in the layout params is set to
        // their total and the top padding is dropped.
        if ((lineHeight * mIndexItems.size()) > mHeight) {
            getLayoutParams().height = (int) (lineHeight * mIndexItems.size());
            setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
        } else {
            int p = getPaddingTop();
            // Otherwise the top padding is halved until the labels fit below it. Example: a line
            // of 20 with 26 labels needs 520; with mHeight 600 and padding 100, 520 > 500 gives p
            // = 50, and 520 <= 550 stops. The loop ends because in this branch 520 <= mHeight
            // holds once p reaches 0.
            if ((lineHeight * mIndexItems.size()) > (mHeight - p)) {
                while (lineHeight * mIndexItems.size() > mHeight - p) {
                    p = p / 2;
                }
                setPadding(getPaddingLeft(), p, getPaddingRight(), getPaddingBottom());
            }
        }

        mItemHeight = lineHeight;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for every event, including each move.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                Log.i("TAG", "touchedIndex y " + y + " mItemHeight " + mItemHeight);
                int size = mIndexItems.size();
                // Example: padding 50, item height 20 and y = 95 give (95 - 50) / 20 = 2, the
                // third label. The clamp below maps drags above or below the strip to the first or
                // last label.
                int touchedIndex = (int) ((y - getPaddingTop()) / mItemHeight);
                if (touchedIndex < 0) {
                    touchedIndex = 0;
                } else if (touchedIndex >= size) {
                    touchedIndex = size - 1;
                }

                // Without a listener nothing is highlighted or shown in the overlay. Moves within
                // the same label change nothing, so the listener fires once per label entered.
                if (mOnIndexChangedListener != null &&
                        touchedIndex >= 0 && touchedIndex < size && touchedIndex != mCurrentIndex) {
                    mCurrentIndex = touchedIndex;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(View.VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(touchedIndex));
                    }
                    mOnIndexChangedListener.onIndexChanged(mIndexItems.get(touchedIndex), touchedIndex);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the highlight does not call the listener.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(View.GONE);
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * 设置索引数据
     */
    public void setIndexLabel(String[] data) {
        // A null array is ignored, while an empty array removes every label. Only a redraw is
        // requested, so item height and padding change only on a later size change.
        if (data == null) {
            return;
        }
        mIndexItems.clear();
        mIndexItems.addAll(Arrays.asList(data));
        invalidate();
    }

    /**
     * Returns this so it can be chained with setOnIndexChangedListener.
     */
    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.mOverlayTextView = overlay;
        return this;
    }

    /**
     * 设置索引改变监听器
     */
    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
        return this;
    }

    public interface OnIndexTouchedChangedListener {
        /**
         * 当索引改变时回调
         */
        void onIndexChanged(String index, int position);
    }
}
