/*
 * Stand-in for versionchecklib's UIData (an app-update library not served at a usable version):
 * what the update dialog shows and where the package is downloaded from.
 */
package com.allenliu.versionchecklib.builder;

public class UIData {

    private String title;
    private String content;
    private String downloadUrl;
    private String version;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }
}
