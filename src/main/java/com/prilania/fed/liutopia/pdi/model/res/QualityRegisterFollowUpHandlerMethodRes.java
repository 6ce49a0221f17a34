package com.prilania.fed.liutopia.pdi.model.res;

import java.io.Serializable;

/**
 * A way a registered quality problem is followed up.
 */
public class QualityRegisterFollowUpHandlerMethodRes implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
