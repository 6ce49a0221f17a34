package com.prilania.fed.liutopia.rb.model.entity.status;

/**
 * Codes of the action log sent through addLog: the log type and the page it was written from.
 */
public enum AddLogStatus {

    LOG_ACTION_TYPE(10, "战力排行"),
    LOG_ACTION_GAME(1, "排行榜"),
    LOG_ACTION_GAME_DETAIL(2, "战力详情");

    private final int value;
    private final String description;

    AddLogStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int value() {
        return this.value;
    }

    public String getDescription() {
        return this.description;
    }
}
