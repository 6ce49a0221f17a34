/*
 * Holds a search result as one list of ResultsBean rows, each row a flat set of values that
 * describes one record with its customer, owner, status, assignment, follow-up, closing, creation
 * and phone-region data. Every accessor reads or writes only its own field, so no method depends
 * on another and calls can come in any order. Nothing is validated or derived: what a caller
 * stores is exactly what is later returned.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.util.List;

public class SearchCustomerTelemarketingRes {

    /**
     * Stays null until setResults is called, so callers must check for null as well as for an
     * empty list before iterating.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Keeps the list reference it is given rather than a copy. Later changes made through that
     * reference, or through the list returned by getResults, show up in this object.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * The class is static and nested, so rows can be built without an outer instance. Most fields
     * use wrapper types such as Integer and Long, which lets an absent value stay null instead of
     * turning into zero.
     */
    public static class ResultsBean {
        private String opptyCode;
        private String customerAccountId;
        private String customerName;
        private String customerPhone;
        private String leadsCode;
        /**
         * firstSource and firstSourceName are separate fields, as are owner and ownerName,
         * opptyStatus and opptyStatusName, and the phone region codes and names below. Nothing
         * here keeps a code and its name consistent, so a caller that changes one must set the
         * other too.
         */
        private String firstSource;
        private String firstSourceName;
        private String owner;
        private String ownerName;
        /**
         * ownerDeptId and the other Integer fields below start as null. Code that unboxes them
         * into an int must guard against a NullPointerException.
         */
        private Integer ownerDeptId;
        private Integer opptyStatusCategory;
        private Integer opptyStatus;
        private String opptyStatusName;
        private Integer priority;
        /**
         * firstAssignTime, assignTime, firstFollowUpTime and createTime are Long numbers with no
         * unit or epoch fixed by this class; the code only stores them.
         */
        private Long firstAssignTime;
        private Long assignTime;
        private Integer assignCategory;
        /**
         * issueStoreTime, closeTime, createUser and tagName are typed as Object, so any value can
         * be stored and is handed back unchanged. Readers must test the runtime type before
         * casting, or a ClassCastException follows.
         */
        private Object issueStoreTime;
        private Long firstFollowUpTime;
        /**
         * Unlike the other time fields, this one is a primitive long. It starts at 0 rather than
         * null, and its accessors box and unbox it through Long.
         */
        private long lastFollowUpTime;
        private String lastFollowUpContent;
        private String lastFollowUpUser;
        private String lastFollowUpUserName;
        private Integer lastFollowUpStatus;
        private Integer intentionLevel;
        private Object closeTime;
        private String closeLostReason;
        private Long createTime;
        private Object createUser;
        private String createUserName;
        private Object tagName;
        private String deptName;
        /**
         * The four phone region values are plain Strings; no code or name format is checked when
         * they are set.
         */
        private String phoneProvinceCode;
        private String phoneProvinceName;
        private String phoneCityCode;
        private String phoneCityName;
        /**
         * score and lockRate have no range enforced and may be null, negative or any other Integer
         * value.
         */
        private Integer score;
        private Integer lockRate;

        public String getOpptyCode() {
            return opptyCode;
        }

        public void setOpptyCode(String opptyCode) {
            this.opptyCode = opptyCode;
        }

        public String getCustomerAccountId() {
            return customerAccountId;
        }

        public void setCustomerAccountId(String customerAccountId) {
            this.customerAccountId = customerAccountId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getLeadsCode() {
            return leadsCode;
        }

        public void setLeadsCode(String leadsCode) {
            this.leadsCode = leadsCode;
        }

        public String getFirstSource() {
            return firstSource;
        }

        public void setFirstSource(String firstSource) {
            this.firstSource = firstSource;
        }

        public String getFirstSourceName() {
            return firstSourceName;
        }

        public void setFirstSourceName(String firstSourceName) {
            this.firstSourceName = firstSourceName;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public Integer getOwnerDeptId() {
            return ownerDeptId;
        }

        public void setOwnerDeptId(Integer ownerDeptId) {
            this.ownerDeptId = ownerDeptId;
        }

        public Integer getOpptyStatusCategory() {
            return opptyStatusCategory;
        }

        public void setOpptyStatusCategory(Integer opptyStatusCategory) {
            this.opptyStatusCategory = opptyStatusCategory;
        }

        public Integer getOpptyStatus() {
            return opptyStatus;
        }

        public void setOpptyStatus(Integer opptyStatus) {
            this.opptyStatus = opptyStatus;
        }

        public String getOpptyStatusName() {
            return opptyStatusName;
        }

        public void setOpptyStatusName(String opptyStatusName) {
            this.opptyStatusName = opptyStatusName;
        }

        public Integer getPriority() {
            return priority;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public Long getFirstAssignTime() {
            return firstAssignTime;
        }

        public void setFirstAssignTime(Long firstAssignTime) {
            this.firstAssignTime = firstAssignTime;
        }

        public Long getAssignTime() {
            return assignTime;
        }

        public void setAssignTime(Long assignTime) {
            this.assignTime = assignTime;
        }

        public Integer getAssignCategory() {
            return assignCategory;
        }

        public void setAssignCategory(Integer assignCategory) {
            this.assignCategory = assignCategory;
        }

        public Object getIssueStoreTime() {
            return issueStoreTime;
        }

        public void setIssueStoreTime(Object issueStoreTime) {
            this.issueStoreTime = issueStoreTime;
        }

        public Long getFirstFollowUpTime() {
            return firstFollowUpTime;
        }

        public void setFirstFollowUpTime(Long firstFollowUpTime) {
            this.firstFollowUpTime = firstFollowUpTime;
        }

        /**
         * Autoboxes the primitive field, so the result is never null; a row whose value was never
         * set returns 0.
         */
        public Long getLastFollowUpTime() {
            return lastFollowUpTime;
        }

        /**
         * Auto-unboxes its argument into the primitive field, so passing null throws a
         * NullPointerException instead of clearing the value.
         */
        public void setLastFollowUpTime(Long lastFollowUpTime) {
            this.lastFollowUpTime = lastFollowUpTime;
        }

        public String getLastFollowUpContent() {
            return lastFollowUpContent;
        }

        public void setLastFollowUpContent(String lastFollowUpContent) {
            this.lastFollowUpContent = lastFollowUpContent;
        }

        public String getLastFollowUpUser() {
            return lastFollowUpUser;
        }

        public void setLastFollowUpUser(String lastFollowUpUser) {
            this.lastFollowUpUser = lastFollowUpUser;
        }

        public String getLastFollowUpUserName() {
            return lastFollowUpUserName;
        }

        public void setLastFollowUpUserName(String lastFollowUpUserName) {
            this.lastFollowUpUserName = lastFollowUpUserName;
        }

        public Integer getLastFollowUpStatus() {
            return lastFollowUpStatus;
        }

        public void setLastFollowUpStatus(Integer lastFollowUpStatus) {
            this.lastFollowUpStatus = lastFollowUpStatus;
        }

        public Integer getIntentionLevel() {
            return intentionLevel;
        }

        public void setIntentionLevel(Integer intentionLevel) {
            this.intentionLevel = intentionLevel;
        }

        public Object getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(Object closeTime) {
            this.closeTime = closeTime;
        }

        public String getCloseLostReason() {
            return closeLostReason;
        }

        public void setCloseLostReason(String closeLostReason) {
            this.closeLostReason = closeLostReason;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public Object getTagName() {
            return tagName;
        }

        public void setTagName(Object tagName) {
            this.tagName = tagName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPhoneProvinceCode() {
            return phoneProvinceCode;
        }

        public void setPhoneProvinceCode(String phoneProvinceCode) {
            this.phoneProvinceCode = phoneProvinceCode;
        }

        public String getPhoneProvinceName() {
            return phoneProvinceName;
        }

        public void setPhoneProvinceName(String phoneProvinceName) {
            this.phoneProvinceName = phoneProvinceName;
        }

        public String getPhoneCityCode() {
            return phoneCityCode;
        }

        public void setPhoneCityCode(String phoneCityCode) {
            this.phoneCityCode = phoneCityCode;
        }

        public String getPhoneCityName() {
            return phoneCityName;
        }

        public void setPhoneCityName(String phoneCityName) {
            this.phoneCityName = phoneCityName;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getLockRate() {
            return lockRate;
        }

        public void setLockRate(Integer lockRate) {
            this.lockRate = lockRate;
        }
    }
}
