/*
 * Fixed catalog of eleven tool entries, each pairing a drawable resource with a text label, a
 * description and an int tag that runs from 0 through 10 in declaration order.
 */
package com.prilania.fed.sdk.track.view.entity;

import com.prilania.fed.sdk.track.R;

public enum ItemDataStatus {
    FRAME_RATE_TYPE(R.drawable.icon_frame_rate, "帧率", 0, "帧率"),
    CPU_TYPE(R.drawable.icon_cpu, "CPU", 1, "CPU"),
    MEMORY_TYPE(R.drawable.icon_memory, "内存", 2, "内存"),
    NETWORK_TYPE(R.drawable.icon_network, "网络", 3, "网络"),
    CRASH_TYPE(R.drawable.icon_crash, "Crash", 4, "Crash"),
    ANR_TYPE(R.drawable.icon_anr, "卡顿", 5, "卡顿"),
    APP_INFORMATION_TYPE(R.drawable.icon_app_information, "App信息", 6, "App信息"),
    DEVELOPER_TYPE(R.drawable.icon_developer, "开发者选项", 7, "开发者选项"),
    SANDBOX_TYPE(R.drawable.iocn_sandbox, "沙盒浏览", 8, "沙盒浏览"),
    H5_TYPE(R.drawable.icon_h5, "H5任意门", 9, "H5任意门"),
    CLEAR_CACHE_TYPE(R.drawable.icon_clear_cache, "清理缓存", 10, "清理缓存");

    private final int imagePic;
    private final String value;
    private final String description;
    private final int itemTags;

    /**
     * Arguments come as image, value, tag, description, which is not the field order; in every
     * constant value and description carry the same text, so value() and getDescription() return
     * equal strings.
     */
    ItemDataStatus(int imagePic, String value, int itemTags, String description) {
        this.imagePic = imagePic;
        this.itemTags = itemTags;
        this.value = value;
        this.description = description;
    }

    public String value() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public int imagePic() {
        return imagePic;
    }

    public int itemTags() {
        return itemTags;
    }

}
