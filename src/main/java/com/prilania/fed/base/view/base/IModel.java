package com.prilania.fed.base.view.base;

/**
 * A screen's data source. onDestroy releases what it holds when its presenter is destroyed.
 */
public interface IModel {

    void onDestroy();
}
