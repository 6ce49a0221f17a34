/*
 * A serializable record for one breach entry: counts, days and several times, all kept as strings,
 * plus two booleans and a DbBillDetailsRes.TabList. The class only stores and returns values. It
 * never parses the strings into numbers or dates and never decides the boolean values.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

public class ViolateATreatyVo implements Serializable {
    /**
     * The counts are strings, so callers must parse them; a null or non-numeric value is not
     * caught here.
     */
    private String breakCount;
    private String breakCountDay;
    private String breakDay;
    private String closeUnit;
    /**
     * createTime and createTimeLong are separate strings with no link kept between them here, so
     * set both when building an entry.
     */
    private String createTime;
    private String endTime;
    private String initiator;
    /**
     * Primitive booleans default to false, so an entry whose flags were never set reports false
     * from isOpenBreak and isBreakOperationEdit.
     */
    private boolean openBreak;
    /**
     * Two separate SMS time strings, each of which may be null on its own.
     */
    private String sendOneSmsTime;
    private String sendTwoSmsTime;
    private String startTime;
    /**
     * workOrderStatus and workOrderStatusStr are independent fields; changing one does not update
     * the other.
     */
    private String workOrderStatus;
    private String workOrderStatusStr;
    private String createTimeLong;
    private boolean breakOperationEdit;
    /**
     * A type nested in DbBillDetailsRes; the field holds whatever reference was passed to
     * setBtnPermVo and is null until then.
     */
    private DbBillDetailsRes.TabList btnPermVo;

    public String getBreakCount() {
        return breakCount;
    }

    public void setBreakCount(String breakCount) {
        this.breakCount = breakCount;
    }

    public String getBreakCountDay() {
        return breakCountDay;
    }

    public void setBreakCountDay(String breakCountDay) {
        this.breakCountDay = breakCountDay;
    }

    public String getBreakDay() {
        return breakDay;
    }

    public void setBreakDay(String breakDay) {
        this.breakDay = breakDay;
    }

    public String getCloseUnit() {
        return closeUnit;
    }

    public void setCloseUnit(String closeUnit) {
        this.closeUnit = closeUnit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public boolean isOpenBreak() {
        return openBreak;
    }

    public void setOpenBreak(boolean openBreak) {
        this.openBreak = openBreak;
    }

    public String getSendOneSmsTime() {
        return sendOneSmsTime;
    }

    public void setSendOneSmsTime(String sendOneSmsTime) {
        this.sendOneSmsTime = sendOneSmsTime;
    }

    public String getSendTwoSmsTime() {
        return sendTwoSmsTime;
    }

    public void setSendTwoSmsTime(String sendTwoSmsTime) {
        this.sendTwoSmsTime = sendTwoSmsTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getWorkOrderStatusStr() {
        return workOrderStatusStr;
    }

    public void setWorkOrderStatusStr(String workOrderStatusStr) {
        this.workOrderStatusStr = workOrderStatusStr;
    }

    public String getCreateTimeLong() {
        return createTimeLong;
    }

    public void setCreateTimeLong(String createTimeLong) {
        this.createTimeLong = createTimeLong;
    }

    public boolean isBreakOperationEdit() {
        return breakOperationEdit;
    }

    public void setBreakOperationEdit(boolean breakOperationEdit) {
        this.breakOperationEdit = breakOperationEdit;
    }

    public DbBillDetailsRes.TabList getBtnPermVo() {
        return btnPermVo;
    }

    public void setBtnPermVo(DbBillDetailsRes.TabList btnPermVo) {
        this.btnPermVo = btnPermVo;
    }
}
