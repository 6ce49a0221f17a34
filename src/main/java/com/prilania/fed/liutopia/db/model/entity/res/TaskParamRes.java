/*
 * Groups three lists of FilterModel options, for task state, level and type. Each list is stored
 * and returned by reference, so any change made to a list after it is set shows through its
 * getter.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class TaskParamRes implements Serializable {
    private List<FilterModel> taskState;
    private List<FilterModel> taskLevel;
    private List<FilterModel> taskType;

    public List<FilterModel> getTaskState() {
        return taskState;
    }

    public void setTaskState(List<FilterModel> taskState) {
        this.taskState = taskState;
    }

    public List<FilterModel> getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(List<FilterModel> taskLevel) {
        this.taskLevel = taskLevel;
    }

    public List<FilterModel> getTaskType() {
        return taskType;
    }

    public void setTaskType(List<FilterModel> taskType) {
        this.taskType = taskType;
    }
}
