package com.prilania.fed.base.view.base.delegate;

import android.os.Bundle;

/**
 * What BaseAppActivity asks of each screen: its layout, then initView and initData in that order.
 */
public interface IActivity {

    /**
     * @return the layout to inflate, or 0 to skip inflation and the presenter
     */
    int setLayoutId();

    void initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean useEventBus();

    boolean useFragment();
}
