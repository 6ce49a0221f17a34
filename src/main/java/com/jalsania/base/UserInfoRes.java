/*
 * Mutable holder for another account's profile-page data: follow, fan, like, post and invitation
 * counters, relationship flags, level details and a nested security-setup status. It has no logic
 * beyond accessors. Several String getters turn a null field into an empty string, so they never
 * return null, while getAccountId passes null through.
 */
package com.jalsania.base;

/**
 * 个人页相关信息
 */

public class UserInfoRes {
    /**
     * 用户主键ID
     */
    private String accountId;
    /**
     * 关注量
     */
    private long attentionSum;
    /**
     * 粉丝量
     */
    private long fansSum;
    /**
     * 喜欢量
     */
    private long favourSum;
    /**
     * 是否关注
     */
    private boolean isAttention;
    /**
     * 是否拉黑
     */
    private boolean isBlackList;
    /**
     * 帖子数量
     */
    private long issueSum;
    /**
     * 是否被关注
     */
    private boolean isAttentioned;
    /**
     * 环信账号Id
     */
    private String easemobId;

    private String avatar;
    private String birthday;
    private int gender;

    private long invitationSum;
    private long invitationBuyCarSum;
    private int level;
    private String levelZh;

    /**
     * Points are held as text rather than a number, so any arithmetic on them needs parsing first.
     */
    private String consumptionPoints;
    private String activityTitle;


    public long getInvitationBuyCarSum() {
        return invitationBuyCarSum;
    }

    public void setInvitationBuyCarSum(long invitationBuyCarSum) {
        this.invitationBuyCarSum = invitationBuyCarSum;
    }


    /**
     * Returns "" instead of null when the level text is unset; getConsumptionPoints,
     * getActivityTitle and getEasemobId follow the same rule.
     */
    public String getLevelZh() {
        if(levelZh==null){
            return "";
        }
        return levelZh;
    }

    public void setLevelZh(String levelZh) {
        this.levelZh = levelZh;
    }

    public String getConsumptionPoints() {
        if(consumptionPoints==null){
            return "";
        }
        return consumptionPoints;
    }

    public void setConsumptionPoints(String consumptionPoints) {
        this.consumptionPoints = consumptionPoints;
    }

    /**
     * level is numeric while levelZh holds text, and nothing here keeps the two in step.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getActivityTitle() {
        if(activityTitle==null){
            return "";
        }
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    /**
     * isAttentioned is a separate flag from isAttention; each is read and written on its own.
     */
    public boolean isAttentioned() {
        return isAttentioned;
    }

    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public String getEasemobId() {
        if(easemobId==null){
            return "";
        }
        return easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public long getInvitationSum() {
        return invitationSum;
    }

    public void setInvitationSum(long invitationSum) {
        this.invitationSum = invitationSum;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Counters are primitive longs, so a counter that was never set reads as 0, not null.
     */
    public long getAttentionSum() {
        return attentionSum;
    }

    public void setAttentionSum(long attentionSum) {
        this.attentionSum = attentionSum;
    }

    public long getFansSum() {
        return fansSum;
    }

    public void setFansSum(long fansSum) {
        this.fansSum = fansSum;
    }

    public long getFavourSum() {
        return favourSum;
    }

    public void setFavourSum(long favourSum) {
        this.favourSum = favourSum;
    }


    public boolean isAttention() {
        return isAttention;
    }

    /**
     * setIsAttention and setAttention both write the same isAttention field, so the two setters
     * are interchangeable.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Returns the isBlackList flag; its only setter is setIsBlackList.
     */
    public boolean isIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(boolean isBlackList) {
        this.isBlackList = isBlackList;
    }

    public long getIssueSum() {
        return issueSum;
    }

    public void setIssueSum(long issueSum) {
        this.issueSum = issueSum;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    /**
     * No setter exists, so the field stays null unless it is set by code outside these accessors;
     * check for null before reading its three public flags.
     */
    public AccountMfaStatus getAccountMfaStatus() {
        return accountMfaStatus;
    }

    private AccountMfaStatus accountMfaStatus;

    /**
     * 安全码信息
     */
    public static class AccountMfaStatus {

        /**
         * 安全码是否设置
         */
        public boolean isSetSafetyCode;
        /**
         * 指纹是否设置
         */
        public boolean isSetFingerprint;
        /**
         * 人脸是否设置
         */
        public boolean isSetFacial;
    }
}
