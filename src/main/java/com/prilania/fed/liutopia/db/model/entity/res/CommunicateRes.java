/*
 * Represents one communication record tied to a bill: its code, text, creation time, author name,
 * attached file URLs and a call id. Every value passes through plain accessors unchanged, so any
 * format rule belongs to whoever fills the object.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class CommunicateRes implements Serializable {
    private String billCode;// 10001,
    private String contents;// 测试文档,
    /**
     * Kept as a String even though the sample value is an epoch-millisecond timestamp; callers
     * must parse it themselves.
     */
    private String createTimeLong;// 1584618635000,
    private String createUserName;
    private List<String> fileUrlList;// []
    private String callId;//通话id
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCreateTimeLong() {
        return createTimeLong;
    }

    public void setCreateTimeLong(String createTimeLong) {
        this.createTimeLong = createTimeLong;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public List<String> getFileUrlList() {
        return fileUrlList;
    }

    public void setFileUrlList(List<String> fileUrlList) {
        this.fileUrlList = fileUrlList;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
