/*
 * Static date helpers that format epoch milliseconds and parse date strings, each building a new
 * SimpleDateFormat per call in the default time zone and locale. Most failures are caught and
 * turned into a fallback (an empty string, null, false or the current time) instead of being
 * thrown; getMillis is the exception and throws. Other helpers test an HH:mm clock time against a
 * window, list the seven day starts of a week, and turn a list of WeeksListRes into a
 * PickerTimeBean. setTimeData does that last job through getIntervalDateList, getMinute and
 * getMinuteList, which reuses timestampStrToFormatDate for its labels.
 */
package com.prilania.fed.liutopia.rb.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;
import com.prilania.fed.sdk.ui.wheel.TimeBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DateUtils {

    /**
     * 时间 yyyy.MM.dd
     */
    public static final String YYYY_MM_DD_DEL = "yyyy.MM.dd";

    /**
     * 时间 yyyy-MM-dd HH:mm
     */
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    /**
     * 时间 HH_MM
     */
    public static final String HH_MM = "HH:mm";

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException; it
     * is caught here and the method returns "".
     */
    public static String timestampToFormatDate(String pattern, long date) {
        String formatTime = "";
        try {
            Date d = new Date(date);
            SimpleDateFormat sf = new SimpleDateFormat(pattern);
            formatTime = sf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatTime;
    }

    /**
     * api时间戳转化成相应类型的时间
     *
     * @param pattern
     * @param date
     * @return
     */
    public static String timestampStrToFormatDate(String pattern, String date) {
        String formatTime = "";
        // Null or empty input returns "" before any parsing is tried.
        if (TextUtils.isEmpty(date)) {
            return formatTime;
        }
        try {
            // A non-numeric string throws NumberFormatException, which the catch below turns into
            // "".
            Date d = new Date(Long.parseLong(date));
            SimpleDateFormat sf = new SimpleDateFormat(pattern);
            formatTime = sf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatTime;
    }

    public static Date getISOStringToDate(String date) {
        Date dateTime = null;
        // The trailing Z is rewritten so the " Z" zone field can parse it; for example
        // "...00.000Z" becomes "...00.000 UTC". date must not be null. Unparseable input returns
        // null.
        date = date.replace("Z", " UTC");
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        try {
            dateTime = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    public static Date dealDateFormat(String oldDate) {

        Date date = null;
        if (TextUtils.isEmpty(oldDate)) {
            return date;
        }
        // The pattern has no zone field, so the string is read as local time.
        // DateFormat.parse(String) needs only a prefix to match, so trailing fractions or zones
        // are ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        try {
            date = simpleDateFormat.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unlike getISOStringToDate, an unparseable string falls back to the current time
            // rather than null.
            date = new Date();
        }
        return date;
    }

    /**
     * 根据传入日期返回时间字符串
     */
    public static String getDateFormatStr(Date date, String dateFormat) {
        if (CheckUtils.isEmpty(date)) return "";
        try {
            SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
            String dateStr = simpleDateFormat.format(date);
            return dateStr;
        } catch (Exception e) {
            // An invalid pattern, or any other formatting failure, returns "".
            return "";
        }
    }

    /**
     * 判断当前时间段
     *
     * @param hourStart   开始时
     * @param minuteStart 开始分
     * @param hourEnd     结束时
     * @param minuteEnd   结束分
     * @param nowTime     当前时间,格式为1:05
     * @return
     */
    public static boolean isCurrentInTimeScope(int hourStart, int minuteStart, int hourEnd, int minuteEnd, String nowTime) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat(HH_MM);
        boolean result = false;

        Date nowDate = null;
        try {
            nowDate = sdf.parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Time now = new Time();
        now.set(nowDate.getTime());

        Time startTime = new Time();
        startTime.set(nowDate.getTime());
        startTime.hour = hourStart;
        startTime.minute = minuteStart;

        Time endTime = new Time();
        endTime.set(nowDate.getTime());
        endTime.hour = hourEnd;
        endTime.minute = minuteEnd;

        // When start is not before end, the window crosses midnight. Start is moved back one day,
        // and now counts if it lies between that earlier start and end (both ends included) or is
        // at or after today's start. For 22:00–06:00, 05:00 passes the first test and 23:30 passes
        // the second. If start equals end, every time passes.
        if (!startTime.before(endTime)) {
            long aDayInMillis = 1000L * 60 * 60 * 24;
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            if (!now.before(startTime) && !now.after(endTime)) {
                result = true;
            }
            Time startTimeInNextDay = new Time();
            startTimeInNextDay.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTimeInNextDay)) {
                result = true;
            }
        } else {
            // In a window within one day the start is included and the end is excluded. For
            // 09:00–18:00, 09:00 gives true and 18:00 gives false.
            if (!now.before(startTime) && !now.after(endTime)) {
                int startTimeHour = now.hour * 60 + now.minute;
                int endTimeHour = endTime.hour * 60 + endTime.minute;
                if (startTimeHour == endTimeHour) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    //获取当前年
    public static int getYear() {
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.YEAR);
    }

    //获取当前月
    public static int getMonth() {
        Calendar a = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to return 1–12.
        return a.get(Calendar.MONTH) + 1;
    }

    //获取日期
    public static int getDay() {
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.DATE);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getNowTime() {
        // Today's date in the default time zone, for example in the form yyyy-MM-dd.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(System.currentTimeMillis());
    }

    /**
     * 获取所在周周一至周日的时间戳<br>
     *
     * @param timeStamp
     * @param dateFormat
     * @return 周一至周日的时间戳
     */
    public static List<Long> getWeekDayList(String timeStamp, String dateFormat) {
        List<Long> weekList = new ArrayList<>();
        long timestamp = 0;
        try {
            // If parsing fails, timestamp stays 0, so the result is the week containing the epoch
            // instant.
            timestamp = getMillis(timeStamp, dateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. After mapping Sunday to 7 and subtracting
        // 1, w is the number of days since Monday. Wednesday gives 4 → 3 → 2, so monday =
        // timestamp − 2 days.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w == 0) {
            w = 7;

        }
        w -= 1;
        long daymillis = 1000 * 3600 * 24;
        // Each entry keeps the time of day of the input, because days are added as fixed
        // 86,400,000 ms steps.
        long monday = timestamp - w * daymillis;
        for (int i = 0; i < 7; i++) {
            weekList.add(monday + i * daymillis);

        }
        return weekList;
    }

    /**
     * 字符串转毫秒值
     */
    public static long getMillis(String dateString, String dateFormat) throws ParseException {
        SimpleDateFormat dfs = new SimpleDateFormat(dateFormat);
        // Unlike the other helpers, this one lets ParseException propagate, and it does not catch
        // an invalid pattern.
        long millionSeconds = dfs.parse(dateString).getTime();//毫秒
        return millionSeconds;
    }

    //格式化时间戳
    public static String formatDate(Long timeStamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the
        // Long needs no Date wrapper.
        return sdf.format(timeStamp);
    }

    /**
     * 比较时间大小
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean compareDate(String startTime, String nowTime) {
        DateFormat df = new SimpleDateFormat(HH_MM);
        boolean result = false;
        Date start;
        Date now;
        try {
            start = df.parse(startTime);
            now = df.parse(nowTime);
            // Strictly later only: equal times, or a string that fails to parse, give false.
            if (start.getTime() > now.getTime()) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 比较时间大小<包含相等>
     */
    public static boolean compareDate(String start, String end, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        boolean result = false;
        Date st;
        Date et;
        try {
            st = df.parse(start);
            et = df.parse(end);
            // Includes equality, unlike the two-argument overload. A parse failure still gives
            // false.
            if (st.getTime() >= et.getTime()) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 填充数据  title包含日期
     */
    @SuppressLint("NewApi")
    public static PickerTimeBean setTimeData(String title, List<WeeksListRes> list) {
        PickerTimeBean bean = new PickerTimeBean();
        List<TimeBean> mTimeDataBean = new ArrayList<>();

        List<String> dateList = getIntervalDateList(list);

        // Builds a single TimeBean from the title, the month labels in list order, and the map
        // from month label to week labels.
        TimeBean minuteBean = new TimeBean(title, dateList, getMinute(list));
        mTimeDataBean.add(minuteBean);

        bean.setmTimeDataBean(mTimeDataBean);
        return bean;
    }

    /**
     * 拼接月份数据
     *
     * @return
     */
    public static List<String> getIntervalDateList(List<WeeksListRes> list) {
        List<String> dateList = new ArrayList<>();
        for (WeeksListRes weeksListRes : list
        ) {
            // One label per element in list order; duplicates are kept.
            dateList.add(weeksListRes.getMonthOf());
        }
        return dateList;
    }

    /**
     * 获得下方一级数据数据
     *
     * @return
     */
    private static HashMap<String, List<String>> getMinute(List<WeeksListRes> list) {

        // Returns null when CheckUtils reports the list empty, so the TimeBean then gets a null
        // map.
        if (CheckUtils.isEmpty(list)) {
            return null;
        }
        HashMap<String, List<String>> date = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {
            WeeksListRes weeksListRes = list.get(i);
            // Elements sharing a getMonthOf value overwrite each other, so the last one's weeks
            // are kept.
            date.put(weeksListRes.getMonthOf(), getMinuteList(weeksListRes.getWeeksList()));
        }
        return date;
    }

    /**
     * 获取一级标题
     *
     * @param list
     * @return
     */
    private static List<String> getMinuteList(List<WeeksListRes.WeekModel> list) {
        List<String> minuteList = new ArrayList<>();
        for (WeeksListRes.WeekModel model : list
        ) {
            // Each label is the week range as MMdd--MMdd, then a space, then week code, raw start
            // and raw end joined by "-". Start and end that are empty or non-numeric come out as
            // empty range parts.
            String title = timestampStrToFormatDate("MMdd", model.getWeekStart()) + "--" + timestampStrToFormatDate("MMdd", model.getWeekEnd())
                    + " " + model.getWeekCode() + "-" + model.getWeekStart() + "-" + model.getWeekEnd();
            minuteList.add(title);
        }
        return minuteList;
    }
}
