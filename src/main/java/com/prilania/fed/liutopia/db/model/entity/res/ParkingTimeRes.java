/*
 * Holds a record code and the creating user's id and name as three strings behind getter and
 * setter pairs.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * One parking record.
 */
public class ParkingTimeRes implements Serializable {
    private String code;
    /**
     * createUser and createUserName are set separately, so nothing here keeps the name matching
     * the id.
     */
    private String createUser;
    private String createUserName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
