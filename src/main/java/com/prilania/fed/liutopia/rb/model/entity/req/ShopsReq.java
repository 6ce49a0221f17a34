/*
 * Holder for two Integer lists. Both are stored and returned as the same list objects the caller
 * passes in, with no copy.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.util.List;

public class ShopsReq {
    private List<Integer> storeStatusList;
    private List<Integer> storeTypes;

    public List<Integer> getStoreStatusList() {
        return storeStatusList;
    }

    public void setStoreStatusList(List<Integer> storeStatusList) {
        this.storeStatusList = storeStatusList;
    }

    public List<Integer> getStoreTypes() {
        return storeTypes;
    }

    public void setStoreTypes(List<Integer> storeTypes) {
        this.storeTypes = storeTypes;
    }
}
