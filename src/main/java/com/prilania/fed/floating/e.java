package com.prilania.fed.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 飘字：一段文字叠在页面上，从锚点控件处向上飘起并淡出，结束后回调 d.floatingEnd()。
 * 由 a_2 构建；a() 把文字加到页面上，a(View, int) 把它放到锚点处并设为给定的可见性，
 * 可见（View.VISIBLE）时开始飘动。
 */
public class e {

    private final a_2 builder;
    private TextView floatingView;

    private e(a_2 builder) {
        this.builder = builder;
    }

    /**
     * 加到页面的内容层之上，先不显示
     */
    public void a() {
        if (floatingView != null) {
            return;
        }
        Activity activity = builder.activity;
        floatingView = new TextView(activity);
        floatingView.setText(builder.text);
        floatingView.setTextColor(builder.textColor);
        floatingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        floatingView.setGravity(Gravity.CENTER);
        if (builder.backgroundResId != 0) {
            floatingView.setBackgroundResource(builder.backgroundResId);
        }
        floatingView.setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        floatingView.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floatingView, params);
    }

    /**
     * 放到锚点控件中心并设为 visibility；View.VISIBLE 时从该处飘起
     */
    public void a(View anchor, int visibility) {
        if (floatingView == null) {
            a();
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        float x = anchorLocation[0] + anchor.getWidth() / 2f - width() / 2f + builder.offsetX;
        float y = anchorLocation[1] + anchor.getHeight() / 2f - height() / 2f;
        floatingView.setTranslationX(x);
        floatingView.setTranslationY(y);
        floatingView.setAlpha(1f);
        floatingView.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            return;
        }
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
                ObjectAnimator.ofFloat(floatingView, View.TRANSLATION_Y, y, y + builder.offsetY),
                ObjectAnimator.ofFloat(floatingView, View.ALPHA, 1f, 0f));
        animator.setDuration(builder.duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                floatingView.setVisibility(View.INVISIBLE);
                if (builder.listener != null) {
                    builder.listener.floatingEnd();
                }
            }
        });
        animator.start();
    }

    private int width() {
        return builder.width > 0 ? builder.width : floatingView.getWidth();
    }

    private int height() {
        return builder.height > 0 ? builder.height : floatingView.getHeight();
    }

    /**
     * 飘字的构建器
     */
    public static class a_2 {
        private final Activity activity;
        private int textColor = 0xFFFF0000;
        private int textSize = 16;
        private String text = "";
        private int backgroundResId;
        private int width;
        private int height;
        private float offsetX;
        private float offsetY = -100f;
        private long duration = 800L;
        private d listener;
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        /** 文字颜色 */
        public a_2 a(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** 文字大小，sp */
        public a_2 b(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** 文字内容 */
        public a_2 a(String text) {
            this.text = text;
            return this;
        }

        /** 背景图 */
        public a_2 c(int backgroundResId) {
            this.backgroundResId = backgroundResId;
            return this;
        }

        /** 宽，px */
        public a_2 d(int width) {
            this.width = width;
            return this;
        }

        /** 高，px */
        public a_2 e(int height) {
            this.height = height;
            return this;
        }

        /** 相对锚点中心的横向偏移，px */
        public a_2 a(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        /** 飘起的距离，px，负数向上 */
        public a_2 b(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /** 飘动时长，毫秒 */
        public a_2 a(long duration) {
            this.duration = duration;
            return this;
        }

        /** 内边距，px */
        public a_2 a(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        /** 飘动结束的回调 */
        public a_2 a(d listener) {
            this.listener = listener;
            return this;
        }

        public e t() {
            return new e(this);
        }
    }
}
