/*
 * Frame layout that takes over a touch gesture once it becomes a mostly downward drag.
 * onInterceptTouchEvent records where the finger went down and claims the gesture when the
 * downward distance passes the touch slop and exceeds the sideways distance; from then on
 * onTouchEvent moves and shrinks the frame with the finger. Releasing past a quarter of the height
 * runs StretchUtil.closeNotSupportTransition and finishes the hosting Activity when its animation
 * ends; otherwise the frame snaps back. setDragScale(false) leaves all touches to the normal
 * handling.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Frame around an image pager that follows a downward drag: the content moves and shrinks with
 * the finger, and a drag past a quarter of the height closes the screen with
 * StretchUtil.closeNotSupportTransition. setDragScale turns the drag on or off for the shown page.
 */
public class StretchFrameLayout extends FrameLayout {

    private boolean mDragScale = true;
    private float mDownX;
    private float mDownY;
    /**
     * True only between a claimed drag and its up or cancel; onTouchEvent passes events through
     * while it is false.
     */
    private boolean mDragging;
    private final int mTouchSlop;

    public StretchFrameLayout(Context context) {
        this(context, null);
    }

    public StretchFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StretchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragScale(boolean dragScale) {
        mDragScale = dragScale;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mDragScale) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, since the frame's own translation and scale
                // change while dragging and would distort view-local coordinates.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                float dx = Math.abs(ev.getRawX() - mDownX);
                // Claims only downward drags steeper than 45 degrees; an upward move has negative
                // dy and never passes, so sideways swipes stay with the children.
                if (dy > mTouchSlop && dy > dx) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        // Upward travel past the start point is clamped to 0, so the frame never moves above its
        // place.
        float dy = Math.max(0, event.getRawY() - mDownY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Shrinks in step with the drag but never below half size: dragging 400 px on an
                // 800 px frame gives 0.5, and farther still stays 0.5; max(height, 1) avoids
                // division by zero before layout.
                float scale = 1 - Math.min(dy / Math.max(getHeight(), 1), 0.5f);
                setTranslationY(dy);
                setScaleX(scale);
                setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Closes only when dragged past a quarter of the height, for example 200 px on an
                // 800 px frame, and only if the context is an Activity; otherwise it falls to the
                // reset.
                if (dy > getHeight() / 4f && getContext() instanceof Activity) {
                    final Activity activity = (Activity) getContext();
                    StretchUtil.closeNotSupportTransition(this, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            activity.finish();
                        }
                    });
                } else {
                    // Snaps back to the original place and full size without animation.
                    setTranslationY(0);
                    setScaleX(1);
                    setScaleY(1);
                }
                return true;
            default:
                return true;
        }
    }
}
