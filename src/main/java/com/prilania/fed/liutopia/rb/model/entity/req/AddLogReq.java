/*
 * Carries two int codes for a log request. The only constructor takes both, so Java code must
 * supply them at creation, and the setters can change them later.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class AddLogReq implements Serializable {
    private int actionType;
    private int actionCode;

    public AddLogReq(int actionType, int actionCode) {
        this.actionType = actionType;
        this.actionCode = actionCode;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }
}
