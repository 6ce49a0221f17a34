/*
 * Static helpers that format epoch milliseconds, parse strings into Dates or millis, read parts of
 * the current date, compare times and build a week list. Each call creates its own
 * SimpleDateFormat, which uses the default time zone and locale. Many methods catch and print
 * parse errors and return a fallback such as "", "--", null, the current time or false. getMillis
 * instead throws ParseException to its caller, and getWeekDayList catches it.
 */
package com.prilania.fed.liutopia.db.utils;

import android.text.TextUtils;
import android.text.format.Time;

import com.prilania.fed.base.view.utils.CheckUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String HH_MM = "HH:mm";

    /**
     * Returns "" if formatting throws, for example when format is not a valid pattern; a timestamp
     * of 0 is formatted as usual.
     */
    public static String timestampToFormatDate(String format, long timestamp) {
        String result = "";
        try {
            Date date = new Date(timestamp);
            SimpleDateFormat dateformat = new SimpleDateFormat(format);
            result = dateformat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String timestampStrToFormatDate(String format, String timestamp) {
        // Stays "--" for empty input, a non-numeric string, or any value of 0 or below, so "abc"
        // and "0" both give "--".
        String result = "--";
        if (TextUtils.isEmpty(timestamp)) {
            return result;
        }
        try {
            long time = Long.parseLong(timestamp);
            if (time > 0) {
                Date date = new Date(time);
                SimpleDateFormat dateformat = new SimpleDateFormat(format);
                result = dateformat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Date getISOStringToDate(String string) {
        // Turns every "Z" into " UTC" so the " Z" part of the pattern can read it as a zone name.
        // The input must include milliseconds, and a parse failure returns null.
        String time = string.replace("Z", " UTC");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        Date d = null;
        try {
            d = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static Date dealDateFormat(String oldDateStr) {
        if (TextUtils.isEmpty(oldDateStr)) {
            return null;
        }
        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date1;
        try {
            date1 = df2.parse(oldDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // A malformed string yields the moment of the call, not null.
            date1 = new Date();
        }
        return date1;
    }

    public static String getDateFormatStr(Date date, String format) {
        // A date CheckUtils reports as empty, or any formatting error, gives "".
        if (CheckUtils.isEmpty(date)) {
            return "";
        }
        try {
            return new SimpleDateFormat(format).format(date);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Parses objDate as HH:mm, so now, start and end share one base day and differ only in the
     * hour and minute fields set below.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin, String objDate) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date currentDate = null;
        try {
            currentDate = format.parse(objDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean result = false;
        Time now = new Time();
        now.set(currentDate.getTime());
        Time startTime = new Time();
        startTime.set(currentDate.getTime());
        startTime.hour = beginHour;
        startTime.minute = beginMin;
        Time endTime = new Time();
        endTime.set(currentDate.getTime());
        endTime.hour = endHour;
        endTime.minute = endMin;
        //判断当前时间是否在开始结束时间之内
        if (startTime.before(endTime)) {
            if (now.before(startTime) || now.after(endTime) || (now.hour == endTime.hour && now.minute == endTime.minute)) {
                return result;
            }
            result = true;
        } else {
            long aDayInMillis = 24L * 60 * 60 * 1000;
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            if (now.before(startTime) || now.after(endTime)) {
                result = false;
            } else {
                result = true;
            }
            // endTemp is the original start again, and any time at or after it also counts, so
            // "23:00" is true while "12:00" stays false.
            Time endTemp = new Time();
            endTemp.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(endTemp)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * @Description:得到年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * @Description:得到月份
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to give 1–12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }


    /**
     * @Description:得到日期
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @Description:得到当前时间
     */

    public static String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String time = sdf.format(date);
        return time;
    }

    /**
     * 获得一周列表
     *
     * @param time  时间字符串
     * @param style 时间格式
     * @return 周一到周日，时间
     */
    public static List<Long> getWeekDayList(String time, String style) {
        List<Long> dateList = new ArrayList<>();
        long startTime = 0L;
        try {
            startTime = getMillis(time, style);
        } catch (ParseException e) {
            // On a parse failure startTime stays 0, and the week is built from the epoch instead.
            e.printStackTrace();
        }
        Calendar calendarThis = Calendar.getInstance();
        calendarThis.setTimeInMillis(startTime);
        //时间戳对应的日期星期
        int dayOfWeek = calendarThis.get(Calendar.DAY_OF_WEEK);
        //星期天特殊处理
        if (dayOfWeek == 1) {
            // Converts DAY_OF_WEEK (Sunday 1 … Saturday 7) into days since Monday: Wednesday (4)
            // becomes 2, and Sunday becomes 6.
            dayOfWeek = 6;
        } else {
            dayOfWeek = dayOfWeek - 2;
        }
        // 6 × 86,400,000 = 518,400,000 fits in an int, so the product does not overflow. The
        // result keeps the input's time of day.
        long startDayMillis = startTime - dayOfWeek * 24 * 60 * 60 * 1000;

        for (int i = 0; i < 7; i++) {
            dateList.add(startDayMillis + i * (24 * 60 * 60 * 1000));
        }

        return dateList;
    }


    public static long getMillis(String time, String style) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(style);
        // parse returns a Date or throws ParseException, and the exception goes to the caller.
        Date date = dateFormat.parse(time);
        return date.getTime();
    }

    /**
     * 将时间戳转换为时间
     */
    public static String formatDate(Long s, String style) {
        DateFormat dateFormat = new SimpleDateFormat(style);
        // Format.format(Object) treats a Number as epoch milliseconds.
        String date = dateFormat.format(s);
        return date;
    }

    /**
     * 比较两个时间大小
     */
    public static boolean compareDate(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // True only when DATE1 is strictly later; equal times, earlier times and unparsable
            // input give false, so "10:30" against "10:30" is false.
            if (dt1.getTime() > dt2.getTime()) {
                return true;
            } else if (dt1.getTime() < dt2.getTime()) {
                return false;
            } else {
                return false;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 比较两个时间大小
     */
    public static boolean compareDate(String start, String end, String style) {
        DateFormat df = new SimpleDateFormat(style);
        try {
            Date dt1 = df.parse(start);
            Date dt2 = df.parse(end);
            // Inclusive: equal values give true, unlike compareDateMore.
            if (dt1.getTime() >= dt2.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 比较两个时间大小
     */
    public static boolean compareDateMore(String endStr, String startStr, String style) {
        DateFormat df = new SimpleDateFormat(style);
        try {
            Date dt1 = df.parse(endStr);
            Date dt2 = df.parse(startStr);
            // Strict: equal or unparsable values give false.
            if (dt1.getTime() > dt2.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 比较两个车位大小
     */
    public static boolean compareParkingDate(String DATE1, String DATE2) {
        try {
            // The first character is a prefix and the rest is a number. The numbers decide, and on
            // a tie DATE1 wins when the prefixes match or its prefix is "b". So "a13" vs "b12" is
            // true, "a12" vs "b12" is false and "b12" vs "a12" is true.
            String code1 = DATE1.substring(1);
            String code2 = DATE2.substring(1);
            String start1 = DATE1.substring(0, 1);
            String start2 = DATE2.substring(0, 1);
            if (Integer.valueOf(code1) > Integer.valueOf(code2)) {
                return true;
            } else if (Integer.valueOf(code1).equals(Integer.valueOf(code2))) {
                if (start1.equals(start2) || start1.equals("b")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception exception) {
            // Null, empty, single-character or non-numeric codes end here and give false.
            exception.printStackTrace();
        }
        return false;
    }
}
