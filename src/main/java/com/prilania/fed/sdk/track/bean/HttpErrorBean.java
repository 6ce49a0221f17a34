/*
 * Record of one network request and its outcome, fixed at construction since there are no setters.
 * toJSON writes it under keys equal to the field names.
 */
package com.prilania.fed.sdk.track.bean;

import com.prilania.fed.sdk.track.util.FedLog;

import org.json.JSONObject;

/**
 * 一次网络请求的采集数据
 */
public class HttpErrorBean {
    private String http_id;
    private int http_code;
    private String request;
    private String response;
    private String request_config;
    private String request_time;
    private String response_time;
    private String http_method;

    public HttpErrorBean(String http_id, int http_code, String request, String response, String request_config,
                         String request_time, String response_time, String http_method) {
        this.http_id = http_id;
        // http_code is a primitive int, so it is always written, as a JSON number such as 404.
        this.http_code = http_code;
        this.request = request;
        this.response = response;
        this.request_config = request_config;
        this.request_time = request_time;
        this.response_time = response_time;
        this.http_method = http_method;
    }

    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        // Null string fields are left out of the object, since org.json's put removes a key given
        // null. The times are written as the strings passed in, without parsing.
        try {
            object.put("http_id", http_id);
            object.put("http_code", http_code);
            object.put("request", request);
            object.put("response", response);
            object.put("request_config", request_config);
            object.put("request_time", request_time);
            object.put("response_time", response_time);
            object.put("http_method", http_method);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return object;
    }
}
