/*
 * Plain model of the signed-in employee that Gson fills from the user-info response and from
 * AccountManger's cached JSON. It has only getters and setters with no checks, so every field may
 * be null.
 */
package com.prilania.fed.liutopia.account.model;

import java.util.List;

/**
 * The signed-in employee, as the user-info call returns it.
 */
public class UserInfoRes {

    private String id;

    private String name;

    private String email;

    private String mobile;

    private String departmentName;

    /**
     * Each role carries only a name. The list is stored as given and is null when the source has
     * no roles.
     */
    private List<RolesBean> roles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    /**
     * Static nested, so Gson can build it without an outer instance.
     */
    public static class RolesBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
