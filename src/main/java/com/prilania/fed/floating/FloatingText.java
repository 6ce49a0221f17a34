package com.prilania.fed.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A score text ("+5") floating up from a view and fading out, drawn over the activity's window.
 * Built with {@link Builder}; {@link #attach()} puts it on the window, {@link #show(View, int)} places it over
 * a view with the given visibility: {@link View#VISIBLE} starts the floating, at whose end the
 * listener's {@link FloatingEndListener#floatingEnd()} is called.
 */
public class FloatingText {

    private final Activity activity;
    private final Builder builder;
    private TextView textView;

    private FloatingText(Builder builder) {
        this.activity = builder.activity;
        this.builder = builder;
    }

    /** Puts the text on the activity's window, hidden. */
    public void attach() {
        if (textView != null) {
            return;
        }
        textView = new TextView(activity);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setTextSize(builder.textSize);
        textView.setGravity(Gravity.CENTER);
        if (builder.backgroundRes != 0) {
            textView.setBackgroundResource(builder.backgroundRes);
        }
        textView.setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        textView.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(textView, params);
    }

    /** Places the text over the anchor with the given visibility; when visible it floats away. */
    public void show(View anchor, int visibility) {
        if (textView == null) {
            attach();
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = builder.width > 0 ? builder.width : textView.getMeasuredWidth();
        int height = builder.height > 0 ? builder.height : textView.getMeasuredHeight();
        textView.setX(location[0] + (anchor.getWidth() - width) / 2f + builder.offsetX);
        textView.setY(location[1] + (anchor.getHeight() - height) / 2f + builder.offsetY);
        textView.setAlpha(1f);
        textView.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            return;
        }
        float startY = textView.getY();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(textView, View.Y, startY, startY - height),
                ObjectAnimator.ofFloat(textView, View.ALPHA, 1f, 0f));
        set.setDuration(builder.duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setVisibility(View.INVISIBLE);
                if (builder.listener != null) {
                    builder.listener.floatingEnd();
                }
            }
        });
        set.start();
    }

    /** Builder of a floating text. */
    public static class Builder {
        private final Activity activity;
        private int textColor;
        private int textSize = 14;
        private String text = "";
        private int backgroundRes;
        private int width;
        private int height;
        private float offsetX;
        private float offsetY;
        private long duration = 1000L;
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;
        private FloatingEndListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Text colour. */
        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Text size, in sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** The text. */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /** Background drawable. */
        public Builder backgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /** Width, in pixels. */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /** Height, in pixels. */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /** Horizontal offset from the anchor's centre, in pixels. */
        public Builder offsetX(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        /** Vertical offset from the anchor's centre, in pixels. */
        public Builder offsetY(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /** How long the floating lasts, in milliseconds. */
        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /** Padding around the text. */
        public Builder padding(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        /** Told when the floating ends. */
        public Builder listener(FloatingEndListener listener) {
            this.listener = listener;
            return this;
        }

        public FloatingText build() {
            return new FloatingText(this);
        }
    }
}
