/*
 * Carries a month view for appointments: a list of suggested days and the current day, both
 * strings that are stored and returned exactly as set, with no parsing or checks.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class AppointMonthRes implements Serializable {
    private List<String> suggestDays;//建议预约时间

    private String today;//今天

    public List<String> getSuggestDays() {
        return suggestDays;
    }

    public void setSuggestDays(List<String> suggestDays) {
        this.suggestDays = suggestDays;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
