/*
 * Serializable holder of the data for one target: employee id and name, an int target type, a
 * date, a week code and a start and end time. It can be made empty and filled through setters, or
 * made in one call through the seven-argument constructor.
 */
package com.prilania.fed.liutopia.rb.view.target.create;

import java.io.Serializable;

public class CreateTargetBean implements Serializable {
    private String employeeId;
    private String employeeName;
    /**
     * A primitive int, so the empty constructor leaves it 0.
     */
    private int targetType;
    private String date;
    private String weekCode;
    private String startTime;
    private String endTime;

    public CreateTargetBean() {
    }

    /**
     * Arguments are assigned in declaration order; the last four are all strings, so swapping
     * date, weekCode, startTime or endTime at a call site compiles but stores the wrong values.
     */
    public CreateTargetBean(String employeeId, String employeeName, int targetType, String date, String weekCode, String startTime, String endTime) {
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.targetType = targetType;
        this.date = date;
        this.weekCode = weekCode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeekCode() {
        return weekCode;
    }

    public void setWeekCode(String weekCode) {
        this.weekCode = weekCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
