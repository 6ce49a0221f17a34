/*
 * Describes one customer search: the creating account, the customer account, a search source and
 * an int search type. The values can be set one at a time or all at once through the four-argument
 * constructor.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

/**
 * @description: 客户搜索
 */
public class QueryCustomerReq implements Serializable {

    private String createAccountId;
    private String customerAccountId;
    private String searchSource;
    /**
     * searchType is a primitive int. A request built with the no-argument constructor reports 0
     * until setSearchType is called.
     */
    private int searchType;

    public QueryCustomerReq() {
    }

    /**
     * Arguments are assigned in order with no checks. Because createAccountId and
     * customerAccountId are both Strings, passing them in swapped order still compiles.
     */
    public QueryCustomerReq(String createAccountId, String customerAccountId, String searchSource, int searchType) {
        this.createAccountId = createAccountId;
        this.customerAccountId = customerAccountId;
        this.searchSource = searchSource;
        this.searchType = searchType;
    }

    public String getCreateAccountId() {
        return createAccountId;
    }

    public void setCreateAccountId(String createAccountId) {
        this.createAccountId = createAccountId;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getSearchSource() {
        return searchSource;
    }

    public void setSearchSource(String searchSource) {
        this.searchSource = searchSource;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

}
