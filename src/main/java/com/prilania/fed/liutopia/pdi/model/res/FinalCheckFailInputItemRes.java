package com.prilania.fed.liutopia.pdi.model.res;

import java.io.Serializable;

/**
 * A pass or not-pass item of the final check.
 */
public class FinalCheckFailInputItemRes implements Serializable {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
