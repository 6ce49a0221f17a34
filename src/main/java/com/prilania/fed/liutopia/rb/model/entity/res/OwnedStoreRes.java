/*
 * Holds an actCode and actName pair, the same two fields ActiveRes holds alongside its address.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class OwnedStoreRes implements Serializable {
    private String actCode;
    private String actName;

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
}
