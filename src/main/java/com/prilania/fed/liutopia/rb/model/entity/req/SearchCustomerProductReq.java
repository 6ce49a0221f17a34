/*
 * Holder for a paged search: a time-range list, paging numbers, search text and two status values.
 * It has only the implicit constructor.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.util.List;

public class SearchCustomerProductReq {
    /**
     * The list reference is stored and returned without copying. No size or order check is made on
     * its entries here.
     */
    private List<String> followUpTimeRange;
    private Integer opptyStatus;
    /**
     * Paging values are boxed Integers, so they are null when never set. Unboxing either one into
     * an int at that point throws NullPointerException.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String searchContext;

    private String ticketStatus;

    public Integer getOpptyStatus() {
        return opptyStatus;
    }

    public void setOpptyStatus(Integer opptyStatus) {
        this.opptyStatus = opptyStatus;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getFollowUpTimeRange() {
        return followUpTimeRange;
    }

    public void setFollowUpTimeRange(List<String> followUpTimeRange) {
        this.followUpTimeRange = followUpTimeRange;
    }

    public String getSearchContext() {
        return searchContext;
    }

    public void setSearchContext(String searchContext) {
        this.searchContext = searchContext;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }
}
