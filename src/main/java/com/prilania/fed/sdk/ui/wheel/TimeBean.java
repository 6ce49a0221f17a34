/*
 * Serializable holder for one day of selectable times: a day string, its hour strings, and a map
 * from string keys to lists of minute strings, set through the full constructor or the setters.
 */
package com.prilania.fed.sdk.ui.wheel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TimeBean implements Serializable {
    private String dayStr;
    private List<String> hourList;
    /**
     * A map rather than a list; the getters return the stored references, so callers can change
     * the bean's data through them.
     */
    private HashMap<String, List<String>> minuteList;

    public TimeBean() {
    }

    public TimeBean(String dayStr, List<String> hourList, HashMap<String, List<String>> minuteList) {
        this.dayStr = dayStr;
        this.hourList = hourList;
        this.minuteList = minuteList;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public List<String> getHourList() {
        return hourList;
    }

    public void setHourList(List<String> hourList) {
        this.hourList = hourList;
    }

    public HashMap<String, List<String>> getMinuteList() {
        return minuteList;
    }

    public void setMinuteList(HashMap<String, List<String>> minuteList) {
        this.minuteList = minuteList;
    }
}
