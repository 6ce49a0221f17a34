/*
 * Serializable holder for goal query settings: String range bounds, an int type and department, a
 * week code and a current-week flag. It has only the implicit constructor, so every value arrives
 * through setters, and nothing checks that the values agree with each other.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class QueryGoalsReq implements Serializable {


    private String employeeAccountId;

    /**
     * The range bounds are plain Strings. No parsing or ordering check happens here, so a begin
     * value after the end value passes through unchanged.
     */
    private String queryRangeBegin;

    private String queryRangeEnd;

    private int queryType;

    private String weekCode;

    /**
     * A primitive int, so an unset department reads as 0. The same holds for queryType, and an
     * unset currentWeek reads as false.
     */
    private int deptId;

    private boolean currentWeek;

    public boolean isCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(boolean currentWeek) {
        this.currentWeek = currentWeek;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getQueryRangeBegin() {
        return queryRangeBegin;
    }

    public void setQueryRangeBegin(String queryRangeBegin) {
        this.queryRangeBegin = queryRangeBegin;
    }

    public String getQueryRangeEnd() {
        return queryRangeEnd;
    }

    public void setQueryRangeEnd(String queryRangeEnd) {
        this.queryRangeEnd = queryRangeEnd;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getWeekCode() {
        return weekCode;
    }

    public void setWeekCode(String weekCode) {
        this.weekCode = weekCode;
    }
}
