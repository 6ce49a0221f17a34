/*
 * Holds a paged trajectory query for one account, carrying page number and size together with a
 * list of last sort values.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;
import java.util.List;

public class UserTrajectoryReq implements Serializable {
    private String accountId;
    /**
     * Stored by reference as given, so the caller's list is shared, and it is null when unset.
     * Nothing in this class fills it from an earlier response.
     */
    private List<String> lastSortValue;
    private int pageNo;
    private int pageSize;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public List<String> getLastSortValue() {
        return lastSortValue;
    }

    public void setLastSortValue(List<String> lastSortValue) {
        this.lastSortValue = lastSortValue;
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
}
