package com.prilania.fed.sdk.ui.bubbleBar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that shows a bubble view next to an anchor view: above it (Gravity.TOP), below it
 * (Gravity.BOTTOM), or to its left or right, centred on the anchor and moved by offset pixels.
 * bubbleOffset (0 to 1) is where along the bubble's edge it points at the anchor's centre.
 */
public class BubblePopupWindow extends PopupWindow {
    private View mBubbleView;

    public BubblePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setBubbleView(View bubbleView) {
        mBubbleView = bubbleView;
        setContentView(bubbleView);
    }

    public void show(View anchor, int gravity, float bubbleOffset, int offset) {
        if (mBubbleView == null) {
            return;
        }
        mBubbleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int bubbleWidth = mBubbleView.getMeasuredWidth();
        int bubbleHeight = mBubbleView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorCenterX = location[0] + anchor.getWidth() / 2;
        int anchorCenterY = location[1] + anchor.getHeight() / 2;
        float point = bubbleOffset > 0 && bubbleOffset <= 1 ? bubbleOffset : 0.5f;
        int x;
        int y;
        switch (gravity) {
            case Gravity.BOTTOM:
                x = anchorCenterX - (int) (bubbleWidth * point);
                y = location[1] + anchor.getHeight() + offset;
                break;
            case Gravity.LEFT:
            case Gravity.START:
                x = location[0] - bubbleWidth - offset;
                y = anchorCenterY - (int) (bubbleHeight * point);
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                x = location[0] + anchor.getWidth() + offset;
                y = anchorCenterY - (int) (bubbleHeight * point);
                break;
            case Gravity.TOP:
            default:
                x = anchorCenterX - (int) (bubbleWidth * point);
                y = location[1] - bubbleHeight - offset;
                break;
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
