/*
 * Formats the current time, shifted by a number of days, or a given epoch-millisecond value into
 * date strings. It also returns epoch milliseconds as a string, or a Calendar for a later day.
 * Each method builds its own SimpleDateFormat and Calendar, so no state is shared between calls.
 * Failures are turned into a fallback value ("" or "--") instead of an exception, except in
 * getDateStr and getFollowEndTime.
 */
package com.prilania.fed.base.view.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description 时间的转换
 */
public class DateUtils {

    /**
     * Not read by any method here; they can be passed as the pattern argument of the formatting
     * methods.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM = "yyyy-MM";
    /**
     * 2018-09-17T17:28:12+0800
     */
    public static String getCustomerTime(int days) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ");
            Calendar calendar = Calendar.getInstance();
            // Adds days to today's clock time, and a negative value moves back. Calendar rolls
            // over months and years, so adding 1 on the last day of a month lands on the 1st of
            // the next.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * 设置时间格式
     */
    public static String getCustomerTimeFormat(int day, String pattern) {
        try {
            // An invalid or null pattern throws here, and the catch turns that into "".
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, day);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String 类型到当前时间
     * "yyyy-MM-dd"
     */
    public static String getNowTime() {
        // Stays "" if formatting throws; the stack trace is printed and "" is returned.
        String time = "";
        try {

            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            time = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * String 类型到当前时间
     * 设置时间格式
     */
    public static String getNowTimeByFormat(String pattern) {
        String time = "";
        try {

            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            time = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取N天后的时间
     */
    public static String getCustomerTimestamp(int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, days);
            // Epoch milliseconds of the same clock time shifted by days, as a decimal string.
            return String.valueOf(calendar.getTimeInMillis());
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 时间戳 转 指定格式的日期
     */
    public static String timestampToFormatDate(String pattern, long millis) {
        String time = "";
        try {
            Date date = new Date(millis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            time = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 时间戳 转 日期 yyyy-MM-dd HH:mm
     */
    public static String timeStampToDate(String millis) {
        try {
            // A null or non-numeric millis makes parseLong throw, which yields "". Negative values
            // are still formatted, as dates before the epoch.
            Date date = new Date(Long.parseLong(millis));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 时间戳 转 日期 yyyy-MM-dd HH:mm
     */
    public static String timeStampToDateStr(String millis) {
        try {
            long mills = Long.parseLong(millis);
            // Zero and negative timestamps show "--", the same placeholder used for unparseable
            // input.
            if (mills <= 0) {
                return "--";
            }
            Date date = new Date(mills);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * 时间戳 转 日期 yyyy-MM-dd/或其它的格式
     */
    public static String timeStampToDateForMat(String format, String millis) {
        try {

            // For a long, < 1 is the same as <= 0, so "0" and "-5" give "--" and "1" is formatted;
            // millis is parsed a second time below.
            if (Long.parseLong(millis) < 1) {
                return "--";
            }
            Date date = new Date(Long.parseLong(millis));
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * 日期 转 字符串, format传 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"
     */
    public static String getDateStr(Date date, String format) {
        // A null or empty format falls back to date and time to the second. The date is not
        // checked and format errors are not caught, so they reach the caller.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat simdateformat = new SimpleDateFormat(format);
        return simdateformat.format(date);
    }

    /**
     * 跟車到期时间  7天则往前推6天
     */
    public static Calendar getFollowEndTime(int day) {
        // Counts the current day as the first, so day 7 gives now plus 6 days. Values of 1, 0 and
        // below are added unchanged, so 1 and 2 both give tomorrow at the current clock time.
        if (day > 1) {//>=2
            day = day - 1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

}
