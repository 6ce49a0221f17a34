/*
 * Collapsing-header container that, once inflated, finds a header, a toolbar, a customer-name bar
 * and a RecyclerView by id, and cross-fades the toolbar and the bar as the list scrolls. On the
 * first global layout, init reads the header height and a 50 dp floor into static fields, so every
 * instance shares them. A fade rate drives both alphas: 0 leaves the toolbar opaque, and 0.5 swaps
 * it fully for the bar. Private helpers can shrink the header by a delta, clamped between the
 * floor and the original height, or animate height and alphas over 200 ms.
 */
package com.prilania.fed.liutopia.db.view.widget.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.sdk.ui.DementionUtil;
import com.prilania.fed.sdk.ui.LiToolBar;

public class LiSwipeView extends RelativeLayout {
    public static int TOP = 0;
    public static int BOTTOM = 1;

    /**
     * Starts as BOTTOM; startToTop sets TOP only for a rate of exactly 1.0 and BOTTOM otherwise.
     */
    public int currentState = BOTTOM;

    private static final String TAG = "LiSwipeView";

    private VelocityTracker mVelocityTracker;
    private int tempY;
    private int mLastY   = 0;
    private int mCurrentDistance = 0;

    private boolean isUp;

    /**
     * Static, so whichever instance runs init last sets these pixel values for all: the possible
     * shrink, the original header height and its floor.
     */
    private static int mNeedDistance = 0;
    private static       int   mOrignHight = 0;
    private static       int   mMinHight   = 0;
    /**
     * Last fade rate, from either the list scroll or the header height.
     */
    private              float mRate   = 0;
    private              RelativeLayout rlHeader;
    private              RelativeLayout mCustomerTop;
    private              LiToolBar      mLiToolBar;
    RecyclerView recyclerView;

    public LiSwipeView(Context context) {
        super(context, null);
    }

    public LiSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LiSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Reads the height declared on the header's layout params, so the header needs a fixed
        // height; MATCH_PARENT or WRAP_CONTENT would give -1 or -2 here.
        mOrignHight = rlHeader.getLayoutParams().height;
        mMinHight = DementionUtil.dip2px(getContext(), 50);
        // E.g. a 300 px header with a 150 px floor leaves 150 px to shrink.
        mNeedDistance = mOrignHight - mMinHight;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rlHeader = findViewById(R.id.rl_header);
        mLiToolBar = findViewById(R.id.tool_bar);
        mCustomerTop = findViewById(R.id.rl_customer_name_top);
        rlHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                init();
                mCustomerTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });
        recyclerView = findViewById(R.id.rv_delivery_details);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes a LinearLayoutManager or subclass; any other manager throws
                // ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    mCustomerTop.setVisibility(VISIBLE);
                    mLiToolBar.setAlpha(0);
                    mCustomerTop.setAlpha(1f);
                } else {
                    int firstItem = layoutManager.findFirstVisibleItemPosition();
                    View first = layoutManager.findViewByPosition(firstItem);
                    // No view for the first position, e.g. with no children, leaves the alphas as
                    // they are.
                    if (first == null) return;
                    int firstItemHeight = first.getHeight();
                    int itemTop = first.getTop();
                    // firstItem is 0 in this branch, so this is just -top: an item 400 px tall
                    // with its top at -100 gives 100 and a rate of 0.25.
                    int scrollYBuWith = firstItem * firstItemHeight - itemTop;
                    mRate = (float) (scrollYBuWith * 1.0 / firstItemHeight);
                    changeTheAlphaAndPostion(mRate);
                }
                mLastY = dy;
            }
        });

    }

    /**
     * Shrinks the header by y pixels (negative y grows it), clamps it, then takes the rate from
     * the shrink: with a 300 px original, a 150 px floor and y of 60, height 240 gives a shrink of
     * 60 and a rate of 0.4.
     */
    private void changeTheLayout(int y) {
        ViewGroup.LayoutParams layoutParams = rlHeader.getLayoutParams();
        layoutParams.height -= y;
        rlHeader.setLayoutParams(layoutParams);
        checkTheHeight();
        rlHeader.requestLayout();
        mCurrentDistance = mOrignHight - rlHeader.getLayoutParams().height;
        mRate = (float) (mCurrentDistance * 1.0 / mNeedDistance);
        Log.d(TAG, "rate: " + mRate);
        changeTheAlphaAndPostion(mRate);
    }

    /**
     * Rate 0 hides the bar behind an opaque toolbar, 0.25 sets both alphas to 0.5, and 0.5 gives
     * an invisible toolbar and an opaque bar; at 1 or above the bar is hidden again and the
     * toolbar is opaque.
     */
    private void changeTheAlphaAndPostion(float rate) {
        if (rate >= 1.0f) {
            mCustomerTop.setVisibility(GONE);
            mLiToolBar.setAlpha(1.0f);
        } else if (0.0 != rate) {
            mLiToolBar.setAlpha(1.0f-  2 * rate);
            mCustomerTop.setVisibility(VISIBLE);
            mCustomerTop.setAlpha(2 * rate);
        } else {
            mCustomerTop.setVisibility(GONE);
            mLiToolBar.setAlpha(1.0f);
        }
    }

    /**
     * Clamps the height to the floor-to-original range; if the original is below the floor, the
     * second check runs last and the height ends at the original.
     */
    private void checkTheHeight() {
        ViewGroup.LayoutParams layoutParams = rlHeader.getLayoutParams();
        if (layoutParams.height < mMinHight) {
            layoutParams.height = mMinHight;
            rlHeader.setLayoutParams(layoutParams);
            rlHeader.requestLayout();
        }
        if (layoutParams.height > mOrignHight) {
            layoutParams.height = mOrignHight;
            rlHeader.setLayoutParams(layoutParams);
            rlHeader.requestLayout();
        }
    }

    /**
     * The height animates from its current value to targetHight, while each alpha runs from twice
     * its current value to its end value, so a bar at 0.3 starts its fade at 0.6.
     */
    private void startToTop(float rate, int targetHight) {
        if (rate == 1.0f) {
            mCurrentDistance = mNeedDistance;
            currentState = TOP;
        } else {
            mCurrentDistance = 0;
            currentState = BOTTOM;
        }
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlHeader.getLayoutParams();
        LayoutParams layoutParams1 = (LayoutParams) mCustomerTop.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofFloat(rlParams.height, targetHight).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rlParams.height = (int) value;
                rlHeader.setLayoutParams(rlParams);
            }
        });
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(2 * mCustomerTop.getAlpha(), rate == 1.0f ? 1.0f : 0.0f ).setDuration(200);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mCustomerTop.setAlpha(value);
            }
        });
        alphaAnimator.start();


        // The toolbar fades opposite to the bar: out toward TOP, in otherwise.
        ValueAnimator toolBarAnimator = ValueAnimator.ofFloat(2 * mLiToolBar.getAlpha(), rate == 1.0f ? 0.0f : 1.0f ).setDuration(200);
        toolBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mLiToolBar.setAlpha(value);
            }
        });
        toolBarAnimator.start();
        animator.start();
    }
}
