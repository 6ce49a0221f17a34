/*
 * Holds one employee's account id and name as two strings with plain accessors, both null until
 * set.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class HelpPersonRes implements Serializable {
    private String employeeAccountId;
    private String employeeName;

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
