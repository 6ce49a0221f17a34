/*
 * Holds three strings per item, a code, a name and an address, each read and written only through
 * its getter and setter.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class ActiveRes implements Serializable {
    /**
     * Shares the actCode and actName pair with OwnedStoreRes, which has no address field.
     */
    private String actCode;
    private String actName;
    private String actAddress;

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActAddress() {
        return actAddress;
    }

    public void setActAddress(String actAddress) {
        this.actAddress = actAddress;
    }
}
