/*
 * Abstract dialog base that keeps its constructing context and implements the IView loading hooks
 * with a separate AmLoadingDialog built from that context. Each constructor forwards to the
 * matching Dialog constructor and stores the context for resource lookups.
 */
package com.prilania.fed.base.view.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.prilania.fed.base.R;
import com.prilania.fed.base.view.widget.AmLoadingDialog;

public abstract class BaseDialog extends Dialog implements IView {
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Set by every constructor; showLoading reads the loading string and builds its dialog from
     * it.
     */
    protected Context mContext;

    public AmLoadingDialog mAmLoadingDialog;
    private AmLoadingDialog.Builder mLoadBuilder;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }
    @Override
    public void showLoading() {
        // The builder is made once and reused; each call refreshes the message, dismisses any
        // visible loading dialog and shows a new one.
        if (mLoadBuilder == null) {
            mLoadBuilder = new AmLoadingDialog.Builder(mContext)
                    .setMessage(mContext.getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCancelOutside(false);
        } else {
            mLoadBuilder.setMessage(mContext.getResources().getString(R.string.loading));
        }
        if (mAmLoadingDialog != null && mAmLoadingDialog.isShowing()) {
            mAmLoadingDialog.dismiss();
        }
        mAmLoadingDialog = mLoadBuilder.create();
        mAmLoadingDialog.show();
    }
    @Override
    public void hideLoading() {
        // The reference is kept after dismissal, so a repeated call only finds it not showing and
        // does nothing.
        if (mAmLoadingDialog != null) {
            if (mAmLoadingDialog.isShowing()) {
                mAmLoadingDialog.dismiss();
            }
        }
    }
}
