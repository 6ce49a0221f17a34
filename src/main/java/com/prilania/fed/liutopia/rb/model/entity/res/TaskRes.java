/*
 * Serializable holder of the summary of one task: the customer's account id, name and phone, the
 * owner's name and the task type name, all strings. Each accessor reads or writes one field
 * directly.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class TaskRes implements Serializable {
    private String customerAccountId;
    private String customerName;
    /**
     * Stored as the string given, so no phone format is checked here.
     */
    private String customerPhone;
    private String taskOwnerName;
    private String taskTypeName;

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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getTaskOwnerName() {
        return taskOwnerName;
    }

    public void setTaskOwnerName(String taskOwnerName) {
        this.taskOwnerName = taskOwnerName;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }
}
