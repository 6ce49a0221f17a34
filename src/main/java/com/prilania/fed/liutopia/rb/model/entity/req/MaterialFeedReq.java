/*
 * Holds a paged material feed query: a nested MaterialFeedParam with the tag filters, a sort key,
 * a sort direction flag, and page number and size. Every value passes through the getters and
 * setters unchanged, and nothing here validates orderBy or the paging numbers.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class MaterialFeedReq implements Serializable {
    private MaterialFeedParam param;
    private String orderBy;
    /**
     * Defaults to false when never set, just as orderBy defaults to null.
     */
    private boolean asc;
    private int pageNo;
    private int pageSize;

    public MaterialFeedParam getParam() {
        return param;
    }

    public void setParam(MaterialFeedParam param) {
        this.param = param;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public boolean isAsc() {
        return asc;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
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

    public static class MaterialFeedParam implements Serializable {
        private String tagName;
        private String tagTypeCode;

        /**
         * Kept alongside the two-argument constructor, which would otherwise remove the implicit
         * no-argument one.
         */
        public MaterialFeedParam() {
        }

        /**
         * Stores both tag values as given, and either may be null.
         */
        public MaterialFeedParam(String tagName, String tagTypeCode) {
            this.tagName = tagName;
            this.tagTypeCode = tagTypeCode;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagTypeCode() {
            return tagTypeCode;
        }

        public void setTagTypeCode(String tagTypeCode) {
            this.tagTypeCode = tagTypeCode;
        }
    }
}
