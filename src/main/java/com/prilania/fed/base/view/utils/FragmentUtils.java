package com.prilania.fed.base.view.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Tab pages: all fragments are added to one container at once, and switching shows one and
 * hides the rest.
 */
public class FragmentUtils {

    /**
     * Adds every fragment to containerId (tagged with its class name); only the one at showIndex
     * stays visible.
     */
    public static void add(FragmentManager fm, Fragment[] adds, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < adds.length; i++) {
            Fragment fragment = adds[i];
            if (fragment == null) {
                continue;
            }
            if (!fragment.isAdded()) {
                ft.add(containerId, fragment, fragment.getClass().getName());
            }
            if (i == showIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment at showIndex and hides the others.
     */
    public static void showHide(int showIndex, Fragment... fragments) {
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment == null || fragment.getFragmentManager() == null) {
                continue;
            }
            FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
            if (i == showIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
    }
}
