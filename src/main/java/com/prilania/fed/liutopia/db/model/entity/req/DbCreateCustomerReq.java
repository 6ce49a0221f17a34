package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

/**
 * A new delivery customer: name, phone and the deliverer who creates it.
 */
public class DbCreateCustomerReq implements Serializable {
    private String customerName;
    private String customerPhone;
    private String createAccountId;

    public DbCreateCustomerReq() {
    }

    public DbCreateCustomerReq(String customerName, String customerPhone, String createAccountId) {
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.createAccountId = createAccountId;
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

    public String getCreateAccountId() {
        return createAccountId;
    }

    public void setCreateAccountId(String createAccountId) {
        this.createAccountId = createAccountId;
    }
}
