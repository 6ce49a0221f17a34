package com.prilania.fed.base.view.base;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the attached view and the model made by createModel. A model that observes a lifecycle
 * is added to the view's lifecycle. After onDestroy both are dropped, so isViewDestroy is true
 * and late responses are ignored.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> implements IPresenter<V> {

    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    /**
     * May return null when the presenter makes its requests itself.
     */
    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        this.mRootView = view;
        this.mModel = createModel();
        if (view instanceof LifecycleOwner && mModel instanceof LifecycleObserver) {
            ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleObserver) mModel);
        }
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    public boolean isViewDestroy() {
        return mRootView == null;
    }
}
