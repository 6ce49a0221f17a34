package com.prilania.fed.base.view.base;

/**
 * The base activities and fragments attach themselves as the view after inflating, and destroy
 * the presenter when they are destroyed.
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void onDestroy();
}
