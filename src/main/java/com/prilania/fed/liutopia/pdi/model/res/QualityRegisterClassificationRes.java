package com.prilania.fed.liutopia.pdi.model.res;

import java.io.Serializable;

/**
 * A defect classification of one level.
 */
public class QualityRegisterClassificationRes implements Serializable {
    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
