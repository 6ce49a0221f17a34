/*
 * Holds one list entry's description text as a single String with a plain getter and setter.
 */
package com.prilania.fed.liutopia.pdi.model.res;

/**
 * 放行项/不放行项：列表显示的描述
 */
public class FinalCheckFailInputItemRes {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
