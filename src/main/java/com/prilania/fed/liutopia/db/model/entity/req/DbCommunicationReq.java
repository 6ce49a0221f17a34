/*
 * Groups a call identifier, a list of DeliveryOrderRes entries, file keys and a remark into one
 * serializable request, with pass-through getters and setters.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;

import java.io.Serializable;
import java.util.List;

public class DbCommunicationReq implements Serializable {

    private String callId;
    /**
     * Default serialization writes this list and each of its elements, so both must be
     * serializable at runtime. The setter keeps the caller's list reference.
     */
    private List<DeliveryOrderRes> infoList;
    private String fileKeys;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFileKeys() {
        return fileKeys;
    }

    public void setFileKeys(String fileKeys) {
        this.fileKeys = fileKeys;
    }

    public List<DeliveryOrderRes> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<DeliveryOrderRes> infoList) {
        this.infoList = infoList;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

}
