package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;
import com.prilania.fed.react.bean.MaterialDetailsRes;

public class MaterialFindPageRes implements Serializable {
    private List<MaterialDetailsRes> results;
    private int pageNo;
    private int pageSize;
    private int pageCount;
    private int totalCount;

    public List<MaterialDetailsRes> getResults() {
        return results;
    }

    public void setResults(List<MaterialDetailsRes> results) {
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
}
