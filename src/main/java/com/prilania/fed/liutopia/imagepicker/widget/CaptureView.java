/*
 * Turns one button into a photo-and-video capture control. A tap reports onTakePhoto. A long press
 * grows a progress ring, starts a 15-second progress animation and reports onTakeVideo. Lifting or
 * cancelling the touch while that animation runs reports onStopTakeVideo and calls reset, which
 * cancels the animation and shrinks the ring. If the 15 seconds run out first, the progress
 * animator's end callback reports onStopTakeVideo instead. A flag shared between its cancel and
 * end callbacks stops the cancel path from reporting a second stop.
 */
package com.prilania.fed.liutopia.imagepicker.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.liutopia.imagepicker.util.ScreenUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CaptureView extends FrameLayout {

    private ImageView mIvCapture;
    private CircleProgressBar mCircleProgressBar;
    private ValueAnimator mShowProgressAnimation;
    private ValueAnimator mHideProgressAnimation;
    private ValueAnimator mProgressAnimator;

    private OnCaptureListener mOnCaptureListener;

    public CaptureView(Context context) {
        this(context, null);
    }

    public CaptureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAnimation();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_capture_view, this);

        mCircleProgressBar = findViewById(R.id.circle_progress_bar);
        // A width of 0 makes CircleProgressBar skip its white circle, so the ring stays hidden
        // until a long press grows it.
        mCircleProgressBar.setRingWidth(0);

        mIvCapture = findViewById(R.id.iv_take_photo);
        mIvCapture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnCaptureListener != null) {
                    mOnCaptureListener.onTakePhoto();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Returning true consumes the long press, so the click listener does not also report
        // onTakePhoto when the finger lifts.
        mIvCapture.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                NBSActionInstrumentation.onLongClickEventEnter(view, this);
                startProgressAnimation();
                if (mOnCaptureListener != null) {
                    mOnCaptureListener.onTakeVideo();
                }
                NBSActionInstrumentation.onLongClickEventExit();
                return true;
            }
        });

        // Returns false so the press still reaches the click and long-click handling.
        mIvCapture.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // isRunning tells a release after a long press from a plain tap. It is
                        // also false once the 15-second limit has already ended the recording, so
                        // no second stop is reported.
                        if (mProgressAnimator.isRunning() && mOnCaptureListener != null) {
                            mOnCaptureListener.onStopTakeVideo();
                            reset();
                        }
                        break;
                }

                return false;
            }
        });
    }

    private void initAnimation() {
        // Grows the ring from 0 to 9 dp in 100 ms, the same 9 dp that CircleProgressBar uses as
        // its default ring width.
        mShowProgressAnimation = ValueAnimator.ofInt(0, ScreenUtils.dpToPx(9));
        mShowProgressAnimation.setDuration(100);
        mShowProgressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCircleProgressBar.setRingWidth((int) animation.getAnimatedValue());
            }
        });

        mHideProgressAnimation = ValueAnimator.ofInt(ScreenUtils.dpToPx(9), 0);
        mHideProgressAnimation.setDuration(100);
        mHideProgressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mCircleProgressBar.setRingWidth((int) valueAnimator.getAnimatedValue());
                mCircleProgressBar.invalidate();
            }
        });

        // The 0–1000 range matches CircleProgressBar's sweep scale, so a value of 500 draws half
        // the circle.
        mProgressAnimator = ValueAnimator.ofInt(0, 1000);
        mProgressAnimator.addListener(new AnimatorListenerAdapter() {
            // Set on cancel because ValueAnimator also calls onAnimationEnd after a cancel; the
            // flag makes that end call skip onStopTakeVideo, which the touch handler has already
            // reported. It is cleared afterwards for the next recording.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mCanceled = true;
                mCircleProgressBar.setProgress(0);
                hideProgressBar();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Without a cancel, this runs only when the full 15 seconds have elapsed; it
                // reports the stop but leaves the ring shown.
                if (!mCanceled && mOnCaptureListener != null) {
                    mOnCaptureListener.onStopTakeVideo();
                }
                mCanceled = false;
            }
        });
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mCircleProgressBar.setProgress((int) valueAnimator.getAnimatedValue());
            }
        });
        mProgressAnimator.setDuration(15 * 1000); //设置录制时长
    }

    /**
     * Width and height get the same value because CircleProgressBar takes its centre from its
     * width alone, for both axes. The bar's layout params must be FrameLayout.LayoutParams.
     */
    private void setProgressBarWidthAndHeight(int size) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCircleProgressBar.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        mCircleProgressBar.setLayoutParams(layoutParams);
    }

    /**
     * 开启进度条动画
     */
    private void startProgressAnimation() {
        // A long press during a recording does not restart the timer, although the long-click
        // listener still reports onTakeVideo again.
        if (mProgressAnimator.isRunning()) {
            return;
        }
        showProgressBar();
        mProgressAnimator.start();
    }

    /**
     * 停止进度条动画
     */
    private void stopProgressAnimation() {
        if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
            mProgressAnimator.cancel();
        }
    }

    /**
     * 显示进度条
     */
    private void showProgressBar() {
        // Either request is dropped, not queued, while either 100 ms ring animation is running, so
        // show and hide never run together.
        if (mShowProgressAnimation.isRunning() || mHideProgressAnimation.isRunning()) {
            return;
        }
        mShowProgressAnimation.start();
    }

    /**
     * 隐藏进度条
     */
    private void hideProgressBar() {
        if (mShowProgressAnimation.isRunning() || mHideProgressAnimation.isRunning()) {
            return;
        }
        mHideProgressAnimation.start();
    }

    /**
     * Progress is zeroed first. The cancel's callback then zeroes it again and starts the hide, so
     * the later hideProgressBar call is skipped when that hide is already running.
     */
    public void reset() {
        mCircleProgressBar.setProgress(0);
        stopProgressAnimation();
        hideProgressBar();
    }

    public void setOnCaptureListener(OnCaptureListener onCaptureListener) {
        this.mOnCaptureListener = onCaptureListener;
    }

    /**
     * onTakePhoto comes from a tap, onTakeVideo from a long press, and onStopTakeVideo from a
     * release during recording or from the 15-second limit.
     */
    public interface OnCaptureListener {
        void onTakePhoto();

        void onTakeVideo();

        void onStopTakeVideo();
    }
}
