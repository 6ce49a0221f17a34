/*
 * Model base that observes a lifecycle and removes itself as an observer when its owner reaches
 * ON_DESTROY; the IModel onDestroy hook does nothing here.
 */
package com.prilania.fed.base.view.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class BaseModel implements LifecycleObserver, IModel{
    @Override
    public void onDestroy() {

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

}
