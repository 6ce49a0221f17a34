/*
 * Holds a paged record query bounded by a start date and an end date, with an isSelf value, all
 * kept as strings.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class TargetRecordReq implements Serializable {
    /**
     * The dates stay strings, so no parsing happens here and nothing checks that startDate comes
     * before endDate.
     */
    private String startDate;
    private String endDate;
    /**
     * A String rather than a boolean, so this class puts no limit on its values, and it is null
     * when unset.
     */
    private String isSelf;
    private int pageIndex;
    private int pageSize;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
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
