/*
 * Bundles the three strings of a customer rename request: the account id, the new name and a
 * source value. They can be set at once through the three-argument constructor, or one by one
 * through the setters after the no-argument one.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class ModifyCustomerNameReq implements Serializable {
    private String customerAccountId;
    private String customerName;
    private String source;

    public ModifyCustomerNameReq() {
    }

    /**
     * Assigns the arguments in declared order with no checks, so swapping two string arguments
     * still compiles but stores each in the other's field.
     */
    public ModifyCustomerNameReq(String customerAccountId, String customerName, String source) {
        this.customerAccountId = customerAccountId;
        this.customerName = customerName;
        this.source = source;
    }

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
