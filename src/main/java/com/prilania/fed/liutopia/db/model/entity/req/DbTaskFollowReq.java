/*
 * Holds a task id, follow-up text and a file key string for one follow-up, each stored and
 * returned unchanged.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

/**
 * @description: 保存跟进
 */
public class DbTaskFollowReq implements Serializable {

    private String taskId;
    private String followContent;
    /**
     * A single String held as given. Nothing here splits, trims or validates it, and it is null
     * until set.
     */
    private String followFileKeyStr;

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public String getFollowFileKeyStr() {
        return followFileKeyStr;
    }

    public void setFollowFileKeyStr(String followFileKeyStr) {
        this.followFileKeyStr = followFileKeyStr;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
