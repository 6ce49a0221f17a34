/*
 * Carries a paged request with an int status filter and a free-text search string, all stored
 * without checks.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class BusinessReq implements Serializable {
    private int opptyStatus;
    private String searchContext;
    /**
     * Paging is named pageIndex here, not pageNo as in the other paged requests, so code that
     * fills requests must use the right setter for each type.
     */
    private int pageIndex;
    private int pageSize;

    public int getOpptyStatus() {
        return opptyStatus;
    }

    public void setOpptyStatus(int opptyStatus) {
        this.opptyStatus = opptyStatus;
    }

    public String getSearchContext() {
        return searchContext;
    }

    public void setSearchContext(String searchContext) {
        this.searchContext = searchContext;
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
