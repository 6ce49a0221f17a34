// Stand-in for the shared-element activity library (com.aaron.smartactivity): keys of the result
// an image gallery returns to say which image it closed on.
package com.aaron.smartactivity.frescoimagegallery;

public class ImageConst {
    public static final String KEY_SHARE_EXIT_INDEX = "share_exit_index";
    public static final int KEY_SHARE_EXIT_RESULT_CODE = 0x1001;
}
