/*
 * Serializable code-and-name pair; both strings start null and the accessors read and write them
 * with no checks.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class TicketFailRes implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
