/*
 * Serializable holder of one store: its code, name and address as plain strings, each null until
 * set. The getters and setters only read and write the fields, with no checks or conversion.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class ShopsRes implements Serializable {
    private String storeCode;
    private String storeName;
    private String storeAdress;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAdress() {
        return storeAdress;
    }

    public void setStoreAdress(String storeAdress) {
        this.storeAdress = storeAdress;
    }
}
