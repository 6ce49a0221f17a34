/*
 * Holds one intention item: its id, a config description, a creation time string, a plate city
 * name, a detail URL and a list of nested Img entries.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class IntentionListRes implements Serializable {
    private String intentionId;
    private String configDesc;
    /**
     * Kept as a string, so no parsing or time zone handling happens here.
     */
    private String createdAt;
    private String plateCityName;
    private String intentionOrderDetailUrl;
    /**
     * Stored by reference as given, and null until set.
     */
    private List<Img> imgs;

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getConfigDesc() {
        return configDesc;
    }

    public void setConfigDesc(String configDesc) {
        this.configDesc = configDesc;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPlateCityName() {
        return plateCityName;
    }

    public void setPlateCityName(String plateCityName) {
        this.plateCityName = plateCityName;
    }

    public String getIntentionOrderDetailUrl() {
        return intentionOrderDetailUrl;
    }

    public void setIntentionOrderDetailUrl(String intentionOrderDetailUrl) {
        this.intentionOrderDetailUrl = intentionOrderDetailUrl;
    }

    public List<Img> getImgs() {
        return imgs;
    }

    public void setImgs(List<Img> imgs) {
        this.imgs = imgs;
    }

    /**
     * Static and Serializable, so each image entry carries only its URL and is serialized with the
     * outer item.
     */
    public static class Img implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
