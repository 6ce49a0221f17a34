/*
 * Holds a customer's account id and name as two strings with plain accessors, both null until set.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class CustomerRegisterInfo implements Serializable {
    private String customerAccountId;
    private String customerName;

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
