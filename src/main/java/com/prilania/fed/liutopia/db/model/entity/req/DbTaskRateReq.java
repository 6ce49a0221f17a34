/*
 * Carries a task id together with an urge period, a receive time and an effective time, all as
 * strings with plain getters and setters.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

/**
 * @description: 催评
 */
public class DbTaskRateReq implements Serializable {

    private String taskId;
    /**
     * The urge period and both time fields are strings. Any numeric or date meaning is neither
     * parsed nor range-checked in this class.
     */
    private String urgePeriod;
    private String receiveTime;
    private String effectiveTime;

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUrgePeriod() {
        return urgePeriod;
    }

    public void setUrgePeriod(String urgePeriod) {
        this.urgePeriod = urgePeriod;
    }
}
