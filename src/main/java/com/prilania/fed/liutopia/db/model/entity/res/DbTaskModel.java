/*
 * Describes one task row: identifiers, title, type and state text, bill code, start and finish
 * times, several integer codes and two nested objects. One nested object is of the TabList type
 * from DbBillDetailsRes, and the other is the nested TaskBtnBdVo. Each field is stored and
 * returned unchanged by its getter and setter.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * One key task of the task list.
 */
public class DbTaskModel implements Serializable {
    private String taskId;
    private String taskTitle;
    private String taskTypeName;
    private String taskStateStr;
    private String billCode;
    /**
     * Start and finish times are strings, so any ordering or parsing of them is left to the code
     * that reads this object.
     */
    private String startTimeStamp;
    private String finishTimeStamp;
    /**
     * The four int codes default to 0 when the source gives no value, so 0 cannot be told apart
     * from an absent value.
     */
    private int isEffected;
    private int poolId;
    private int processType;
    private int btnCode;
    /**
     * Null until set; the delivery list page object uses the same TabList type, so a change to
     * that type affects both.
     */
    private DbBillDetailsRes.TabList btnPermVo;
    private TaskBtnBdVo taskBtnBdVo;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskStateStr() {
        return taskStateStr;
    }

    public void setTaskStateStr(String taskStateStr) {
        this.taskStateStr = taskStateStr;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(String startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public String getFinishTimeStamp() {
        return finishTimeStamp;
    }

    public void setFinishTimeStamp(String finishTimeStamp) {
        this.finishTimeStamp = finishTimeStamp;
    }

    public int getIsEffected() {
        return isEffected;
    }

    public void setIsEffected(int isEffected) {
        this.isEffected = isEffected;
    }

    public int getPoolId() {
        return poolId;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public int getBtnCode() {
        return btnCode;
    }

    public void setBtnCode(int btnCode) {
        this.btnCode = btnCode;
    }

    public DbBillDetailsRes.TabList getBtnPermVo() {
        return btnPermVo;
    }

    public void setBtnPermVo(DbBillDetailsRes.TabList btnPermVo) {
        this.btnPermVo = btnPermVo;
    }

    public TaskBtnBdVo getTaskBtnBdVo() {
        return taskBtnBdVo;
    }

    public void setTaskBtnBdVo(TaskBtnBdVo taskBtnBdVo) {
        this.taskBtnBdVo = taskBtnBdVo;
    }

    /**
     * Static nested holder with a single text field; it stays null on the task until
     * setTaskBtnBdVo is called.
     */
    public static class TaskBtnBdVo implements Serializable {
        private String urgeDesc;

        public String getUrgeDesc() {
            return urgeDesc;
        }

        public void setUrgeDesc(String urgeDesc) {
            this.urgeDesc = urgeDesc;
        }
    }
}
