/*
 * Adapts a controller's month span to RecyclerView rows. Each position is an offset from
 * getFirstMonth, normalised into a year and a zero-based month before being bound to a
 * SimpleMonthView. The adapter registers itself as every view's day listener and holds the shared
 * selection. mSelectedDay is drawn in whichever month contains it, and mSelectedDays tracks a
 * two-tap range. Every tap rebinds all rows so the old highlight is cleared.
 */
package com.prilania.fed.sdk.ui.calendar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The months of a DayPickerView. A tap on a day goes to onDayOfMonthSelected; the first and the
 * next tapped day form a range handed to onDateRangeSelected.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener {
    private final Context mContext;
    private final DatePickerController mController;
    /**
     * A set first with a null last means the next tap completes the range.
     */
    private final SelectedDays<CalendarDay> mSelectedDays = new SelectedDays<>();
    /**
     * Passed to every bound month, so only one day is highlighted across the whole list.
     */
    private CalendarDay mSelectedDay;

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        mContext = context;
        mController = controller;
        long nowDay = controller.getNowDay();
        // Zero or a negative value means no initial selection.
        if (nowDay > 0) {
            mSelectedDay = new CalendarDay(nowDay);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleMonthView view = new SimpleMonthView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnDayClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: first month 10 and position 3 give month 13, which is the following year with
        // month 1. First month -2 at position 0 gives the previous year and month 10. floorDiv and
        // floorMod keep negative offsets correct where / and % would not.
        int month = mController.getFirstMonth() + position;
        int year = mController.getMaxYear() + Math.floorDiv(month, 12);
        month = Math.floorMod(month, 12);
        ((SimpleMonthView) holder.itemView).setMonth(year, month, mController.getStartDay(),
                mSelectedDay, mController.getSuggestDays());
    }

    @Override
    public int getItemCount() {
        // Example: first 0 and last 12 give 12 rows. A last month not above the first gives 0
        // rather than a negative count.
        return Math.max(0, mController.getLastMonth() - mController.getFirstMonth());
    }

    @Override
    public void onDayClick(CalendarDay day) {
        mSelectedDay = day;
        mController.onDayOfMonthSelected(day.year, day.month, day.day);
        // The first tap starts a range, the second closes it and reports it, and a third starts a
        // new one. The range keeps tap order, so first can be a later date than last.
        if (mSelectedDays.getFirst() != null && mSelectedDays.getLast() == null) {
            mSelectedDays.setLast(day);
            // The same mutable object is handed out each time, so its fields change on the next
            // tap.
            mController.onDateRangeSelected(mSelectedDays);
        } else {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
        }
        // A full refresh is needed because the previous selection may sit in a different month's
        // view.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(SimpleMonthView itemView) {
            super(itemView);
        }
    }

    /**
     * One day; month is zero-based.
     */
    public static class CalendarDay implements Serializable {
        /**
         * Package-private so that SimpleMonthView and the adapter read the fields directly.
         */
        int year;
        int month;
        int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(long timeInMillis) {
            // Uses the default time zone and locale, so the same millis can fall on a different
            // day elsewhere.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        boolean isSameDay(int year, int month, int day) {
            return this.year == year && this.month == month && this.day == day;
        }

        @Override
        public String toString() {
            return "{ year: " + year + ", month: " + month + ", day: " + day + " }";
        }
    }

    /**
     * The first and last day of a picked range.
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
