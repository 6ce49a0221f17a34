/*
 * Plain holder for a behavior event: identifier, name, class, level and a data string. All fields
 * start null, and the setters store values exactly as given, with no validation.
 */
package com.prilania.fed.sdk.track.bean;

/**
 * 行为埋点数据：event_id 为事件标识，data 为事件内容
 */
public class BehaviorTrackBean {
    private String event_id;
    private String event_name;
    private String event_class;
    /**
     * level is a free-form string; nothing here limits its values.
     */
    private String level;
    private String data;

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getEvent_class() {
        return event_class;
    }

    public void setEvent_class(String event_class) {
        this.event_class = event_class;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
