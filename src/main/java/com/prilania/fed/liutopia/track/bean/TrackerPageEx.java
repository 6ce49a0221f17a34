/*
 * Carries the source page id attached to a page report and turns it into a map of report
 * properties.
 */
package com.prilania.fed.liutopia.track.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面上报时附带的系统属性：来源页面 id
 */
public class TrackerPageEx {
    private String referPageId;

    public TrackerPageEx(String referPageId) {
        this.referPageId = referPageId;
    }

    public String getReferPageId() {
        return referPageId;
    }

    /**
     * 来源页面为空时不写入 refer_page_id
     */
    public Map<String, Object> toMap() {
        // A new map each call; with a null id it comes back empty, so refer_page_id is absent
        // rather than null.
        Map<String, Object> map = new HashMap<>();
        if (referPageId != null) {
            map.put("refer_page_id", referPageId);
        }
        return map;
    }
}
