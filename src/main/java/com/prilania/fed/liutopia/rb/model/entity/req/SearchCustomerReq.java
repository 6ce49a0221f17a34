/*
 * Holds a paged customer search request as two free strings, param and searchContext, plus
 * pageIndex and pageSize.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class SearchCustomerReq implements Serializable {
    /**
     * A plain String, unlike the nested param objects of other request classes, and it is passed
     * on exactly as set.
     */
    private String param;
    private String searchContext;
    /**
     * Reads as 0 when unset, and no range is enforced here or on pageSize.
     */
    private int pageIndex;
    private int pageSize;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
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
