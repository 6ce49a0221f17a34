/*
 * Wraps one loading dialog for one activity. showLoading builds and shows a new dialog,
 * hideLoading dismisses it if it is still showing and the activity is alive, and isShowing reports
 * its state.
 */
package com.prilania.fed.react.helper;

import android.app.Activity;

import com.prilania.fed.base.R;
import com.prilania.fed.base.view.widget.AmLoadingDialog;

/**
 * The loading dialog an RN page shows while JS waits, bound to one activity.
 */
public class LoadingDialogHelper {

    private final Activity mActivity;
    private AmLoadingDialog mLoadingDialog;

    public LoadingDialogHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean isShowing() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    public void showLoading() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Back cancels the dialog, but a touch outside it does not.
        mLoadingDialog = new AmLoadingDialog.Builder(mActivity)
                .setMessage(mActivity.getString(R.string.loading))
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()
                && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when no dismiss happened, so isShowing reads false afterwards.
        mLoadingDialog = null;
    }
}
