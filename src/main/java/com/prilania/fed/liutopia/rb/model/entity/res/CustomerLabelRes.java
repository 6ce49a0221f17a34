/*
 * Holds one code and label pair with a select flag that defaults to false.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class CustomerLabelRes implements Serializable {
    private String code;
    private String label;
    /**
     * The accessors are isSelect and setSelect, so the bean property name is select.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
