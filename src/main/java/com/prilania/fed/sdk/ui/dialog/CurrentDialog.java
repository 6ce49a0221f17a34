/*
 * Builds and shows centered, non-cancelable confirmation dialogs from an inflated layout and
 * reports which button was pressed. Each static method inflates its layout and creates an
 * AlertDialog with a transparent window background. It shows the dialog, swaps in the inflated
 * view and fixes the window at 313 dp wide with wrapping height. Title, message and confirm label
 * are filled in afterwards. Both button handlers log the click, call the optional
 * OnConfirmListener and then dismiss the dialog. The two methods differ only in the layout
 * resource they inflate.
 */
package com.prilania.fed.sdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aaron.refreshlayout.util.DensityUtil;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * @Description dialog
 */
public class CurrentDialog {
    /**
     * Callback for the two buttons: confirm fires from the view with the call id and cancel from
     * the view with the cancel id, each just before the dialog is dismissed.
     */
    public interface  OnConfirmListener{
        void confirm();
        void cancel();
    }

    /**
     * Shows the dialog at once, so the Context must be able to host a dialog window. tagTips sets
     * the confirm label and falls back to "确定" when null. A null listener means the buttons only
     * dismiss.
     */
    public static void showDialog(Context context, String title,String msg, String tagTips , OnConfirmListener onConfirmListener) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_current_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Dialog dialog = builder.create();
        Window window=dialog.getWindow();
        //false禁止点击外部关闭
        dialog.setCancelable(false);
        // A transparent background lets only the inflated layout's own shape show, without the
        // default dialog frame around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The view is set on the window after show() because the AlertDialog installs its own
        // layout when it is first shown, and a view set earlier would be replaced.
        dialog.getWindow().setContentView(linearLayout);
        // Applied after the content view so that the 313 dp width and wrap-content height hold for
        // the swapped-in layout.
        dialog.getWindow().setLayout(DensityUtil.dp2px(313), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置具体的事件
        TextView dialogTitle = linearLayout.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);
        TextView dialogMessage = linearLayout.findViewById(R.id.dialog_message);
        dialogMessage.setText(msg);
        TextView dialogYes = linearLayout.findViewById(R.id.dialog_tv_call);
        // Only null triggers the default; an empty string gives an empty button label.
        dialogYes.setText(tagTips==null ? "确定" :tagTips);
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // The listener runs before dismiss, so the dialog is still on screen while the
                // callback executes.
                if(onConfirmListener!=null){
                    onConfirmListener.confirm();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The cancel button keeps the label from the layout; only the confirm label is
        // configurable.
        TextView dialogNo = linearLayout.findViewById(R.id.dialog_tv_cancel);
        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if(onConfirmListener!=null){
                    onConfirmListener.cancel();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 单按钮
     */
    public static void showOneDialog(Context context, String title,String msg, String tagTips , OnConfirmListener onConfirmListener) {
        // Same sequence as showDialog, differing only in the single-button layout it inflates. The
        // label default, listener calls and dismiss-after-callback order are identical.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_current_one_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Dialog dialog = builder.create();
        Window window=dialog.getWindow();
        //false禁止点击外部关闭
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().setContentView(linearLayout);
        dialog.getWindow().setLayout(DensityUtil.dp2px(313), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置具体的事件
        TextView dialogTitle = linearLayout.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);
        TextView dialogMessage = linearLayout.findViewById(R.id.dialog_message);
        dialogMessage.setText(msg);
        TextView dialogYes = linearLayout.findViewById(R.id.dialog_tv_call);
        dialogYes.setText(tagTips==null ? "确定" :tagTips);
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if(onConfirmListener!=null){
                    onConfirmListener.confirm();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView dialogNo = linearLayout.findViewById(R.id.dialog_tv_cancel);
        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if(onConfirmListener!=null){
                    onConfirmListener.cancel();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
