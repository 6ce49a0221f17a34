/*
 * Click listener that first reports the clicked view to FedDataAutoTrackHelper, then calls a() on
 * the m given at construction.
 */
package com.networkbench.agent.impl.e;

import android.view.View;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

public class b implements View.OnClickListener {
    private m a;

    public b(m a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        a.a();
    }
}
