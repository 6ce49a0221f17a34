/*
 * Serializable response model holding an account's position description and a list of department
 * and store name pairs. It has only getters and setters with no checks, so any field may be null
 * as received.
 */
package com.prilania.fed.liutopia.ab.model.res;

import java.io.Serializable;
import java.util.List;

/**
 * The account's position and the stores it may work for; the first store is the chosen one.
 */
public class DepartmentRes implements Serializable {
    private String positionDesc;
    /**
     * Stored and returned as given, so callers see and can change the same list; null until set.
     */
    private List<DepartmentItemRes> deptStoreDTOList;

    /**
     * Static nested, so an item can be built and serialized without an outer instance; both names
     * stay null until set.
     */
    public static class DepartmentItemRes implements Serializable {
        private String deptName;
        private String storeName;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public List<DepartmentItemRes> getDeptStoreDTOList() {
        return deptStoreDTOList;
    }

    public void setDeptStoreDTOList(List<DepartmentItemRes> deptStoreDTOList) {
        this.deptStoreDTOList = deptStoreDTOList;
    }
}
