/*
 * Shows centred toasts inflated from a custom layout with white text, keeping one static toast at
 * a time. Each static show call cancels the toast held in td, builds a new instance on the
 * application context, inflates the view with createShort or createLong, stores the message and
 * then displays it. The static tvMsg is shared by all instances and points at the view from
 * whichever create method ran last; show writes the stored message into it just before display.
 */
package com.prilania.fed.base.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilania.fed.base.R;
import com.prilania.fed.base.view.base.BaseApplication;

public class ToastUtil {

    Context context;
    String msg;
    Toast toast;

    public static void show(int rId){
        show(BaseApplication.getInstance().getString(rId));
    }

    /**
     * Holds the last toast shown through the static entry points, so the next call can cancel it
     * first.
     */
    static ToastUtil td;
    public static void show(String msg){
        // Null or empty messages are ignored and leave the current toast on screen.
        if (TextUtils.isEmpty(msg)){
            return;
        }
        if (td != null){
            td.cancel();
        }
        td = new ToastUtil(BaseApplication.getInstance());
        td.createShort();
        td.setText(msg);
        td.show();
    }

    public static void longShow(String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }
        if (td != null){
            td.cancel();
        }
        td = new ToastUtil(BaseApplication.getInstance());
        td.createLong();
        td.setText(msg);
        td.show();
    }

    public static void shortShow(String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }
        if (td != null){
            td.cancel();
        }
        td = new ToastUtil(BaseApplication.getInstance());
        td.createShort();
        td.setText(msg);
        td.show();
    }

    public ToastUtil(Context context) {
        this.context = context;
    }

    /**
     * Unlike createShort and createLong, this fills a local TextView and keeps the layout's own
     * text colour. It copies msg only when the view is built, so setText must come first for text
     * to appear.
     */
    public Toast create() {
        View v = View.inflate(context, R.layout.base_dialog_toast, null);
        TextView tvMsg = v.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        tvMsg.setText(msg);
        return toast;
    }

    static TextView tvMsg;
    public Toast createShort() {
        View v = View.inflate(context, R.layout.base_dialog_toast, null);
        tvMsg = v.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        tvMsg.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.base_white));
        tvMsg.setText(msg);
        return toast;
    }

    public Toast createLong() {
        View v = View.inflate(context, R.layout.base_dialog_toast, null);
        tvMsg = v.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        tvMsg.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.base_white));
        tvMsg.setText(msg);
        return toast;
    }

    public void show() {
        if (toast != null) {
            // The static entry points call setText after createShort or createLong, when msg was
            // still null at build time, so the text is applied here.
            if (tvMsg != null){
                tvMsg.setText(msg);
            }
            toast.show();
        }
    }

    public void setText(String msg) {
        this.msg = msg;
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
