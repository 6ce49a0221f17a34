package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list.
 */
public class CurrentPageRes<T> implements Serializable {
    private List<T> results;
    private int pageNo;
    private int pageSize;
    private int pageCount;
    private int totalCount;
    private DbBillDetailsRes.TabList btnPermVo;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public DbBillDetailsRes.TabList getBtnPermVo() {
        return btnPermVo;
    }

    public void setBtnPermVo(DbBillDetailsRes.TabList btnPermVo) {
        this.btnPermVo = btnPermVo;
    }
}
