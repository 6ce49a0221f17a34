/*
 * Holds a paged telemarketing customer search whose only filter is a list of time strings.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;
import java.util.List;

public class SearchCustomerTelemarketingReq implements Serializable {
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through the getter, and nothing checks its size or the format of its strings.
     */
    private List<String> followUpTimeRange;
    private int pageIndex;
    private int pageSize;

    public List<String> getFollowUpTimeRange() {
        return followUpTimeRange;
    }

    public void setFollowUpTimeRange(List<String> followUpTimeRange) {
        this.followUpTimeRange = followUpTimeRange;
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
