/*
 * Holds a paged work order feed query with an optional ticket status and a search string.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class WorkOrderFeedReq implements Serializable {
    /**
     * A boxed Integer, so unlike the int paging fields it can stay null when no status is set.
     * Unboxing that null into an int would throw a NullPointerException.
     */
    private Integer ticketStatus;
    private String searchContext;
    private int pageNo;
    private int pageSize;

    public Integer getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(Integer ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getSearchContext() {
        return searchContext;
    }

    public void setSearchContext(String searchContext) {
        this.searchContext = searchContext;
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
