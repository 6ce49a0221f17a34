package com.prilania.fed.sdk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A full-screen popup with a spinner and "loading" text that blocks the screen while a long
 * operation runs; shown with showAtLocation and closed with dismiss.
 */
public class LoadingPop extends PopupWindow {

    public LoadingPop(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(0x66000000);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(R.string.loading);
        text.setTextColor(Color.WHITE);
        content.addView(text);
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
    }
}
