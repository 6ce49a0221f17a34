package com.prilania.fed.base.view.base;

/**
 * What every screen offers its presenter: a loading indicator it can show and hide.
 */
public interface IView {

    void showLoading();

    void hideLoading();
}
