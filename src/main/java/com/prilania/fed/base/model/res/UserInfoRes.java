package com.prilania.fed.base.model.res;

import java.io.Serializable;

/**
 * The signed-in employee as the user-info call returns it and AccountManager caches it.
 */
public class UserInfoRes implements Serializable {

    /**
     * 所属部门类型: "10" is a product expert (AccountManager.AccountType.PRODUCT_EXPERT).
     */
    private String affiliationDeptType;
    /**
     * 员工账号ID
     */
    private String employeeAccountId;
    /**
     * 员工身份: "R10" a sales consultant, who gets the day targets; the RB workbench reads it back from the cached "userInfo".
     */
    private String empIdentity;
    /**
     * 员工姓名, 工号, 部门编号 and 门店: the RB screens read them back from the cached "userInfo" as
     * rb.model.entity.req.UserInfo, a subclass (creator and owner of new customers and drives).
     */
    private String employeeName;
    private String employeeNo;
    private int deptId;
    private String storeCode;
    private String storeName;

    public String getAffiliationDeptType() {
        return affiliationDeptType;
    }

    public void setAffiliationDeptType(String affiliationDeptType) {
        this.affiliationDeptType = affiliationDeptType;
    }

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmpIdentity() {
        return empIdentity;
    }

    public void setEmpIdentity(String empIdentity) {
        this.empIdentity = empIdentity;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
