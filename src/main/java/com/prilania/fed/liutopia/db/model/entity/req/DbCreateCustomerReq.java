/*
 * Serializable request carrying a new delivery customer's name and phone. Both are given to the
 * constructor and can be changed later through the setters.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

/**
 * A new delivery customer: its name and phone; the creating deliverer is the signed-in one.
 */
public class DbCreateCustomerReq implements Serializable {
    private String customerName;
    private String customerPhone;

    /**
     * No no-argument constructor is declared, so callers must pass both values. Neither is
     * checked, and null or empty values are kept as given.
     */
    public DbCreateCustomerReq(String customerName, String customerPhone) {
        this.customerName = customerName;
        this.customerPhone = customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
