/*
 * Holds one value and text pair, with the value boxed so it can be null.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class FailureReasonRes implements Serializable {
    private Integer value;
    private String text;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
