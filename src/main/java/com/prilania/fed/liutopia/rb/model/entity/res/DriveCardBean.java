/*
 * Holds the fields of one card entry: a user name, a phone, an id number, an image URL, a key
 * string and an editLock flag.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class DriveCardBean implements Serializable {
    private String userName;
    private String userPhone;
    private String idCardNum;
    private String imgUrl;
    /**
     * Stored and returned unchanged, since nothing here derives it from the other fields.
     */
    private String key;
    /**
     * Defaults to false. The class never reads it, so every setter stays callable whatever its
     * value.
     */
    private boolean editLock;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isEditLock() {
        return editLock;
    }

    public void setEditLock(boolean editLock) {
        this.editLock = editLock;
    }
}
