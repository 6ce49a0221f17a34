/*
 * Carries reservation data for one bill: three BillAppoint records and a flag saying whether a new
 * appointment may be submitted. BillAppoint holds the fields of one appointment, and its type,
 * state and pDI state are each a ReservationEnum code/message pair. Both nested classes are
 * non-static inner classes, so they can only be created through an existing ReservationRes
 * (outer.new BillAppoint()). Serializing one of them also serializes its enclosing ReservationRes.
 * No method validates or converts anything; values come back exactly as they were set.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

public class ReservationRes implements Serializable {
    /**
     * The three slots are independent and each may be null; nothing here enforces which of them
     * are filled.
     */
    private BillAppoint firstAppoint;
    private BillAppoint realAppoint;
    private BillAppoint transAppoint;
    /**
     * The "is" prefix belongs to the field name, but the accessors isCanSubmitAppoint and
     * setCanSubmitAppoint expose it under the JavaBeans property name canSubmitAppoint; as a
     * primitive it reads false until set.
     */
    private boolean isCanSubmitAppoint;

    public BillAppoint getFirstAppoint() {
        return firstAppoint;
    }

    public void setFirstAppoint(BillAppoint firstAppoint) {
        this.firstAppoint = firstAppoint;
    }

    public BillAppoint getRealAppoint() {
        return realAppoint;
    }

    public void setRealAppoint(BillAppoint realAppoint) {
        this.realAppoint = realAppoint;
    }

    public BillAppoint getTransAppoint() {
        return transAppoint;
    }

    public void setTransAppoint(BillAppoint transAppoint) {
        this.transAppoint = transAppoint;
    }

    public boolean isCanSubmitAppoint() {
        return isCanSubmitAppoint;
    }

    public void setCanSubmitAppoint(boolean canSubmitAppoint) {
        isCanSubmitAppoint = canSubmitAppoint;
    }

    /**
     * A code paired with a message, used for appointment type, appointment state and pDI state;
     * both fields stay null until set.
     */
    public class ReservationEnum implements Serializable {
        private String message;
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One appointment record; every time is kept as a plain string, so any parsing or formatting
     * is left to the caller.
     */
    public class BillAppoint implements Serializable {
        private Integer id;
        /**
         * A string rather than a number, so it must be parsed before it can be used as a
         * timestamp.
         */
        private String appointCustomEndTimeStamp;

        public String getAppointCustomEndTimeStamp() {
            return appointCustomEndTimeStamp;
        }

        public void setAppointCustomEndTimeStamp(String appointCustomEndTimeStamp) {
            this.appointCustomEndTimeStamp = appointCustomEndTimeStamp;
        }

        public String getAppointCustomStartTimeStamp() {
            return appointCustomStartTimeStamp;
        }

        public void setAppointCustomStartTimeStamp(String appointCustomStartTimeStamp) {
            this.appointCustomStartTimeStamp = appointCustomStartTimeStamp;
        }

        /**
         * Declared after the accessors that use it, which Java allows inside methods, so this
         * placement has no effect.
         */
        private String appointCustomStartTimeStamp;

        private String billCode;
        /**
         * A plain string, unlike appointTypeEnum below, which is a ReservationEnum code/message
         * pair.
         */
        private String appointDefineEnum;//预约类型
        private ReservationEnum appointTypeEnum;//预约类型
        private ReservationEnum appointStateEnum;//预约状态
        /**
         * Read and written through getpDIStateEnum/setpDIStateEnum, whose lowercase "p" follows
         * the field name as written.
         */
        private ReservationEnum pDIStateEnum;
        private String appointDefineStr;//预约名称
        private String remark;//备注
        private String createTime;//发起时间
        private String appointTime;//预约交期
        /**
         * Stored separately from appointTime, and nothing here keeps the two in step, so whoever
         * builds the record must set both.
         */
        private String appointTimeStr;//预约交期  yyyy-MM-dd
        /**
         * A boxed Integer rather than a boolean, so it may be null or any integer; nothing here
         * restricts its range.
         */
        private Integer isCancel;//是否允许可被取消
        /**
         * Also a boxed Integer, and null until set.
         */
        private Integer delayWarning;
        private String parkCode;//停车位
        private String planArriveTime;//预期到达时间
        /**
         * These string times are independent of the ...TimeStamp pair above; no code here derives
         * one from the other.
         */
        private String appointCustomStartTime;//预约下单开始
        private String appointCustomEndTime;//预约下单结束

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getAppointDefineEnum() {
            return appointDefineEnum;
        }

        public void setAppointDefineEnum(String appointDefineEnum) {
            this.appointDefineEnum = appointDefineEnum;
        }

        public ReservationEnum getAppointTypeEnum() {
            return appointTypeEnum;
        }

        public void setAppointTypeEnum(ReservationEnum appointTypeEnum) {
            this.appointTypeEnum = appointTypeEnum;
        }

        public ReservationEnum getAppointStateEnum() {
            return appointStateEnum;
        }

        public void setAppointStateEnum(ReservationEnum appointStateEnum) {
            this.appointStateEnum = appointStateEnum;
        }

        public ReservationEnum getpDIStateEnum() {
            return pDIStateEnum;
        }

        public void setpDIStateEnum(ReservationEnum pDIStateEnum) {
            this.pDIStateEnum = pDIStateEnum;
        }

        public String getAppointDefineStr() {
            return appointDefineStr;
        }

        public void setAppointDefineStr(String appointDefineStr) {
            this.appointDefineStr = appointDefineStr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getAppointTimeStr() {
            return appointTimeStr;
        }

        public void setAppointTimeStr(String appointTimeStr) {
            this.appointTimeStr = appointTimeStr;
        }

        public Integer getDelayWarning() {
            return delayWarning;
        }

        public void setDelayWarning(Integer delayWarning) {
            this.delayWarning = delayWarning;
        }

        public String getParkCode() {
            return parkCode;
        }

        public void setParkCode(String parkCode) {
            this.parkCode = parkCode;
        }

        public String getPlanArriveTime() {
            return planArriveTime;
        }

        public void setPlanArriveTime(String planArriveTime) {
            this.planArriveTime = planArriveTime;
        }

        public String getAppointCustomStartTime() {
            return appointCustomStartTime;
        }

        public void setAppointCustomStartTime(String appointCustomStartTime) {
            this.appointCustomStartTime = appointCustomStartTime;
        }

        public String getAppointCustomEndTime() {
            return appointCustomEndTime;
        }

        public void setAppointCustomEndTime(String appointCustomEndTime) {
            this.appointCustomEndTime = appointCustomEndTime;
        }

        public Integer getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(Integer isCancel) {
            this.isCancel = isCancel;
        }
    }
}
