/*
 * Holder for three string ids, for a custom tag, a customer account and an employee, all null
 * until set. There is only the implicit constructor, and the class is not Serializable.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

public class DeleteCustomizeLabelReq {
    private String customTagId;
    private String customerAccountId;
    private String employeeId;


    public String getCustomTagId() {
        return customTagId;
    }

    public void setCustomTagId(String customTagId) {
        this.customTagId = customTagId;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
