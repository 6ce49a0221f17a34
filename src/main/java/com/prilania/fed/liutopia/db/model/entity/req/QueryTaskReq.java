/*
 * Carries the paging and filter values of a task list request as plain mutable fields; a caller
 * fills them through the setters and reads them back through the getters, and nothing here checks
 * or defaults a field beyond Java's own zero and null.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;
import java.util.List;

/**
 * Page query of the key tasks, filtered by state, level and types.
 */
public class QueryTaskReq implements Serializable {
    private int pageNo;
    private int pageSize;
    private String taskState;
    private String taskLevel;
    /**
     * The setter stores the given list itself, so later changes to that list show through the
     * getter.
     */
    private List<String> taskTypeList;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public List<String> getTaskTypeList() {
        return taskTypeList;
    }

    public void setTaskTypeList(List<String> taskTypeList) {
        this.taskTypeList = taskTypeList;
    }
}
