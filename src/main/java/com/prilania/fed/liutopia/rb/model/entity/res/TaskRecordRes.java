/*
 * Serializable holder of one task record: type name, title, an int state, start and finish times,
 * and the employee's account name. Each accessor reads or writes one field directly.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class TaskRecordRes implements Serializable {
    private String taskTypeName;
    private String taskTitle;
    /**
     * A primitive int, so it reads 0 when never set, which can't be told apart from a stored 0.
     */
    private int taskState;
    /**
     * Start and finish times are kept as strings exactly as set; nothing here parses or checks
     * them, and either is null until set.
     */
    private String startTime;
    private String finishTime;
    private String employeeAccountName;

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getEmployeeAccountName() {
        return employeeAccountName;
    }

    public void setEmployeeAccountName(String employeeAccountName) {
        this.employeeAccountName = employeeAccountName;
    }
}
