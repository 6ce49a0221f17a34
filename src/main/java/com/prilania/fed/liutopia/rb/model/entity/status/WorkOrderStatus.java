/*
 * Work order status codes, each pairing an integer code with a Chinese display label. The codes
 * run from 0 to 50 in steps of 5.
 */
package com.prilania.fed.liutopia.rb.model.entity.status;

public enum WorkOrderStatus {

    T00(0, "全部"),
    T10(10, "新工单"),
    T15(15, "待跟进"),
    T20(20, "持续邀约中"),
    T25(25, "邀约成功"),
    T30(30, "试驾成功"),
    T35(35, "已锁定"),
    T40(40, "已交付"),
    T45(45, "已战败"),
    T50(50, "锁单失败");

    /**
     * Code returned by value(); the gaps of 5 mean ordinal() and value() differ for every constant
     * after T00.
     */
    private final int value;
    private final String description;

    WorkOrderStatus(int value, String description) {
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
