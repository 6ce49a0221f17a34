package com.prilania.fed.base.view.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.g;
import androidx.lifecycle.h;
import androidx.lifecycle.p;

/**
 * The IModel onDestroy is empty; per-owner cleanup happens in the ON_DESTROY handler.
 */
public class BaseModel implements g, IModel{
    @Override
    public void onDestroy() {

    }
    @p(a = Lifecycle.Event.ON_DESTROY)
    void onDestroy(h owner) {
        owner.getLifecycle().b(this);
    }

}
