/*
 * Maps one stored phone entry of a bill to four plain fields, each behind a getter and setter pair
 * with no checks.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * One phone number stored for a bill; withDefault 1 marks the default one.
 */
public class DbBillMainCustomerPhone implements Serializable {
    private int id;
    private String billCode;
    private String customerPhone;
    /**
     * An int, so it reads as 0 when never set; the class itself enforces no range and no rule that
     * only one phone of a bill is the default.
     */
    private int withDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public int getWithDefault() {
        return withDefault;
    }

    public void setWithDefault(int withDefault) {
        this.withDefault = withDefault;
    }
}
