/*
 * Mutable holder for one boolean user setting, the help-center switch, which reads false until it
 * is set.
 */
package com.jalsania.base;

/**
 * 文件描述：用户配置相关信息
 */
public class UserConfigRes {


    private boolean helpCenterEnabled;

    public boolean isHelpCenterEnabled() {
        return helpCenterEnabled;
    }

    public void setHelpCenterEnabled(boolean helpCenterEnabled) {
        this.helpCenterEnabled = helpCenterEnabled;
    }
}
