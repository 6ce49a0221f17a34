/*
 * One log record: device, session, login and project identity, the event fields, a sequence number
 * and a creation time. toJSON serialises it with Gson and parses the result into an org.json
 * object, so the keys are exactly the snake_case field names.
 */
package com.prilania.fed.sdk.track.bean;

import com.google.gson.Gson;
import com.prilania.fed.sdk.track.util.FedLog;

import org.json.JSONObject;

/**
 * 一条上报日志。本地存储与上报接口都使用它的 JSON 形式
 */
public class TrackLogBean {
    private String platform;
    private String level;
    private String device_id;
    private int event_type;
    private String event_id;
    private String session_id;
    private String device_info;
    private String data;
    private String project_id;
    private String login_id;
    private String geo;
    private String account_id_sup;
    private String event_class;
    /**
     * Set only by the constructor or setSequence; nothing here increments it or checks its range.
     */
    private int sequence;
    /**
     * Milliseconds since the epoch. The full constructor stamps it, while the no-argument
     * constructor leaves it 0 until setTime is called.
     */
    private long time;

    public TrackLogBean() {
    }

    /**
     * Takes every field except time, in declaration order.
     */
    public TrackLogBean(String platform, String level, String device_id, int event_type, String event_id,
                        String session_id, String device_info, String data, String project_id, String login_id,
                        String geo, String account_id_sup, String event_class, int sequence) {
        this.platform = platform;
        this.level = level;
        this.device_id = device_id;
        this.event_type = event_type;
        this.event_id = event_id;
        this.session_id = session_id;
        this.device_info = device_info;
        this.data = data;
        this.project_id = project_id;
        this.login_id = login_id;
        this.geo = geo;
        this.account_id_sup = account_id_sup;
        this.event_class = event_class;
        this.sequence = sequence;
        // Taken when the bean is built, not when it is stored or sent, so a record that waits in a
        // queue keeps its original time.
        this.time = System.currentTimeMillis();
    }

    /**
     * Returns null when the bean cannot be serialised.
     */
    public JSONObject toJSON() {
        try {
            // Gson skips null fields by default, so a bean without a login_id has no "login_id"
            // key. String fields such as data or geo that hold JSON text come out as escaped
            // strings, not nested objects. Renaming a field changes the key written. Example:
            // event_type 3 and sequence 7 give "event_type":3 and "sequence":7.
            return new JSONObject(new Gson().toJson(this));
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        // Reached only when Gson or the JSONObject parse throws, so callers must handle null.
        return null;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getAccount_id_sup() {
        return account_id_sup;
    }

    public void setAccount_id_sup(String account_id_sup) {
        this.account_id_sup = account_id_sup;
    }

    public String getEvent_class() {
        return event_class;
    }

    public void setEvent_class(String event_class) {
        this.event_class = event_class;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
