/*
 * Serializable name-and-code pair, with an empty constructor that leaves name null and code 0, and
 * one that sets both.
 */
package com.prilania.fed.liutopia.rb.view.dialog.bean;

import java.io.Serializable;

public class SelectBean implements Serializable {
    private String name;
    private int code;

    public SelectBean() {
    }

    public SelectBean(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
