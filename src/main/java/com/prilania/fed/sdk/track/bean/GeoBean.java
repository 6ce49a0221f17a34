/*
 * Parses the location lookup reply into four strings and writes them back out as a JSON object.
 */
package com.prilania.fed.sdk.track.bean;

import com.prilania.fed.sdk.track.util.FedLog;

import org.json.JSONObject;

/**
 * 设备 IP 查询结果中的地理信息
 */
public class GeoBean {
    private String ip;
    private String country;
    private String province;
    private String city;

    /**
     * json 为查询接口返回的数据；无法解析时各项为空
     */
    public GeoBean(String json) {
        // optString yields "" for a missing key, but an unparsable or null string leaves all four
        // fields null. toJSON then returns {}, because org.json's put drops a key whose value is
        // null.
        try {
            JSONObject object = new JSONObject(json);
            ip = object.optString("ip");
            country = object.optString("country");
            province = object.optString("province");
            city = object.optString("city");
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        try {
            object.put("ip", ip);
            object.put("country", country);
            object.put("province", province);
            object.put("city", city);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return object;
    }
}
