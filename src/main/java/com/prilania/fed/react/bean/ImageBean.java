/*
 * Holds one uploaded image as type, url and key, with an empty constructor for deserializers and a
 * three-argument one for building it in code.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;

/**
 * 描述：上传后的图片：类型（如身份证正面 Positive、反面 Deputy）、访问地址和文件key
 */
public class ImageBean implements Serializable {

    private String type;
    private String url;
    private String key;

    public ImageBean() {
    }

    /**
     * Arguments go in the order type, url, key; swapping url and key still compiles but fills the
     * wrong fields.
     */
    public ImageBean(String type, String url, String key) {
        this.type = type;
        this.url = url;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
