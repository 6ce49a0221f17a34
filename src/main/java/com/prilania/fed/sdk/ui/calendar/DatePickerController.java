package com.prilania.fed.sdk.ui.calendar;

import java.util.List;

/**
 * What a DayPickerView shows and where its picks go. Months are zero-based.
 */
public interface DatePickerController {
    /**
     * The year of the months shown.
     */
    int getMaxYear();

    /**
     * The first month shown.
     */
    int getFirstMonth();

    /**
     * The month after the last one shown.
     */
    int getLastMonth();

    /**
     * Days before this time (millis) cannot be picked; 0 allows all.
     */
    long getStartDay();

    /**
     * The picked day (millis), drawn as selected; 0 for none.
     */
    long getNowDay();

    /**
     * Days ("yyyy-MM-dd") marked with a dot.
     */
    List<String> getSuggestDays();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
