/*
 * Serializable holder for a commitment record made up of its content, time, customer id and code,
 * plus three cancellation fields. All fields are private with plain accessors, and no value is
 * validated or derived from another.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class CommitInsertReq implements Serializable {

    /**
     * 员工承诺内容
     */
    private String commitContent;

    /**
     * 承诺时间
     */
    private String commitTime;

    /**
     * 客户id
     */
    private String customerAccountId;

    /**
     * 承诺编码
     */
    private String commitCode;
    /**
     * 取消原因
     */
    private Integer cancelReason;
    /**
     * 取消原因描述
     */
    private String cancelReasonDesc;
    /**
     * 取消备注
     */
    private String cancelContent;

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public CommitInsertReq() {
    }

    /**
     * Sets content, time and customer only. commitCode and the three cancel fields stay null.
     */
    public CommitInsertReq(String commitContent, String commitTime, String customerAccountId) {
        this.commitContent = commitContent;
        this.commitTime = commitTime;
        this.customerAccountId = customerAccountId;
    }

    public String getCommitContent() {
        return commitContent;
    }

    public void setCommitContent(String commitContent) {
        this.commitContent = commitContent;
    }

    /**
     * Returns the time string exactly as it was set. No parsing or format check happens here.
     */
    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getCommitCode() {
        return commitCode;
    }

    public void setCommitCode(String commitCode) {
        this.commitCode = commitCode;
    }

    /**
     * The cancel reason is a boxed Integer, so an unset reason reads as null rather than 0.
     */
    public Integer getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(Integer cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * The reason description and the cancel content are separate strings. Setting the numeric
     * reason does not fill either of them.
     */
    public String getCancelReasonDesc() {
        return cancelReasonDesc;
    }

    public void setCancelReasonDesc(String cancelReasonDesc) {
        this.cancelReasonDesc = cancelReasonDesc;
    }

    public String getCancelContent() {
        return cancelContent;
    }

    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
    }
}
