/*
 * Holds a paged task record query for one customer account id.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class TaskRecordReq implements Serializable {
    /**
     * Null until set, while the paging ints default to 0 instead.
     */
    private String customerAccountId;
    private int pageIndex;
    private int pageSize;

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
