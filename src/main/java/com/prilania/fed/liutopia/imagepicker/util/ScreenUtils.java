package com.prilania.fed.liutopia.imagepicker.util;

/**
 * Screen size helpers of the image picker: the base ones (dpToPx rounds to the nearest pixel).
 */
public class ScreenUtils extends com.prilania.fed.base.view.utils.ScreenUtils {
}
