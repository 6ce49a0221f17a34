package com.prilania.fed.base.view.base.delegate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment changes FragmentManager's lifecycle callbacks do not report: hidden changes and
 * visible-hint changes. BaseAppFragment hands them to its registered callbacks.
 */
public interface FragmentLifecycleExtendCallbacks {

    void onFragmentOnHiddenChanged(FragmentManager fm, Fragment fragment, boolean hidden);

    void onFragmentSetUserVisibleHint(FragmentManager fm, Fragment fragment, boolean isVisibleToUser);
}
