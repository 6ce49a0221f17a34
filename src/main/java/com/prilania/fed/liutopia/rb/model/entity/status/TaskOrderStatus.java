/*
 * Task status codes, each pairing an integer code with a Chinese display label. The constants form
 * two sets: one numbered 0 to 2, the other 0 to 3.
 */
package com.prilania.fed.liutopia.rb.model.entity.status;

public enum TaskOrderStatus {

    TodayTask(0, "今日任务"),
    OverdueTask(1, "逾期任务"),
    FutureTask(2, "未来任务"),
    FirstCallTask(0, "首呼任务"),
    FollowUpTask(1, "跟进任务"),
    TurnDownTask(2, "驳回待跟进任务"),
    OtherTask(3, "其他任务");

    /**
     * Not unique: codes 0, 1 and 2 each belong to two constants (for example TodayTask and
     * FirstCallTask are both 0), so a code alone does not identify one constant.
     */
    private final int value;
    private final String description;

    TaskOrderStatus(int value, String description) {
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
