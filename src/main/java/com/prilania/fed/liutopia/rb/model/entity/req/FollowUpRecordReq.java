/*
 * Carries one paged follow-up query: an outer object with page number and size, and a nested Param
 * that holds the filters. Callers fill it through the setters and pass it on, while the class
 * itself checks and computes nothing. No serialVersionUID is declared, so Java derives one from
 * the class structure, and adding or removing a field changes it.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class FollowUpRecordReq implements Serializable {
    /**
     * Null until setParam is called, and getParam returns that null as is.
     */
    private Param param;
    private int pageNo;
    private int pageSize;

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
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

    /**
     * Static, so a Param holds no reference to an outer request, and it implements Serializable so
     * it can be serialized along with the request.
     */
    public static class Param implements Serializable {
        private String customerAccountId;
        private String searchParam;
        private String appointDate;
        /**
         * A primitive int, so an unset state reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int appointState;

        /**
         * Declaring the one-argument constructor removes Java's implicit no-argument one, so this
         * explicit constructor keeps new Param() available.
         */
        public Param() {
        }

        public Param(String searchParam) {
            this.searchParam = searchParam;
        }

        public String getCustomerAccountId() {
            return customerAccountId;
        }

        public void setCustomerAccountId(String customerAccountId) {
            this.customerAccountId = customerAccountId;
        }

        public String getSearchParam() {
            return searchParam;
        }

        public void setSearchParam(String searchParam) {
            this.searchParam = searchParam;
        }

        public String getAppointDate() {
            return appointDate;
        }

        public void setAppointDate(String appointDate) {
            this.appointDate = appointDate;
        }

        public int getAppointState() {
            return appointState;
        }

        public void setAppointState(int appointState) {
            this.appointState = appointState;
        }
    }
}
