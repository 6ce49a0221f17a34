/*
 * Holds one employee's medal data as plain settable fields: identity and store details, an invite
 * link, a count, and eight separate lists of MedalInfo, each list covering its own group of
 * medals. No method derives one field from another, so obtainNum is not computed from the lists
 * and must be set on its own. The lists are stored and returned by reference, so a caller that
 * changes a list after a get or set changes the list this object holds. MedalDetailsRes also uses
 * MedalInfo, keeping its entries in a single flat list.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * Unset list fields stay null rather than empty, so code that iterates them must check for null
 * first.
 */
public class EmpMedalRes implements Serializable {
    /**
     * The eight List<MedalInfo> fields are independent: this class never adds a medal placed in
     * one list to another list, or removes it from one.
     */
    private List<MedalInfo> clueMedalList;
    private String employeeAccountId;
    private String employeeAvatarUrl;
    private String employeeName;
    private List<MedalInfo> finishDriveMedalList;
    private List<MedalInfo> helpDriveMedalList;
    private String inviteUrl;
    private List<MedalInfo> lockMedalList;
    private List<MedalInfo> lockShareMedalList;
    private List<MedalInfo> maxLevelMedalList;
    private List<MedalInfo> obtainMaxLevelMedalList;
    /**
     * A primitive int, so an unset count reads as 0 and cannot be told apart from a real zero;
     * nothing here keeps it equal to the size of any list.
     */
    private int obtainNum;
    private String storeName;

    public List<MedalInfo> getClueMedalList() {
        return this.clueMedalList;
    }

    public void setClueMedalList(List<MedalInfo> clueMedalList) {
        this.clueMedalList = clueMedalList;
    }

    public String getEmployeeAccountId() {
        return this.employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmployeeAvatarUrl() {
        return this.employeeAvatarUrl;
    }

    public void setEmployeeAvatarUrl(String employeeAvatarUrl) {
        this.employeeAvatarUrl = employeeAvatarUrl;
    }

    public String getEmployeeName() {
        return this.employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public List<MedalInfo> getFinishDriveMedalList() {
        return this.finishDriveMedalList;
    }

    public void setFinishDriveMedalList(List<MedalInfo> finishDriveMedalList) {
        this.finishDriveMedalList = finishDriveMedalList;
    }

    public List<MedalInfo> getHelpDriveMedalList() {
        return this.helpDriveMedalList;
    }

    public void setHelpDriveMedalList(List<MedalInfo> helpDriveMedalList) {
        this.helpDriveMedalList = helpDriveMedalList;
    }

    public String getInviteUrl() {
        return this.inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public List<MedalInfo> getLockMedalList() {
        return this.lockMedalList;
    }

    public void setLockMedalList(List<MedalInfo> lockMedalList) {
        this.lockMedalList = lockMedalList;
    }

    public List<MedalInfo> getLockShareMedalList() {
        return this.lockShareMedalList;
    }

    public void setLockShareMedalList(List<MedalInfo> lockShareMedalList) {
        this.lockShareMedalList = lockShareMedalList;
    }

    public List<MedalInfo> getMaxLevelMedalList() {
        return this.maxLevelMedalList;
    }

    public void setMaxLevelMedalList(List<MedalInfo> maxLevelMedalList) {
        this.maxLevelMedalList = maxLevelMedalList;
    }

    public List<MedalInfo> getObtainMaxLevelMedalList() {
        return this.obtainMaxLevelMedalList;
    }

    public void setObtainMaxLevelMedalList(List<MedalInfo> obtainMaxLevelMedalList) {
        this.obtainMaxLevelMedalList = obtainMaxLevelMedalList;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getObtainNum() {
        return this.obtainNum;
    }

    public void setObtainNum(int obtainNum) {
        this.obtainNum = obtainNum;
    }

    /**
     * Declared without static, so each MedalInfo is an inner instance tied to an enclosing
     * EmpMedalRes. Outside this class it is created as outer.new MedalInfo(). The implicit
     * reference to that outer object is part of the instance, so Java serialization of a MedalInfo
     * writes the enclosing EmpMedalRes with it.
     */
    public class MedalInfo implements Serializable {
        private String bizCode;
        private String medalCategoryCode;
        private String medalCategoryName;
        private String medalDesc;
        /**
         * medalLevel, medalRuleNum and staticResult are primitive ints, so they read as 0 when
         * unset, and no range is checked on set.
         */
        private int medalLevel;
        private String medalMsg;
        private String medalName;
        private String medalRuleDesc;
        private int medalRuleNum;
        /**
         * Each image is held both as a key and as a URL, for the not-obtained and the obtained
         * state; the four values are set separately, and nothing here derives a URL from its key.
         */
        private String notObtainImgKey;
        private String notObtainImgUrl;
        private String obtainImgKey;
        private String obtainImgUrl;
        /**
         * Kept as a raw String with no parsing or format check, so its format is whatever the
         * setter receives.
         */
        private String obtainTime;
        private int staticResult;

        /**
         * An explicit no-argument constructor that leaves every field at its default: null for the
         * strings and 0 for the ints.
         */
        public MedalInfo() {
        }

        public String getBizCode() {
            return this.bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getMedalCategoryCode() {
            return this.medalCategoryCode;
        }

        public void setMedalCategoryCode(String medalCategoryCode) {
            this.medalCategoryCode = medalCategoryCode;
        }

        public String getMedalCategoryName() {
            return this.medalCategoryName;
        }

        public void setMedalCategoryName(String medalCategoryName) {
            this.medalCategoryName = medalCategoryName;
        }

        public String getMedalDesc() {
            return this.medalDesc;
        }

        public void setMedalDesc(String medalDesc) {
            this.medalDesc = medalDesc;
        }

        public int getMedalLevel() {
            return this.medalLevel;
        }

        public void setMedalLevel(int medalLevel) {
            this.medalLevel = medalLevel;
        }

        public String getMedalMsg() {
            return this.medalMsg;
        }

        public void setMedalMsg(String medalMsg) {
            this.medalMsg = medalMsg;
        }

        public String getMedalName() {
            return this.medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public String getMedalRuleDesc() {
            return this.medalRuleDesc;
        }

        public void setMedalRuleDesc(String medalRuleDesc) {
            this.medalRuleDesc = medalRuleDesc;
        }

        public int getMedalRuleNum() {
            return this.medalRuleNum;
        }

        public void setMedalRuleNum(int medalRuleNum) {
            this.medalRuleNum = medalRuleNum;
        }

        public String getNotObtainImgKey() {
            return this.notObtainImgKey;
        }

        public void setNotObtainImgKey(String notObtainImgKey) {
            this.notObtainImgKey = notObtainImgKey;
        }

        public String getNotObtainImgUrl() {
            return this.notObtainImgUrl;
        }

        public void setNotObtainImgUrl(String notObtainImgUrl) {
            this.notObtainImgUrl = notObtainImgUrl;
        }

        public String getObtainImgKey() {
            return this.obtainImgKey;
        }

        public void setObtainImgKey(String obtainImgKey) {
            this.obtainImgKey = obtainImgKey;
        }

        public String getObtainImgUrl() {
            return this.obtainImgUrl;
        }

        public void setObtainImgUrl(String obtainImgUrl) {
            this.obtainImgUrl = obtainImgUrl;
        }

        public int getStaticResult() {
            return this.staticResult;
        }

        public void setStaticResult(int staticResult) {
            this.staticResult = staticResult;
        }

        public String getObtainTime() {
            return this.obtainTime;
        }

        public void setObtainTime(String obtainTime) {
            this.obtainTime = obtainTime;
        }
    }
}
