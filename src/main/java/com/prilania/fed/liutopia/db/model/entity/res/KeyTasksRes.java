/*
 * Holds a task type's code and name with two integer counts, all as plain fields behind getters
 * and setters.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * Count of key tasks of one type on the workbench.
 */
public class KeyTasksRes implements Serializable {
    private String taskType;
    private String taskTypeName;
    private int count;
    /**
     * Both counts default to 0; the class does not enforce that warnCount stays at or below count.
     */
    private int warnCount;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getWarnCount() {
        return warnCount;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }
}
