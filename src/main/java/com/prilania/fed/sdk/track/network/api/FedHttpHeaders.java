/*
 * Serializable holder for the header values that FedBaseApi.create assembles and hands to both
 * signing interceptors. Each field has a plain getter and setter with no checks, and unset fields
 * stay null. create() copies thirteen fields from the caller's object with fallbacks.
 * X_CAT_TRACE_MODE, Content_MD5 and X_CHJ_Sign are not copied, so they start null on the set
 * create() builds.
 */
package com.prilania.fed.sdk.track.network.api;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * renaming a field makes previously serialized instances unreadable.
 */
public class FedHttpHeaders implements Serializable {
    private String X_CAT_TRACE_MODE;
    private String Content_Type;
    private String Content_MD5;
    private String X_CHJ_HAC_KEY;
    private String X_CHJ_HAC_AES_ID;
    private String Content_Language;
    private String X_CHJ_Sign;
    /**
     * create() falls back to DeviceUtils.getDeviceId when the caller leaves this null or empty.
     */
    private String X_CHJ_Deviceid;
    /**
     * Set by create() from the config's official value to one of prod, test, dev, ontest, testone
     * or testtwo, whatever the caller passed.
     */
    private String X_CHJ_Env;
    private String X_CHJ_KEY;
    private String X_CHJ_Version;
    /**
     * create() reads this from stored preferences when the caller leaves it null or empty.
     */
    private String X_CHJ_TOKEN;
    private String X_CHJ_APP_Version;
    /**
     * Unlike the other fields, create() replaces this only when it is null, using the text
     * "undefined".
     */
    private String X_CHJ_User_Agent;
    private String X_CHJ_ModelName;
    private String X_CHJ_DeviceModel;

    public String getX_CHJ_HAC_KEY() {
        return X_CHJ_HAC_KEY;
    }

    public void setX_CHJ_HAC_AES_ID(String x_CHJ_HAC_AES_ID) {
        X_CHJ_HAC_AES_ID = x_CHJ_HAC_AES_ID;
    }

    public String getX_CHJ_HAC_AES_ID() {
        return X_CHJ_HAC_AES_ID;
    }

    public void setX_CHJ_HAC_KEY(String x_CHJ_HAC_KEY) {
        X_CHJ_HAC_KEY = x_CHJ_HAC_KEY;
    }

    public void setX_CHJ_Deviceid(String x_CHJ_Deviceid) {
        X_CHJ_Deviceid = x_CHJ_Deviceid;
    }

    public String getX_CHJ_Deviceid() {
        return X_CHJ_Deviceid;
    }

    public String getX_CHJ_Env() {
        return X_CHJ_Env;
    }

    public void setX_CHJ_Env(String x_CHJ_Env) {
        X_CHJ_Env = x_CHJ_Env;
    }

    public String getX_CHJ_Version() {
        return X_CHJ_Version;
    }

    public void setX_CHJ_Version(String x_CHJ_Version) {
        X_CHJ_Version = x_CHJ_Version;
    }

    public String getX_CHJ_KEY() {
        return X_CHJ_KEY;
    }

    public void setX_CHJ_KEY(String x_CHJ_KEY) {
        X_CHJ_KEY = x_CHJ_KEY;
    }

    public String getContent_Type() {
        return Content_Type;
    }

    public void setContent_Type(String content_Type) {
        Content_Type = content_Type;
    }

    public String getContent_Language() {
        return Content_Language;
    }

    public void setContent_Language(String content_Language) {
        Content_Language = content_Language;
    }

    public String getContent_MD5() {
        return Content_MD5;
    }

    public void setContent_MD5(String content_MD5) {
        Content_MD5 = content_MD5;
    }

    public String getX_CHJ_Sign() {
        return X_CHJ_Sign;
    }

    public void setX_CHJ_Sign(String x_CHJ_Sign) {
        X_CHJ_Sign = x_CHJ_Sign;
    }

    public String getX_CAT_TRACE_MODE() {
        return X_CAT_TRACE_MODE;
    }

    public void setX_CAT_TRACE_MODE(String x_CAT_TRACE_MODE) {
        X_CAT_TRACE_MODE = x_CAT_TRACE_MODE;
    }


    public String getX_CHJ_TOKEN() {
        return X_CHJ_TOKEN;
    }

    public void setX_CHJ_TOKEN(String x_CHJ_TOKEN) {
        X_CHJ_TOKEN = x_CHJ_TOKEN;
    }

    public void setX_CHJ_APP_Version(String x_CHJ_APP_Version) {
        X_CHJ_APP_Version = x_CHJ_APP_Version;
    }

    public String getX_CHJ_APP_Version() {
        return X_CHJ_APP_Version;
    }

    public String getX_CHJ_User_Agent() {
        return X_CHJ_User_Agent;
    }

    public void setX_CHJ_User_Agent(String x_CHJ_User_Agent) {
        X_CHJ_User_Agent = x_CHJ_User_Agent;
    }

    public String getX_CHJ_ModelName() {
        return X_CHJ_ModelName;
    }

    public void setX_CHJ_ModelName(String x_CHJ_ModelName) {
        X_CHJ_ModelName = x_CHJ_ModelName;
    }

    public String getX_CHJ_DeviceModel() {
        return X_CHJ_DeviceModel;
    }

    public void setX_CHJ_DeviceModel(String x_CHJ_DeviceModel) {
        X_CHJ_DeviceModel = x_CHJ_DeviceModel;
    }
}
