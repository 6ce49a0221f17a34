/*
 * Carries the latest version the server reports: its name, numeric code, package link, notes,
 * package digest and a force flag, all stored and returned without checks.
 */
package com.prilania.fed.liutopia.manager.upgrade;

import java.io.Serializable;

/**
 * 版本检测接口响应：服务器上的最新版本
 */
public class AppUpgradeRes implements Serializable {

    private String versionName;//版本名称
    /**
     * An int like the code VersionCodeUtils reads from the installed package, so the two can be
     * compared numerically; it reads 0 unless set.
     */
    private int versionCode;//版本号
    private String url;//安装包下载地址
    private String desc;//更新说明
    private String md5;//安装包md5
    /**
     * Primitive boolean, so it reads false unless set.
     */
    private boolean forceUpdate;//是否强制更新

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
