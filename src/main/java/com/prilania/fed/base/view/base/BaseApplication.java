/*
 * Application subclass that stores itself in a static field in onCreate, so getInstance returns
 * null before then, and initialises DataCacheSingleton with a null argument.
 */
package com.prilania.fed.base.view.base;

import android.app.Application;

import com.prilania.fed.base.view.utils.data.DataCacheSingleton;

public class BaseApplication extends Application {

    private static BaseApplication theInstance;
    public BaseApplication() {}

    public static BaseApplication getInstance() {
        return theInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        theInstance = this;
        DataCacheSingleton.init(null);
    }
}
