/*
 * Holds the result of a customer product search as plain mutable data: an outer object carrying a
 * list of record beans, each a flat set of private fields with matching getter and setter pairs.
 * Nothing is computed or validated here. Each setter stores its argument as given and each getter
 * returns the stored value, so whatever fills an instance decides every value. Boxed numeric and
 * String fields stay null until set, while the single primitive field reads 0. Calls may come in
 * any order, and instances share no state.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.util.List;

public class SearchCustomerProductRes {


    /**
     * Null until setResults is called, so readers must handle null as well as an empty list. The
     * reference is stored and returned as is, so changing the list returned by getResults changes
     * this object's results too.
     */
    private List<ResultsBean> results;

    /**
     * Returns the same list instance that was passed to setResults, not a copy.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Being static, it holds no reference to an outer SearchCustomerProductRes. It can be created
     * on its own through its implicit no-argument constructor, with one instance per element of
     * results.
     */
    public static class ResultsBean {

        /**
         * Most numeric fields use Integer or Long rather than int or long, so an unset value stays
         * null instead of reading as 0. Unboxing an unset one, as in int p = getPriority(), throws
         * NullPointerException.
         */
        private Integer assignCategory;
        /**
         * Time values here are raw Long numbers. This class does no unit or time-zone conversion
         * and passes them through unchanged.
         */
        private Long assignTime;
        private String closeLostReason;
        /**
         * closeTime, createUser, issueStoreTime and tagName are typed Object, so their setters
         * accept any value and their getters promise no type. A reader must test with instanceof
         * before casting, or the cast throws ClassCastException.
         */
        private Object closeTime;
        private Long createTime;
        private Object createUser;
        private String createUserName;
        private String customerAccountId;
        private String customerName;
        private String customerPhone;
        private String deptName;
        private Long firstAssignTime;
        private Long firstFollowUpTime;
        private String firstSource;
        private String firstSourceName;
        private Integer intentionLevel;
        private Object issueStoreTime;
        private String lastFollowUpContent;
        private Integer lastFollowUpStatus;
        /**
         * This is the only primitive field in the record. It reads 0L when never set, whereas the
         * other numeric fields default to null.
         */
        private long lastFollowUpTime;
        private String lastFollowUpUser;
        private String lastFollowUpUserName;
        private String leadsCode;
        private Integer lockRate;
        private String opptyCode;
        private String owner;
        private Integer ownerDeptId;
        private String ownerName;
        private String phoneCityCode;
        private String phoneCityName;
        private String phoneProvinceCode;
        private String phoneProvinceName;
        private Integer priority;
        private Integer score;
        private Object tagName;
        private Integer ticketStatus;
        private Integer ticketStatusCategory;
        private String ticketStatusStr;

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

        public Integer getTicketStatusCategory() {
            return ticketStatusCategory;
        }

        public void setTicketStatusCategory(Integer ticketStatusCategory) {
            this.ticketStatusCategory = ticketStatusCategory;
        }

        public Integer getTicketStatus() {
            return ticketStatus;
        }

        public void setTicketStatus(Integer ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public String getTicketStatusStr() {
            return ticketStatusStr;
        }

        public void setTicketStatusStr(String ticketStatusStr) {
            this.ticketStatusStr = ticketStatusStr;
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

        /**
         * Returns whatever object was stored, of any runtime type, or null if never set.
         */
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
         * Boxes the primitive field on return, so this getter never returns null. A record that
         * was never set yields 0L.
         */
        public Long getLastFollowUpTime() {
            return lastFollowUpTime;
        }

        /**
         * Unboxes the Long argument into the long field, so passing null throws
         * NullPointerException here instead of storing null.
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

        /**
         * Returns null when never set, so compare against null before unboxing or switching on the
         * value.
         */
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

        /**
         * The type is Object, so a caller expecting a Long, like createTime, must check the
         * runtime type before casting.
         */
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

        /**
         * Unlike closeTime, this is typed Long, so it can be used as a number directly after a
         * null check.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns Object, while createUserName beside it is a String. The two are set
         * independently, and nothing keeps them consistent.
         */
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

        /**
         * Stored as Object, so a single value, a collection or null may come back. The caller must
         * check which before using it.
         */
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

        /**
         * Returns null when never set. Arithmetic such as getScore() + 1 throws
         * NullPointerException on an unset record.
         */
        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        /**
         * Same null rule as score: unboxing an unset lockRate throws NullPointerException.
         */
        public Integer getLockRate() {
            return lockRate;
        }

        /**
         * Stores the boxed value as given. No range check is made, so negative or large values are
         * kept unchanged.
         */
        public void setLockRate(Integer lockRate) {
            this.lockRate = lockRate;
        }
    }
}
