/*
 * Decides whether a Fragment is really shown by walking from it up through its parent fragments.
 */
package com.prilania.fed.liutopia.track.utils;

import androidx.fragment.app.Fragment;

/**
 * Fragment 可见性判断
 */
public class FragmentUtils {

    /**
     * 已 resume、未隐藏、对用户可见，并且各层父 Fragment 也可见时才算可见
     */
    public static boolean isFragmentVisible(Fragment fragment) {
        Fragment current = fragment;
        while (current != null) {
            // Any level that is not resumed, is hidden or has its user-visible hint off makes the
            // whole chain invisible; a null fragment counts as visible.
            if (!current.isResumed() || current.isHidden() || !current.getUserVisibleHint()) {
                return false;
            }
            current = current.getParentFragment();
        }
        return true;
    }
}
