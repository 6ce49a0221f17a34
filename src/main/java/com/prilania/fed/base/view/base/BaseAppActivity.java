/*
 * Abstract base activity that sets up a screen in a fixed order: inflate the subclass layout, bind
 * views with ButterKnife, create and attach the presenter, register with EventBus, color the
 * status bar, then call initView and initData. onDestroy reverses this by unbinding views,
 * destroying and dropping the presenter, and unregistering from EventBus. The loading hooks share
 * one reusable AmLoadingDialog builder, and each showLoading replaces any visible dialog with a
 * fresh one.
 */
package com.prilania.fed.base.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.fed.base.R;
import com.prilania.fed.base.view.base.delegate.IActivity;
import com.prilania.fed.base.view.utils.status.StatusBarUtils;
import com.prilania.fed.base.view.widget.AmLoadingDialog;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import me.yokeyword.fragmentation.SupportActivity;

import org.simple.eventbus.EventBus;

public abstract class BaseAppActivity<P extends IPresenter> extends SupportActivity implements IView, IActivity {

    protected final String TAG = this.getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;
    private final Subject<Object> mLifecycleSubject = PublishSubject.create();

    /**
     * Replaced on every showLoading and set to null by hideLoading.
     */
    public AmLoadingDialog mAmLoadingDialog;
    private AmLoadingDialog.Builder mLoadBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int layoutID = setLayoutId();
            // A layout id of 0 skips inflation, binding and presenter creation, leaving mPresenter
            // null, but EventBus registration and both init calls below still run.
            if (layoutID != 0) {
                setContentView(layoutID);
                //绑定到butterknife
                mUnbinder = ButterKnife.bind(this);
                mPresenter = createPresenter();
                if (mPresenter != null) {
                    mPresenter.attachView(this);
                }
            }
        } catch (Exception e) {
            // Inflate errors are rethrown so a broken layout fails loudly; any other exception
            // from binding or presenter creation is only printed, and setup continues.
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
        }
        //初始化EventBus
        EventBus.getDefault().register(this);
        // setStatusBarColor returns a color resource id, not a color; 0 selects the fixed hex
        // color instead.
        StatusBarUtils.setColor(this,
                setStatusBarColor() != 0 ?
                        ContextCompat.getColor(this,setStatusBarColor())
                        : Color.parseColor("#1436B8"));
        StatusBarUtils.setIconDark(this);
        // These run after the presenter is attached, so subclasses can use mPresenter here
        // whenever a layout was set.
        initView(savedInstanceState);
        this.initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null and the Unbinder.EMPTY instance are skipped; only other unbinders are unbound.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
        // Pairs with the unconditional register in onCreate, so it runs even when no layout was
        // inflated.
        EventBus.getDefault().unregister(this);
    }

    protected abstract P createPresenter();

    @Override
    public boolean useEventBus() {
        return true;
    }

    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);
        return view;
    }

    @Override
    public void showLoading() {
        // The builder is created once and reused; later calls only refresh its message from the
        // loading string.
        if (mLoadBuilder == null) {
            mLoadBuilder = new AmLoadingDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCancelOutside(false);
        } else {
            mLoadBuilder.setMessage(getResources().getString(R.string.loading));
        }
        if (mAmLoadingDialog != null && mAmLoadingDialog.isShowing()) {
            mAmLoadingDialog.dismiss();
        }
        mAmLoadingDialog = mLoadBuilder.create();
        // While finishing, show is skipped, but the new dialog is still stored, so a later
        // hideLoading can clear it.
        if (!isFinishing()) {
            mAmLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mAmLoadingDialog != null) {
            if (mAmLoadingDialog.isShowing()) {
                Context context = mAmLoadingDialog.getContext();
                // The dialog's context is unwrapped to reach the activity behind it; dismiss is
                // skipped when that activity is finishing or destroyed, and a base context that is
                // not an activity is dismissed directly.
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                        mAmLoadingDialog.dismiss();
                    }
                } else {
                    mAmLoadingDialog.dismiss();
                }
            }
            // Cleared whether or not the dialog was showing, so a second hideLoading does nothing.
            mAmLoadingDialog = null;
        }
    }
}
