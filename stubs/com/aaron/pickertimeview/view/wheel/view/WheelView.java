// Stand-in for the wheel picker library (com.aaron.pickertimeview), not served by any registry: a
// wheel that draws its adapter's items around the selected one, scrolls by dragging and settles
// on the nearest item, then tells its OnItemSelectedListener.
package com.aaron.pickertimeview.view.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.aaron.pickertimeview.view.wheel.adapter.WheelAdapter;
import com.aaron.pickertimeview.view.wheel.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private String label;
    private int gravity = Gravity.CENTER;
    private int textXOffset;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downY;
    private float dragOffset;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((currentItem % count) + count) % count : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    public final void setTextSize(float size) {
        if (size > 0.0F) {
            textSize = getResources().getDisplayMetrics().scaledDensity * size;
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public boolean isScrolling() {
        return scrolling;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index) {
        int count = itemsCount();
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paintDivider.setColor(dividerColor);
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        if (dividerType != DividerType.CIRCLE) {
            canvas.drawLine(0, top, getWidth(), top, paintDivider);
            canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        }
        if (count == 0) {
            return;
        }
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(textColorOut);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(textColorCenter);
        int shift = Math.round(-dragOffset / itemHeight);
        float rest = dragOffset + shift * itemHeight;
        int selected = getCurrentItem() + shift;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = textAt(selected + i);
            if (text == null) {
                continue;
            }
            boolean center = i == 0;
            if (center && label != null && !label.isEmpty()) {
                text = text + label;
            } else if (!center && label != null && !centerLabel) {
                text = text + label;
            }
            Paint paint = center ? paintCenter : paintOuter;
            float y = centerY + i * itemHeight + rest - (paint.descent() + paint.ascent()) / 2;
            float width = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = 0;
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - width;
            } else {
                x = (getWidth() - width) / 2;
            }
            canvas.drawText(text, x + textXOffset, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                scrolling = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragOffset = event.getY() - downY;
                settle(Math.round(-dragOffset / itemHeight()));
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(Math.round(-dragOffset / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the selection by the given number of rows (taps above/below the centre too). */
    private void settle(int rows) {
        int before = getCurrentItem();
        int count = itemsCount();
        int target = currentItem + rows;
        if (!cyclic) {
            target = Math.max(0, Math.min(target, count - 1));
        }
        currentItem = target;
        dragOffset = 0;
        scrolling = false;
        invalidate();
        int after = getCurrentItem();
        if (onItemSelectedListener != null && after != before) {
            onItemSelectedListener.onItemSelected(after);
        }
    }
}
