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
}
