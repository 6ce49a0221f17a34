/*
 * Base activity with a fixed start-up order in onCreate that onDestroy undoes. A non-zero
 * setLayoutId leads to the content view, view binding, and the subclass's presenter being created
 * and attached. initView and initData run in either case. The loading dialog is rebuilt on each
 * showLoading call and dropped by hideLoading.
 */
package com.prilania.fed.base.view.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.fed.base.R;
import com.prilania.fed.base.view.base.delegate.IActivity;
import com.prilania.fed.base.view.widget.AmLoadingDialog;

/**
 * A plain AppCompatActivity base, without the fragment stack, event bus and status bar styling of
 * BaseAppActivity, for screens that set up their own window (full-screen viewers). It inflates
 * the layout, binds views and attaches the presenter before initView and initData run.
 */
public abstract class BaseNoSuperActivity<P extends IPresenter> extends AppCompatActivity implements IView, IActivity {

    protected final String TAG = this.getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;

    public AmLoadingDialog mAmLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutID = setLayoutId();
        // A layout id of 0 skips binding and presenter creation, so mPresenter stays null and
        // initView gets no bound views.
        if (layoutID != 0) {
            setContentView(layoutID);
            // Binding needs the content view, so it follows setContentView.
            mUnbinder = ButterKnife.bind(this);
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is null when the layout id was 0, and Unbinder.EMPTY is skipped as well.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        // The presenter is destroyed after super.onDestroy, and the field is then cleared so
        // nothing here reaches it again.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    protected abstract P createPresenter();

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void showLoading() {
        // A dialog still showing is dismissed before a new one is built, so repeated calls never
        // stack dialogs.
        if (mAmLoadingDialog != null && mAmLoadingDialog.isShowing()) {
            mAmLoadingDialog.dismiss();
        }
        mAmLoadingDialog = new AmLoadingDialog.Builder(this)
                .setMessage(getResources().getString(R.string.loading))
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        // Showing is skipped while the activity is finishing; the dialog is still kept in the
        // field so hideLoading can clear it.
        if (!isFinishing()) {
            mAmLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mAmLoadingDialog != null && mAmLoadingDialog.isShowing()) {
            mAmLoadingDialog.dismiss();
        }
        // Cleared so that the next showLoading builds a fresh dialog.
        mAmLoadingDialog = null;
    }
}
