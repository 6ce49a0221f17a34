/*
 * Carries the signed-in user's data from the parent request entity plus three extra strings for
 * mobile, department name and position. Each is read and written through a plain getter and setter
 * with no checks, so any of them may be null.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

/**
 * The signed-in deliverer: the signed-in user with the delivery screens' fields.
 */
public class UserInfo extends com.prilania.fed.liutopia.rb.model.entity.req.UserInfo {
    private String employeeMobile;
    private String deptName;
    private String employeePosition;

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public void setEmployeePosition(String employeePosition) {
        this.employeePosition = employeePosition;
    }
}
