/*
 * Serializable paged request. pageNo and pageSize sit at the top level, and the filters sit in a
 * nested TaskParam that stays null until setParam is called. Serialization reaches that nested
 * object, so TaskParam implements Serializable too.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class TaskReq implements Serializable {

    /**
     * Primitive ints, so an unset page number and page size both read as 0.
     */
    private int pageNo;
    private int pageSize;
    private TaskParam param;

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

    public TaskParam getParam() {
        return param;
    }

    public void setParam(TaskParam param) {
        this.param = param;
    }


    /**
     * Static nested class. Each argument constructor fills a different subset of fields, and any
     * field it skips stays null or 0.
     */
    public static class TaskParam implements Serializable{
        private String employeeAccountId;
        private String taskOwner;
        private int queryType;
        private int taskType;

        public TaskParam(){

        }

        /**
         * Sets only employeeAccountId and queryType. For example, new TaskParam("e1", 2) gives
         * queryType 2, taskType 0 and taskOwner null.
         */
        public TaskParam(String employeeAccountId,int queryType){
            this.employeeAccountId = employeeAccountId;
            this.queryType = queryType;
        }

        /**
         * Leaves queryType at 0. Its String parameters come first and last, so passing the owner
         * and the employee id in the wrong order still compiles.
         */
        public TaskParam(String taskOwner, int taskType, String employeeAccountId) {
            this.taskOwner = taskOwner;
            this.taskType = taskType;
            this.employeeAccountId = employeeAccountId;
        }

        public String getEmployeeAccountId() {
            return employeeAccountId;
        }

        public void setEmployeeAccountId(String employeeAccountId) {
            this.employeeAccountId = employeeAccountId;
        }

        public int getQueryType() {
            return queryType;
        }

        public void setQueryType(int queryType) {
            this.queryType = queryType;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getTaskOwner() {
            return taskOwner;
        }

        public void setTaskOwner(String taskOwner) {
            this.taskOwner = taskOwner;
        }
    }

}
