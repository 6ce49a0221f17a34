/*
 * Status codes for business orders, each pairing an integer code with a Chinese display label. All
 * uses 0, and the other codes fall in the 10s, 20s, 30s and 40s, so they are not ordinals.
 */
package com.prilania.fed.liutopia.rb.model.entity.status;

public enum BusinessOrderStatus {

    All(0, "全部"),
    New(10, "新商机"),
    BeforeFollow(11, "待跟进"),
    Following(12, "跟进中"),
    BeforeAssignFollow(13, "跟进驳回"),
    AssignStore(20, "已下发"),
    Drive(21, "已试驾"),
    LockOrder(30, "已锁单"),
    Deliver(31, "已交付"),
    CloseLost(40, "已战败");

    /**
     * Code returned by value(); it is separate from ordinal(), so persisted or transmitted codes
     * stay fixed if constants are reordered.
     */
    private final int value;
    private final String description;

    BusinessOrderStatus(int value, String description) {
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
