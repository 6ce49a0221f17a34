package com.prilania.fed.base.view.base.delegate;

import android.os.Bundle;
import android.view.View;

/**
 * What BaseAppFragment asks of each fragment: its layout, then initView and initData in that order; setData hands it data from outside.
 */
public interface IFragment {

    int setLayoutId();

    void initView(View view, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    void setData(Object data);

    boolean useEventBus();
}
