/*
 * Carries option data for a ranking view: department and store lists, a list of date strings and
 * three employee-related values, all as plain fields with accessors. Store entries reuse the
 * nested DeptListDTO type, so each store has a name and id string just like a department.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class CombatPowerRankOptionsRes implements Serializable {
    
    private List<DeptListDTO> deptList;
    private List<DeptListDTO> storeList;
    /**
     * Dates are plain strings with no enforced format; each list is null until its setter is
     * called.
     */
    private List<String> dateList;
    private int empType;
    private String empIdentity;
    /**
     * An int rather than a boolean, so any value can be stored, and it defaults to 0 when unset.
     */
    private int isShowOwner;

    public List<DeptListDTO> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<DeptListDTO> deptList) {
        this.deptList = deptList;
    }

    public List<DeptListDTO> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<DeptListDTO> storeList) {
        this.storeList = storeList;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public int getEmpType() {
        return empType;
    }

    public void setEmpType(int empType) {
        this.empType = empType;
    }

    public String getEmpIdentity() {
        return empIdentity;
    }

    public void setEmpIdentity(String empIdentity) {
        this.empIdentity = empIdentity;
    }

    public int getIsShowOwner() {
        return isShowOwner;
    }

    public void setIsShowOwner(int isShowOwner) {
        this.isShowOwner = isShowOwner;
    }

    /**
     * Also implements Serializable, so the lists can be serialized along with the outer object,
     * provided the list implementation is itself serializable.
     */
    public static class DeptListDTO implements Serializable {
        private String deptName;
        private String deptId;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeptId() {
            // The id is a String here, whereas BusinessRes stores ownerDeptId as an int, so
            // matching the two needs a conversion.
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }
    }
}
