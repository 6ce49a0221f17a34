/*
 * Plain holder for a store code, a task owner and a task type, with getters and setters only and
 * just the implicit constructor.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

public class ProductTaskCountReq {
    /**
     * 门店code
     */
    private String storeCode;
    /**
     * 员工ID
     */
    private String taskOwner;
    /**
     * 任务品类
     */
    private Integer taskType;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getTaskOwner() {
        return taskOwner;
    }

    public void setTaskOwner(String taskOwner) {
        this.taskOwner = taskOwner;
    }

    /**
     * Returns an Integer, so the result is null when setTaskType was never called.
     */
    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }
}
