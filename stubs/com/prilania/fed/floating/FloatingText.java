/*
 * Stand-in for the floating-text library the app uses for its "+points" animation (not served by
 * any registry): a text added to the activity's window above an anchor view; started visible, it
 * floats by the given offsets while fading out, then tells its listener.
 */
package com.prilania.fed.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingText {

    private final Activity activity;
    private final TextView textView;
    private final FloatingTextBuilder builder;

    private FloatingText(FloatingTextBuilder builder) {
        this.builder = builder;
        this.activity = builder.activity;
        textView = new TextView(activity);
        textView.setText(builder.content);
        textView.setTextColor(builder.color);
        textView.setTextSize(builder.size);
        textView.setGravity(Gravity.CENTER);
        if (builder.background != 0) {
            textView.setBackgroundResource(builder.background);
        }
        textView.setPadding(builder.padding[0], builder.padding[1], builder.padding[2], builder.padding[3]);
        textView.setVisibility(View.INVISIBLE);
    }

    /** Adds the text to the activity's window; it stays hidden until started. */
    public void attach2Window() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (textView.getParent() == null) {
            decor.addView(textView, new FrameLayout.LayoutParams(
                    builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Places the text over the anchor with the given visibility; when visible, it floats away and
     * the listener is told at the end.
     */
    public void startFloating(View anchor, int visibility) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        textView.setX(location[0] + anchor.getWidth() / 2f - textView.getWidth() / 2f);
        textView.setY(location[1] - textView.getHeight());
        textView.setAlpha(1f);
        textView.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            return;
        }
        textView.animate()
                .translationXBy(builder.offsetX)
                .translationYBy(builder.offsetY)
                .alpha(0f)
                .setDuration(builder.duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        textView.setVisibility(View.INVISIBLE);
                        if (builder.listener != null) {
                            builder.listener.floatingEnd();
                        }
                    }
                })
                .start();
    }

    public static class FloatingTextBuilder {
        private final Activity activity;
        private int color;
        private int size = 14;
        private String content = "";
        private int background;
        private int width;
        private int height;
        private float offsetX;
        private float offsetY = -100f;
        private long duration = 800L;
        private final int[] padding = new int[4];
        private FloatingEndListener listener;

        public FloatingTextBuilder(Activity activity) {
            this.activity = activity;
        }

        public FloatingTextBuilder textColor(int color) {
            this.color = color;
            return this;
        }

        public FloatingTextBuilder textSize(int size) {
            this.size = size;
            return this;
        }

        public FloatingTextBuilder textContent(String content) {
            this.content = content;
            return this;
        }

        public FloatingTextBuilder backgroundRes(int background) {
            this.background = background;
            return this;
        }

        public FloatingTextBuilder width(int width) {
            this.width = width;
            return this;
        }

        public FloatingTextBuilder height(int height) {
            this.height = height;
            return this;
        }

        public FloatingTextBuilder offsetX(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public FloatingTextBuilder offsetY(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public FloatingTextBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public FloatingTextBuilder padding(int left, int top, int right, int bottom) {
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
            return this;
        }

        public FloatingTextBuilder listener(FloatingEndListener listener) {
            this.listener = listener;
            return this;
        }

        public FloatingText build() {
            return new FloatingText(this);
        }
    }
}
