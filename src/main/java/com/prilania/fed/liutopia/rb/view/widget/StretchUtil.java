package com.prilania.fed.liutopia.rb.view.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.a.a.b;
import com.a.a.i;

public class StretchUtil {
    public static void closeNotSupportTransition(View target, b listener) {
        //Record color
        Drawable originDrawable = target.getBackground();
        int colorFrom;

        if (originDrawable instanceof ColorDrawable) {
            colorFrom = ((ColorDrawable) originDrawable).getColor();
        } else {
            // A background that is not a plain color starts from 0x00, the same value as colorTo.
            colorFrom = 0x00;
        }

        int colorTo = 0x00;
        i color = i.a(target, "backgroundColor", colorFrom, colorTo);
        color.a(ArgbEvaluator.getInstance());
        color.a();

        //Slide out
        i animator = i.a(target, "translationY", (float) target.getTop(), (float) target.getHeight());
        animator.a(600L);
        // The listener is attached only to this slide-out step, and only when it is not null.
        if (listener != null) {
            animator.a(listener);
        }
        animator.a();

        //Fade to transparent
        i
                .a(target, "alpha", 1.0f, 0.0f)
                .a();
    }
}
