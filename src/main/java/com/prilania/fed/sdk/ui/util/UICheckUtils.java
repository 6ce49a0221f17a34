package com.prilania.fed.sdk.ui.util;

import java.util.Collection;

/**
 * Null and emptiness checks of the UI SDK.
 */
public class UICheckUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
