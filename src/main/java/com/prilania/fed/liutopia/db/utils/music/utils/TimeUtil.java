/*
 * Turns a millisecond count into a clock-style string, showing an hours field only when at least
 * one full hour is present.
 */
package com.prilania.fed.liutopia.db.utils.music.utils;

import android.annotation.SuppressLint;

public class TimeUtil {

    /**
     * 格式化
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int duration) {
        int second = duration / 1000;
        int minute = second / 60;
        int hour = minute / 60;
        minute = minute % 60;
        second = second % 60;
        String time;
        if (hour != 0) {
            // The hour field is space-padded rather than zero-padded, so 3723000 ms gives 3723 s,
            // 62 min, 1 h and the text " 1:02:03".
            time = String.format("%2d:%02d:%02d", hour, minute, second);
        } else {
            time = String.format("%02d:%02d", minute, second);
        }
        return time;
    }
}
