/*
 * Holds one page of a ranking: a date string, the current employee's own entry, the list of ranked
 * entries, and the page number and page count. Both the single entry and the list use the nested
 * EmployeeDTO, which GamesRuleDetails also reuses, so any change to EmployeeDTO affects both
 * classes.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class CombatPowerRankRes implements Serializable {
    /**
     * The accessor names follow this spelling, so the bean property is named cunrrentDate as
     * written.
     */
    private String cunrrentDate;
    private EmployeeDTO employee;
    /**
     * Stored as given, so the entries keep whatever order the setter received, and nothing here
     * sorts them by personSeq or score.
     */
    private List<EmployeeDTO> gameList;
    private int pageNo;
    /**
     * Stored as set, not computed from the list size or from any total.
     */
    private int pageCount;

    public String getCunrrentDate() {
        return cunrrentDate;
    }

    public void setCunrrentDate(String cunrrentDate) {
        this.cunrrentDate = cunrrentDate;
    }

    public EmployeeDTO getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeDTO employee) {
        this.employee = employee;
    }

    public List<EmployeeDTO> getGameList() {
        return gameList;
    }

    public void setGameList(List<EmployeeDTO> gameList) {
        this.gameList = gameList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public static class EmployeeDTO implements Serializable {
        private String employeeAccountId;
        private String employeeName;
        private String employeePic;
        private String storeName;
        /**
         * A String, so comparing scores as numbers needs parsing outside this class.
         */
        private String score;
        private int personSeq;
        /**
         * An int rather than a boolean, so any value, not just 0 and 1, can be stored, and it
         * defaults to 0, as personSeq does.
         */
        private int isLow;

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

        public String getEmployeePic() {
            return employeePic;
        }

        public void setEmployeePic(String employeePic) {
            this.employeePic = employeePic;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getPersonSeq() {
            return personSeq;
        }

        public void setPersonSeq(int personSeq) {
            this.personSeq = personSeq;
        }

        public int getIsLow() {
            return isLow;
        }

        public void setIsLow(int isLow) {
            this.isLow = isLow;
        }
    }
}
