/*
 * Status codes for targets, each pairing an integer code with a Chinese display label. Every code
 * equals the constant's ordinal, from 0 to 4.
 */
package com.prilania.fed.liutopia.rb.model.entity.status;

public enum TargetStatus {

    TargetClues(0, "线下线索"),
    TargetReservation(1, "预约试驾"),
    TargetFinish(2, "完成试驾"),
    TargetEffective(3, "有效跟进"),
    TargetLocking(4, "订单锁定");

    /**
     * Code returned by value(); it matches ordinal() only while the declaration order stays
     * unchanged.
     */
    private final int value;
    private final String description;

    TargetStatus(int value, String description) {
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
