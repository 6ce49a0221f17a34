/*
 * Holds a name, an avatar URL and a link URL as three plain strings that are read and written
 * directly with no checks. Unset fields stay null, and the class is Serializable, so it can be
 * written with Java serialization.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class PicTrialRes implements Serializable {
    private String name;
    private String operatorAvatarUrl;
    private String operatorLinkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperatorAvatarUrl() {
        return operatorAvatarUrl;
    }

    public void setOperatorAvatarUrl(String operatorAvatarUrl) {
        this.operatorAvatarUrl = operatorAvatarUrl;
    }

    public String getOperatorLinkUrl() {
        return operatorLinkUrl;
    }

    public void setOperatorLinkUrl(String operatorLinkUrl) {
        this.operatorLinkUrl = operatorLinkUrl;
    }
}
