/*
 * Builds the frame that holds a picker and shows or hides it: initViews must run after
 * mPickerOptions is set and before show, because show and dismiss use the dialog or mask it
 * creates, and initAnim adds an optional slide-in for each show. isDialog picks the mode; it
 * returns false here, so the sheet is laid over the options' decorView on a full-size mask.
 * isShowing keeps show from adding the views twice and dismiss from hiding what is not shown.
 */
package com.prilania.fed.sdk.ui.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Base of the wheel pickers: a bottom sheet over the activity (or the decor view given) behind a
 * dimmed mask, or a centred dialog when isDialog() is true.
 */
public class BasePickerWheelView {
    /**
     * Mask colour used unless the options give another (-1, i.e. 0xFFFFFFFF, keeps this one).
     */
    private static final int MASK_COLOR = 0x60000000;

    protected Context context;
    protected ServicePickerOptions mPickerOptions;
    /**
     * The frame that receives the picker content; findViewById searches only inside it.
     */
    protected ViewGroup contentContainer;
    /**
     * The view that opened the picker; handed back with the result.
     */
    protected View clickView;

    private ViewGroup rootView;
    private ViewGroup dialogView;
    private Dialog mDialog;
    private Animation inAnim;
    private boolean isShowing;

    public BasePickerWheelView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        // Shared by both modes: full width and wrapped height at the bottom, with the gravity
        // changed to centre for a dialog.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (isDialog()) {
            dialogView = new FrameLayout(context);
            contentContainer = new FrameLayout(context);
            params.gravity = Gravity.CENTER;
            dialogView.addView(contentContainer, params);
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back-press cancelling follows the options; outside taps are set apart by
            // setDialogOutSideCancelable or setOutSideCancelable.
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setContentView(dialogView);
            // A dismiss started by the dialog itself, such as a back press, clears isShowing too,
            // so show can open it again.
            mDialog.setOnDismissListener(dialog -> isShowing = false);
        } else {
            // A context that is not an Activity needs decorView set in the options before show,
            // since nothing else fills it.
            if (mPickerOptions.decorView == null && context instanceof Activity) {
                mPickerOptions.decorView = ((Activity) context).getWindow().getDecorView()
                        .findViewById(android.R.id.content);
            }
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(mPickerOptions.outSideColor != -1 ? mPickerOptions.outSideColor : MASK_COLOR);
            // The mask takes taps so views behind it get none, and the clickable container keeps
            // taps inside the content from reaching the mask's dismiss listener.
            rootView.setClickable(true);
            contentContainer = new FrameLayout(context);
            contentContainer.setClickable(true);
            rootView.addView(contentContainer, params);
        }
    }

    protected void initAnim() {
        // Slides the content up from one of its own heights below to its place, over 300 ms.
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
    }

    /**
     * In dialog mode, a tap outside the content cancels when the options allow it.
     */
    protected void setDialogOutSideCancelable() {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        }
    }

    public void setOutSideCancelable(boolean isCancelable) {
        if (rootView != null) {
            // A null listener stops outside taps from dismissing; before initViews both targets
            // are null and the call does nothing.
            rootView.setOnClickListener(isCancelable ? v -> dismiss() : null);
        }
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(isCancelable);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (isDialog()) {
            mDialog.show();
        } else {
            // In bottom-sheet mode the mask covers the whole decorView with the content at its
            // bottom.
            mPickerOptions.decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        isShowing = true;
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        // mDialog exists only in dialog mode; otherwise the mask is removed from the parent show
        // gave it.
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isDialog() {
        return false;
    }
}
