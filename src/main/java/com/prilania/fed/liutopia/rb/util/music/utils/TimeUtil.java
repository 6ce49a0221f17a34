/*
 * Formats a duration given in milliseconds as mm:ss, or as h:mm:ss once it reaches an hour.
 */
package com.prilania.fed.liutopia.rb.util.music.utils;

import android.annotation.SuppressLint;

public class TimeUtil {
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int duration) {
        int seconds = duration / 1000;
        int minutes = seconds / 60;
        int hour = minutes / 60;
        minutes %= 60;
        seconds %= 60;
        // Example: 3723000 ms gives 3723 s, 62 min and 1 h, then 2 min and 3 s, printed as "
        // 1:02:03". Sub-second remainders are dropped by integer division, and %2d pads
        // single-digit hours with a space.
        return hour != 0 ? String.format("%2d:%02d:%02d", hour, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }
}
