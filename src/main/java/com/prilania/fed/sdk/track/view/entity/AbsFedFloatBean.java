/*
 * Serializable base for an entry whose subclasses supply an int icon and name, a click action and
 * an app-init hook.
 */
package com.prilania.fed.sdk.track.view.entity;

import android.content.Context;

import java.io.Serializable;

public abstract class AbsFedFloatBean implements Serializable {
    public AbsFedFloatBean() {
    }

    public abstract void onClick(Context context);

    public abstract int getIcon();

    public abstract int getName();

    public abstract void onAppInit(Context context);
}
