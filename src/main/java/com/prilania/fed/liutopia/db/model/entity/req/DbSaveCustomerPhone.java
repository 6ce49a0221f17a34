/*
 * Pairs a bill code with a customer phone number in a serializable holder that can be built empty
 * or with both values at once.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

/**
 * @description: 保存客户手机号
 */
public class DbSaveCustomerPhone implements Serializable {

    private String billCode;
    private String customerPhone;

    public DbSaveCustomerPhone() {
    }

    /**
     * Assigns both arguments directly, in order, with no validation. A null argument leaves that
     * field null.
     */
    public DbSaveCustomerPhone(String billCode, String customerPhone) {
        this.billCode = billCode;
        this.customerPhone = customerPhone;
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

}
