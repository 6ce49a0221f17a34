package com.prilania.fed.liutopia.rb.view.target.bean;

import java.io.Serializable;

/**
 * One day cell of the week row: weekday title, day of month and its yyyy-MM-dd date.
 */
public class TargetDateBean implements Serializable {
    private String title;
    private String desc;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
