/*
 * Holds a department's id and name and a defaultSelected flag, each in a plain field with a getter
 * and setter.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * A department the user can switch to.
 */
public class DepartmentRes implements Serializable {
    private String deptId;
    private String deptName;
    /**
     * Defaults to false; nothing here keeps only one department in a list marked as selected.
     */
    private boolean defaultSelected;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }
}
