/*
 * Serializable query holder with three String fields and an int searchType, filled by the
 * four-argument constructor or by setters.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class QueryCustomerReq implements Serializable {

    private String createAccountId;
    private String customerAccountId;
    private String searchSource;
    /**
     * Because it is an int, searchType defaults to 0 after the no-argument constructor, not null.
     */
    private int searchType;

    public QueryCustomerReq(){

    }

    /**
     * The three String parameters come first, as createAccountId, customerAccountId, searchSource.
     * Exchanging two of them still compiles, so the argument order must match.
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
