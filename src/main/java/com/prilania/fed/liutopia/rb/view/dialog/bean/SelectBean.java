package com.prilania.fed.liutopia.rb.view.dialog.bean;

import java.io.Serializable;

public class SelectBean implements Serializable {
    private int code;
    private String name;

    public SelectBean() {
    }

    public SelectBean(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
