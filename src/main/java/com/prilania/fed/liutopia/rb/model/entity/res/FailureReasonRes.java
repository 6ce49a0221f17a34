package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class FailureReasonRes implements Serializable {
    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
