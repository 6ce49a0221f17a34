/*
 * Holds one employee's identity, store name and invite link, plus a single list of medal entries.
 * It reuses EmpMedalRes.MedalInfo rather than splitting medals across the several category lists
 * that EmpMedalRes keeps. All accessors read and write fields directly, with no checks.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class MedalDetailsRes implements Serializable {
    private String employeeAccountId;
    private String employeeAvatarUrl;
    private String employeeName;
    private String inviteUrl;
    /**
     * MedalInfo is an inner class of EmpMedalRes, so each entry in this list is created through an
     * EmpMedalRes instance; the list stays null until set.
     */
    private List<EmpMedalRes.MedalInfo> medalList;
    private String storeName;

    public String getEmployeeAccountId() {
        return this.employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmployeeAvatarUrl() {
        return this.employeeAvatarUrl;
    }

    public void setEmployeeAvatarUrl(String employeeAvatarUrl) {
        this.employeeAvatarUrl = employeeAvatarUrl;
    }

    public String getEmployeeName() {
        return this.employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getInviteUrl() {
        return this.inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<EmpMedalRes.MedalInfo> getMedalList() {
        return this.medalList;
    }

    public void setMedalList(List<EmpMedalRes.MedalInfo> medalList) {
        this.medalList = medalList;
    }
}
