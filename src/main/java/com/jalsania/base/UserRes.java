/*
 * Serializable holder for a user's account data: status, lock and verification flags, profile
 * fields, social counters, chat identifiers, label lists, and nested security and third-party
 * binding status. Every nested type also implements Serializable, so the whole object graph can be
 * written with Java serialization, as long as the runtime list objects are serializable too.
 * Accessors only store and return values; getEasemobId is the only getter that maps null to an
 * empty string.
 */
package com.jalsania.base;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息实体
 */
public class UserRes implements Serializable {
    /**
     * 当前用户状态:0正常1支付密码锁定2禁用
     */
    private int status;

    /**
     * 第三方绑定状态信息
     */
    private AccountTripartiteBindStatus accountTripartiteBindStatus;
    /**
     * 用户主键ID
     */
    private String accountId;
    /**
     * 用户头像Url
     */
    private String avatar;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 是否被冻结
     */
    private int locked;
    /**
     * 是否是运营用户
     */
    private boolean certificate;
    /**
     * 是否实名认证
     */
    private boolean identified;
    /**
     * 用户认证后的真实姓名
     */
    private String realName;
    /**
     * 用户职位
     */
    private String communityRole;
    /**
     * 用户职位ID
     */
    private String communityRoleId;
    /**
     * 性别(0 男 1 女)
     */
    private String gender;
    /**
     * 生日
     */
    private long birthday;
    /**
     * 地区
     */
    private String region;
    /**
     * 个人简介
     */
    private String introduction;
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


    /**
     * level is an int here, and no text form of it is kept, unlike UserInfoRes.
     */
    private int level;

    /**
     * imAccountId and easemobId are distinct fields; getImAccountId may return null, while
     * getEasemobId never does.
     */
    private String imAccountId;

    /**
     * 安全码信息
     */
    private AccountMfaStatusRes accountMfaStatus;

    /**
     * 标签list
     */
    private List<LabelInfoVoListBean> labelInfoVoList;

    /**
     * 标签标签list
     */
    private List<LabelInfoVoListBean> labels;


    /**
     * Returns the raw status code, which per the field comment is 0, 1 or 2; the setter accepts
     * any int.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null if binding data was never set; the nested object's fields are public and read
     * directly.
     */
    public AccountTripartiteBindStatus getAccountTripartiteBindStatus() {
        return accountTripartiteBindStatus;
    }

    public void setAccountTripartiteBindStatus(AccountTripartiteBindStatus accountTripartiteBindStatus) {
        this.accountTripartiteBindStatus = accountTripartiteBindStatus;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    /**
     * Returns "" for a null easemobId, unlike the other String getters in this class.
     */
    public String getEasemobId() {
        if(easemobId==null){
            return "";
        }
        return easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public String getImAccountId() {
        return imAccountId;
    }

    public void setImAccountId(String imAccountId) {
        this.imAccountId = imAccountId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * identified and certificate are independent flags; neither is derived from realName or from
     * the other.
     */
    public boolean isIdentified() {
        return identified;
    }

    public void setIdentified(boolean identified) {
        this.identified = identified;
    }

    public boolean isCertificate() {
        return certificate;
    }

    public void setCertificate(boolean certificate) {
        this.certificate = certificate;
    }

    /**
     * Named isBlackList/setBlackList here, while UserInfoRes uses isIsBlackList/setIsBlackList for
     * its matching field.
     */
    public boolean isBlackList() {
        return isBlackList;
    }

    public void setBlackList(boolean blackList) {
        isBlackList = blackList;
    }

    /**
     * setBirthday and setBirthdayStamp write the same long field, and getBirthdayStamp is its only
     * getter.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * accountId can come back null; unlike easemobId, it has no empty-string fallback.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Counters are primitive longs, so a counter that was never set reads as 0.
     */
    public long getAttentionSum() {
        return attentionSum;
    }

    public void setAttentionSum(long attentionSum) {
        this.attentionSum = attentionSum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Birthday is kept as a long number, while UserInfoRes declares it as a String.
     */
    public long getBirthdayStamp() {
        return birthday;
    }

    public void setBirthdayStamp(long birthday) {
        this.birthday = birthday;
    }

    /**
     * communityRole and communityRoleId are set separately, and nothing keeps the name and the id
     * in step.
     */
    public String getCommunityRole() {
        return communityRole;
    }

    public void setCommunityRole(String communityRole) {
        this.communityRole = communityRole;
    }

    public String getCommunityRoleId() {
        return communityRoleId;
    }

    public void setCommunityRoleId(String communityRoleId) {
        this.communityRoleId = communityRoleId;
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

    /**
     * Gender is a String here, while UserInfoRes stores it as an int.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getIssueSum() {
        return issueSum;
    }

    public void setIssueSum(long issueSum) {
        this.issueSum = issueSum;
    }

    /**
     * locked is an int kept apart from status, even though status has its own lock value; setting
     * one does not change the other.
     */
    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * setAttention and isAttention pair up on the isAttention field; isAttentioned is a different
     * flag.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * Reads the labelInfoVoList field.
     */
    public List<LabelInfoVoListBean> getLabelInfoCommentVoList() {
        return labelInfoVoList;
    }

    /**
     * Returns the labels field, not labelInfoVoList; the two lists are stored separately and
     * neither has a setter here.
     */
    public List<LabelInfoVoListBean> getLabelInfoVoList() {
        return labels;
    }

    /**
     * Label entry; it implements Serializable so that label lists can be carried inside a
     * serialized UserRes.
     */
    public static class LabelInfoVoListBean implements Serializable {

        /**
         * labelId is an int, unlike the String ids used for accounts.
         */
        private int labelId;
        private String labelName;
        private boolean isDefault;

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }
    }

    /**
     * 安全码信息
     */
    public static class AccountMfaStatusRes implements Serializable {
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

    /**
     * 第三方应用绑定相关信息
     *
     */
    public static class AccountTripartiteBindStatus implements Serializable {

        /**
         * 是否绑定了微信
         */
        public boolean isBindWeChat;
        /**
         * 绑定的微信信息，昵称
         */
        public String weChatNickname;
    }
}
