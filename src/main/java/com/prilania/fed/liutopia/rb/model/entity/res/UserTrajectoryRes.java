/*
 * Serializable holder of one recorded action: record id, action code and name, the id of the
 * business item it concerns, and when it occurred. All five are strings, stored and returned as
 * set.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class UserTrajectoryRes implements Serializable {
    private String recordId;
    private String actionCode;
    private String actionName;
    private String businessId;
    /**
     * The time is a plain string, neither parsed nor checked here, so its format is whatever the
     * setter was given.
     */
    private String occurredAt;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOccurredAt() {
        return occurredAt;
    }

    public void setOccurredAt(String occurredAt) {
        this.occurredAt = occurredAt;
    }
}
