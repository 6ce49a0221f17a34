/*
 * Serializable holder of one task's id and type name with a selected flag.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class UnfinishedTaskRes implements Serializable {
    private String taskId;
    private String taskTypeName;
    /**
     * A primitive boolean, so it starts false; setSelected is the only way to change it.
     */
    private boolean selected;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
