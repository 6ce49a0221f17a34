/*
 * Paged query request in which pageNo and pageSize sit at the top level and the filter values live
 * in the nested AppointFor object held in param. Both classes are Serializable, so AppointFor must
 * stay Serializable for the outer object to serialize.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class AppointForAppReq implements Serializable {
    /**
     * pageNo is a primitive int and reads 0 if never set. No range check is made on it or on
     * pageSize.
     */
    private int pageNo;

    private int pageSize;

    /**
     * The filter object is null until setParam is called.
     */
    private  AppointFor param;

    /**
     * Static nested class, so it can be built without an outer AppointForAppReq instance.
     */
    public static class AppointFor implements Serializable{

        private String appointDate;

        private String appointState;

        private String employeeAccountId;

        private String storeCode;

        public AppointFor(){
        }

        /**
         * Fills the date and store code only. appointState and employeeAccountId stay null until
         * set.
         */
        public AppointFor(String appointDate, String storeCode) {
            this.appointDate = appointDate;
            this.storeCode = storeCode;
        }

        public String getAppointDate() {
            return appointDate;
        }

        public void setAppointDate(String appointDate) {
            this.appointDate = appointDate;
        }

        public String getAppointState() {
            return appointState;
        }

        public void setAppointState(String appointState) {
            this.appointState = appointState;
        }

        public String getEmployeeAccountId() {
            return employeeAccountId;
        }

        public void setEmployeeAccountId(String employeeAccountId) {
            this.employeeAccountId = employeeAccountId;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }
    }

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

    public AppointFor getParam() {
        return param;
    }

    public void setParam(AppointFor param) {
        this.param = param;
    }
}
