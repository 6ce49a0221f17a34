/*
 * Serializable holder of a month label and the list of its weeks, each a WeekModel with a code and
 * start and end strings.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class WeeksListRes implements Serializable {
    private String monthOf;
    /**
     * The setter keeps the given list reference and the getter returns it, so it is null until set
     * and not copied.
     */
    private List<WeekModel> weeksList;

    public String getMonthOf() {
        return monthOf;
    }

    public void setMonthOf(String monthOf) {
        this.monthOf = monthOf;
    }

    public List<WeekModel> getWeeksList() {
        return weeksList;
    }

    public void setWeeksList(List<WeekModel> weeksList) {
        this.weeksList = weeksList;
    }

    /**
     * Static nested, so weeks can be built without an outer instance; it is Serializable too,
     * which the list field needs for the whole object to serialize.
     */
    public static class WeekModel implements Serializable {
        private String weekCode;
        private String weekStart;
        private String weekEnd;

        public String getWeekCode() {
            return weekCode;
        }

        public void setWeekCode(String weekCode) {
            this.weekCode = weekCode;
        }

        public String getWeekStart() {
            return weekStart;
        }

        public void setWeekStart(String weekStart) {
            this.weekStart = weekStart;
        }

        public String getWeekEnd() {
            return weekEnd;
        }

        public void setWeekEnd(String weekEnd) {
            this.weekEnd = weekEnd;
        }
    }
}
