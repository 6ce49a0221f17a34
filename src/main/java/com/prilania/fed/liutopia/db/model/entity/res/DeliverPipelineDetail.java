/*
 * Pairs a bill type's code and name with an integer count, each held in a plain field with a
 * getter and setter.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * Count of bills of one bill type on the workbench.
 */
public class DeliverPipelineDetail implements Serializable {
    private String billTypeCode;
    private String billTypeName;
    /**
     * Defaults to 0 when not set; no check stops a negative count.
     */
    private int count;

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
