/*
 * Maps each tracking value to the path segment of its content URI; the provider and
 * FedTrackDatabaseHelper both build URIs from getName, so a name changed here changes both sides
 * together.
 */
package com.prilania.fed.sdk.track.data;

enum FedTrackDataTable {
    APP_STARTED("app_started"),
    APP_PAUSED_TIME("app_paused_time"),
    APP_END_DATA("app_end_data"),
    APP_END_TIME("app_end_time"),
    APP_LOGIN_ID("app_login_id"),
    APP_FIRST_PROCESS("app_first_process"),
    APP_SUB_PROCESS("app_sub_process"),
    APP_SESSION_TIME("app_session_time"),
    APP_DATA_COLLECT("app_data_collect"),
    APP_ACTIVITY_COUNT("app_activity_count"),
    APP_UPLOAD_TIME("app_upload_time"),
    APP_DEVICE_INFO("app_device_info"),
    APP_ON_FOREGROUND("app_on_foreground");

    private String name;
    FedTrackDataTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
