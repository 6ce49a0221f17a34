/*
 * Carries a customer search request: two String filters, followUp and tagContent, plus a page
 * number and page size. The Strings stay null and the page ints stay 0 until set, and nothing here
 * checks their values.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class AdvancedSearchCustomerReq implements Serializable {
    private String followUp;
    private String tagContent;
    private int pageNo;
    private int pageSize;

    public String getFollowUp() {
        return followUp;
    }

    public void setFollowUp(String followUp) {
        this.followUp = followUp;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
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
