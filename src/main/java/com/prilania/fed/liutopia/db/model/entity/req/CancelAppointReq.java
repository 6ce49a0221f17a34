/*
 * Serializable request body naming a bill by its code and the appointment on it to cancel. Plain
 * fields with no checks, null until set.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

/**
 * Cancels one appointment of a bill.
 */
public class CancelAppointReq implements Serializable {
    private String billCode;
    /**
     * Stored as given; nothing here checks its form.
     */
    private String appointDefine;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getAppointDefine() {
        return appointDefine;
    }

    public void setAppointDefine(String appointDefine) {
        this.appointDefine = appointDefine;
    }
}
