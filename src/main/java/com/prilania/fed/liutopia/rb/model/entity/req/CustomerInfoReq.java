/*
 * Single-field request carrying a customer account id. It is not Serializable, and the id is null
 * until set.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

public class CustomerInfoReq {
    private String customerAccountId;

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }
}
