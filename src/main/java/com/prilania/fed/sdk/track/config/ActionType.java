/*
 * Maps each tracked event kind to a fixed numeric code and a display name, read through value()
 * and getDescription(). Nothing here looks a constant up by its code, so callers cannot turn a
 * code back into a type.
 */
package com.prilania.fed.sdk.track.config;

/**
 * 事件行为类型：每个类型有一个编码和一个描述，描述作为上报记录的 event_class。
 * 编码区间：1xxxxx 系统，2xxxxx 错误，3xxxxx 行为
 */
public enum ActionType {
    ERROR_ACTION_TYPE(200001, "AppCrash"),
    ANR_ERROR(200002, "AppANR"),
    FEEDBACK_ERROR(200003, "AppFeedback"),
    HTTP_ERROR(200004, "HttpError"),
    SERVER_ERROR(200005, "ServerError"),
    PARSE_ERROR(200006, "ParseError"),
    NETWORK_ERROR(200007, "NetworkError"),
    HTTP_UNKNOWN(200008, "HttpUnknown"),
    /**
     * This constant is listed after the error codes but uses code 100001 from the system range, so
     * declaration order does not follow code order.
     */
    HTTP_WATCH(100001, "HttpWatch"),
    /**
     * Behaviour codes run 300001 to 300009 without gaps.
     */
    APP_CLICK(300001, "AppClick"),
    PAGE_CREATE(300002, "PageCreate"),
    PAGE_IN(300003, "PageIn"),
    PAGE_OUT(300004, "PageOut"),
    EXPOSURE_TIME(300005, "ExposureTime"),
    PAGE_DESTROY(300006, "PageDestroy"),
    ITEM_CREATE(300007, "ItemCreate"),
    APPSTAET_ACTION_TYPE(300008, "AppStart"),
    MEMORY_ACTION_TYPE(300009, "AppMemory");

    private final int value;
    private final String description;

    ActionType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int value() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
