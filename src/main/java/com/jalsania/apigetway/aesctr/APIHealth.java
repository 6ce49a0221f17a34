/*
 * Holds the values for the health request. PrepareAPIHealth fills them, and
 * PrepareAPIHealthSignStr joins all of them except X_CHJ_Sign into the text to sign. IOTHealtTask
 * copies requestMethod into the request line and the other eleven values into headers. The setters
 * store values unchanged with no checks, so any field may be null.
 */
package com.jalsania.apigetway.aesctr;

public class APIHealth {
    private String X_CHJ_Env;
    private String X_CHJ_Version;
    private String X_CHJ_Key;
    private String X_CHJ_Deviceid;
    /**
     * Epoch milliseconds as decimal text, taken from System.currentTimeMillis().
     */
    private String X_CHJ_Timestamp;
    private String X_CHJ_Nonce;

    /**
     * The only field left out of PrepareAPIHealthSignStr. PrepareAPIHealth leaves it null, and
     * IOTHealtTask sends it as X-CHJ-Sign.
     */
    private String X_CHJ_Sign;
    /**
     * Passed to HttpURLConnection.setRequestMethod, which throws ProtocolException for a method
     * name it does not accept.
     */
    private String requestMethod;


    /**
     * Sent as the Accept header and placed sixth in the sign string.
     */
    private String accepet;
    /**
     * Base64 of an MD5 digest, as getStringMD5 produces it.
     */
    private String contentMd5;
    private String contentType ;
    private String  contentLang;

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

    public String getX_CHJ_Key() {
        return X_CHJ_Key;
    }

    public void setX_CHJ_Key(String x_CHJ_Key) {
        X_CHJ_Key = x_CHJ_Key;
    }

    public String getX_CHJ_Deviceid() {
        return X_CHJ_Deviceid;
    }

    public void setX_CHJ_Deviceid(String x_CHJ_Deviceid) {
        X_CHJ_Deviceid = x_CHJ_Deviceid;
    }

    public String getX_CHJ_Timestamp() {
        return X_CHJ_Timestamp;
    }

    public void setX_CHJ_Timestamp(String x_CHJ_Timestamp) {
        X_CHJ_Timestamp = x_CHJ_Timestamp;
    }

    public String getX_CHJ_Nonce() {
        return X_CHJ_Nonce;
    }

    public void setX_CHJ_Nonce(String x_CHJ_Nonce) {
        X_CHJ_Nonce = x_CHJ_Nonce;
    }

    public String getX_CHJ_Sign() {
        return X_CHJ_Sign;
    }

    public void setX_CHJ_Sign(String x_CHJ_Sign) {
        X_CHJ_Sign = x_CHJ_Sign;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getAccepet() {
        return accepet;
    }

    public void setAccepet(String accepet) {
        this.accepet = accepet;
    }

    public String getContentMd5() {
        return contentMd5;
    }

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentLang() {
        return contentLang;
    }

    public void setContentLang(String contentLang) {
        this.contentLang = contentLang;
    }

    @Override
    public String toString() {
        return "APIHealth{" +
                "X_CHJ_Env='" + X_CHJ_Env + '\'' +
                ", X_CHJ_Version='" + X_CHJ_Version + '\'' +
                ", X_CHJ_Key='" + X_CHJ_Key + '\'' +
                ", X_CHJ_Deviceid='" + X_CHJ_Deviceid + '\'' +
                ", X_CHJ_Timestamp='" + X_CHJ_Timestamp + '\'' +
                ", X_CHJ_Nonce='" + X_CHJ_Nonce + '\'' +
                ", X_CHJ_Sign='" + X_CHJ_Sign + '\'' +
                ", requestMethod='" + requestMethod + '\'' +
                ", accepet='" + accepet + '\'' +
                ", contentMd5='" + contentMd5 + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentLang='" + contentLang + '\'' +
                '}';
    }
}
