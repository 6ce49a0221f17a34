/*
 * Builds a loading dialog from the am_dialog_loading layout. Callers set the message, whether it
 * is shown and the two cancel options on the Builder, then call create(). create() inflates the
 * layout, fills or hides the tip text, starts the loading image's frame animation and applies the
 * cancel flags to a new dialog using MyDialogStyleTheme. The Builder takes either a Context
 * directly or a WeakReference to one.
 */
package com.prilania.fed.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.fed.base.R;

import java.lang.ref.WeakReference;

public class AmLoadingDialog extends Dialog {

    public AmLoadingDialog(Context context) {
        super(context);
    }

    public AmLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults: the message is shown, the back key cancels, and touches outside the dialog do
         * not cancel.
         */
        private boolean isShowMessage = true;
        private boolean isCancelable = true;
        private boolean isCancelOutside = false;
        /**
         * Read only by create(), and only when the Builder was made with this constructor, because
         * then context is null.
         */
        private WeakReference<Context> mContextWeakReference;

        public Builder(Context context) {
            this.context = context;

        }

        public Builder(WeakReference<Context> contextWeakReference) {
            this.mContextWeakReference = contextWeakReference;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Each call inflates a new view and returns a new dialog from the Builder's current
         * settings, so setters must be called before create().
         */
        public AmLoadingDialog create() {
            // A context passed directly takes priority; the weak reference is dereferenced only
            // when there is none.
            if (context == null) {
                context = mContextWeakReference.get();
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.am_dialog_loading, null);
            AmLoadingDialog loadingDialog = new AmLoadingDialog(context, R.style.MyDialogStyleTheme);// 创建自定义样式dialog

            TextView tipTextView = view.findViewById(R.id.tipTextView);// 提示文字
            // If setMessage was never called, message is still null when it is set on the text
            // view here.
            if (isShowMessage) {
                tipTextView.setText(message);// 设置加载信息
            } else {
                tipTextView.setVisibility(View.GONE);
            }
            ImageView gifView = view.findViewById(R.id.iv_loading);

            // The cast requires the layout's loading image to hold an AnimationDrawable; the null
            // check covers an image with no drawable at all.
            AnimationDrawable animationDrawable = (AnimationDrawable) gifView.getDrawable();
            if (null != animationDrawable && !animationDrawable.isRunning()) {
                animationDrawable.start();
            }


            loadingDialog.setContentView(view);// 设置布局
            loadingDialog.setCancelable(isCancelable);// 是否可以按“返回键”消失
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);// 设置点击屏幕外是否取消Dialog

            return loadingDialog;

        }
    }
}
