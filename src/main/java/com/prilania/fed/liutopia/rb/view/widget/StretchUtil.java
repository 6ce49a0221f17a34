/*
 * Plays an exit animation on a view as three animators started together. The background colour
 * fades from its current solid colour to transparent, the view slides down over 600 ms, and its
 * alpha fades to zero. Only the slide carries the caller's listener.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class StretchUtil {
    public static void closeNotSupportTransition(View target, Animator.AnimatorListener listener) {
        //Record color
        Drawable originDrawable = target.getBackground();
        int colorFrom;

        // Only a solid ColorDrawable gives a starting colour. Any other background starts from
        // fully transparent, so that fade has no visible effect.
        if (originDrawable instanceof ColorDrawable) {
            colorFrom = ((ColorDrawable) originDrawable).getColor();
        } else {
            colorFrom = 0x00;
        }

        int colorTo = 0x00;
        ObjectAnimator color = ObjectAnimator.ofInt(target, "backgroundColor", colorFrom, colorTo);
        // The ARGB evaluator blends each colour channel separately. Animating the raw int would
        // pass through unrelated colours.
        color.setEvaluator(ArgbEvaluator.getInstance());
        color.start();

        //Slide out
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", (float) target.getTop(), (float) target.getHeight());
        animator.setDuration(600L);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();

        //Fade to transparent
        ObjectAnimator
                .ofFloat(target, "alpha", 1.0f, 0.0f)
                .start();
    }
}
