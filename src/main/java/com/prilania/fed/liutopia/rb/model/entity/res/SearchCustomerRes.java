/*
 * Carries one customer search record as a flat mutable bean, with one getter and one setter for
 * each private field and no logic between them. Setters store their argument as given and getters
 * return it, so values and formats come entirely from whatever fills the object. Time and date
 * values such as createTime, registerTime and planBuyDate are kept as Strings, so no parsing or
 * format check happens here. Flag and count fields use primitive int, so an unset one reads 0 and
 * cannot be told apart from an explicit 0. String fields stay null until set.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

public class SearchCustomerRes {

    /**
     * Time-like fields are plain Strings. Comparing two with compareTo orders them as text, which
     * matches time order only when every value uses one fixed-width format; for example, "9" sorts
     * after "10" as text.
     */
    private String bindingTime;
    private String cityCode;
    private String cityName;
    private String contactAddress;
    private String countyCode;
    private String countyName;
    private String createTime;
    private String createUser;
    private String createUsername;
    /**
     * Identifiers are held as Strings with no format check. Compare them with equals rather than
     * ==, since == tests reference identity.
     */
    private String customerAccountId;
    private String customerCode;
    private String customerDesc;
    private String customerName;
    /**
     * The dcc-prefixed id, name, content and time fields are set independently through their own
     * setters. Nothing ties them together, so updating one leaves the others as they were.
     */
    private String dccEmployeeAccountId;
    private String dccEmployeeName;
    private String dccFollowContent;
    private String dccFollowTime;
    private String driverLicenseCode;
    private String driverLicenseImg;
    private String email;
    private String employeeAccountId;
    private String employeeAccountName;
    private String employeeDeliverAccountId;
    private String employeeDeliverAccountName;
    private String employeeName;
    /**
     * Being a primitive int, it reads 0 when never set, so a missing family size looks the same as
     * one given as 0.
     */
    private int familySize;
    private String idCard;
    /**
     * This and the is-prefixed fields are int, not boolean, so they can hold any int. Nothing here
     * limits them to 0 and 1, so code testing them should compare against explicit values.
     */
    private int inviteDrive;
    private int isArrivaled;
    private int isDelete;
    private int isDrive;
    private int isFocusTrace;
    private int isIntention;
    private int isOrder;
    private int isPeposit;
    private int isSensitive;
    /**
     * Like the flags, these are unvalidated ints that default to 0, so a code of 0 cannot be told
     * apart from an unset field.
     */
    private int labelRestriction;
    private int opportunityStatus;
    /**
     * Name and Id fields come in pairs, each with its own setter. Nothing keeps a pair consistent,
     * so setting otherBrands without otherBrandsId leaves them out of step.
     */
    private String otherBrands;
    private String otherBrandsId;
    private String otherCarType;
    private String otherCarTypeId;
    private String ownCarBrands;
    private String ownCarBrandsId;
    private String ownCarType;
    private String ownCarTypeId;
    private String ownerName;
    private String phone;
    private String placeCityCode;
    private String placeCityName;
    private String placeProvinceCode;
    private String placeProvinceName;
    /**
     * Kept as a String, so no date parsing or validation happens. An empty or malformed value is
     * stored as is.
     */
    private String planBuyDate;
    private String provinceCode;
    private String provinceName;
    /**
     * These are int codes that default to 0 and are accepted without range checks.
     */
    private int purchaseCarPlan;
    private int realNameStatus;
    private String registerTime;
    private String sensitiveCause;
    private int sex;
    /**
     * This is an int code, while sensitiveCause is a free-text String. The two are set and read
     * independently.
     */
    private int unIntentionCause;
    private String updateTime;
    private String updateUser;
    private String updateUsername;
    private String wxUserId;

    public String getBindingTime() {
        return bindingTime;
    }

    public void setBindingTime(String bindingTime) {
        this.bindingTime = bindingTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerDesc() {
        return customerDesc;
    }

    public void setCustomerDesc(String customerDesc) {
        this.customerDesc = customerDesc;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDccEmployeeAccountId() {
        return dccEmployeeAccountId;
    }

    public void setDccEmployeeAccountId(String dccEmployeeAccountId) {
        this.dccEmployeeAccountId = dccEmployeeAccountId;
    }

    /**
     * Returns the stored owner name, or null if never set. It is independent of employeeName and
     * employeeAccountName, which have their own setters.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDccEmployeeName() {
        return dccEmployeeName;
    }

    public void setDccEmployeeName(String dccEmployeeName) {
        this.dccEmployeeName = dccEmployeeName;
    }

    public String getDccFollowContent() {
        return dccFollowContent;
    }

    public void setDccFollowContent(String dccFollowContent) {
        this.dccFollowContent = dccFollowContent;
    }

    public String getDccFollowTime() {
        return dccFollowTime;
    }

    public void setDccFollowTime(String dccFollowTime) {
        this.dccFollowTime = dccFollowTime;
    }

    public String getDriverLicenseCode() {
        return driverLicenseCode;
    }

    public void setDriverLicenseCode(String driverLicenseCode) {
        this.driverLicenseCode = driverLicenseCode;
    }

    public String getDriverLicenseImg() {
        return driverLicenseImg;
    }

    public void setDriverLicenseImg(String driverLicenseImg) {
        this.driverLicenseImg = driverLicenseImg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmployeeAccountName() {
        return employeeAccountName;
    }

    public void setEmployeeAccountName(String employeeAccountName) {
        this.employeeAccountName = employeeAccountName;
    }

    public String getEmployeeDeliverAccountId() {
        return employeeDeliverAccountId;
    }

    public void setEmployeeDeliverAccountId(String employeeDeliverAccountId) {
        this.employeeDeliverAccountId = employeeDeliverAccountId;
    }

    public String getEmployeeDeliverAccountName() {
        return employeeDeliverAccountName;
    }

    public void setEmployeeDeliverAccountName(String employeeDeliverAccountName) {
        this.employeeDeliverAccountName = employeeDeliverAccountName;
    }

    /**
     * Never null, because the field is primitive. A record whose familySize was never set returns
     * 0.
     */
    public int getFamilySize() {
        return familySize;
    }

    public void setFamilySize(int familySize) {
        this.familySize = familySize;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getInviteDrive() {
        return inviteDrive;
    }

    public void setInviteDrive(int inviteDrive) {
        this.inviteDrive = inviteDrive;
    }

    /**
     * The accessor is named getIsArrivaled rather than isArrivaled, so JavaBean introspection
     * reports the property as isArrivaled. The other is-prefixed int fields follow the same
     * pattern.
     */
    public int getIsArrivaled() {
        return isArrivaled;
    }

    public void setIsArrivaled(int isArrivaled) {
        this.isArrivaled = isArrivaled;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDrive() {
        return isDrive;
    }

    public void setIsDrive(int isDrive) {
        this.isDrive = isDrive;
    }

    public int getIsFocusTrace() {
        return isFocusTrace;
    }

    public void setIsFocusTrace(int isFocusTrace) {
        this.isFocusTrace = isFocusTrace;
    }

    public int getIsIntention() {
        return isIntention;
    }

    public void setIsIntention(int isIntention) {
        this.isIntention = isIntention;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    /**
     * Follows the same get-prefixed naming as the other int flags, so its bean property name is
     * isPeposit.
     */
    public int getIsPeposit() {
        return isPeposit;
    }

    public void setIsPeposit(int isPeposit) {
        this.isPeposit = isPeposit;
    }

    public int getIsSensitive() {
        return isSensitive;
    }

    public void setIsSensitive(int isSensitive) {
        this.isSensitive = isSensitive;
    }

    public int getLabelRestriction() {
        return labelRestriction;
    }

    public void setLabelRestriction(int labelRestriction) {
        this.labelRestriction = labelRestriction;
    }

    public int getOpportunityStatus() {
        return opportunityStatus;
    }

    public void setOpportunityStatus(int opportunityStatus) {
        this.opportunityStatus = opportunityStatus;
    }

    public String getOtherBrands() {
        return otherBrands;
    }

    public void setOtherBrands(String otherBrands) {
        this.otherBrands = otherBrands;
    }

    public String getOtherBrandsId() {
        return otherBrandsId;
    }

    public void setOtherBrandsId(String otherBrandsId) {
        this.otherBrandsId = otherBrandsId;
    }

    public String getOtherCarType() {
        return otherCarType;
    }

    public void setOtherCarType(String otherCarType) {
        this.otherCarType = otherCarType;
    }

    public String getOtherCarTypeId() {
        return otherCarTypeId;
    }

    public void setOtherCarTypeId(String otherCarTypeId) {
        this.otherCarTypeId = otherCarTypeId;
    }

    public String getOwnCarBrands() {
        return ownCarBrands;
    }

    public void setOwnCarBrands(String ownCarBrands) {
        this.ownCarBrands = ownCarBrands;
    }

    public String getOwnCarBrandsId() {
        return ownCarBrandsId;
    }

    public void setOwnCarBrandsId(String ownCarBrandsId) {
        this.ownCarBrandsId = ownCarBrandsId;
    }

    public String getOwnCarType() {
        return ownCarType;
    }

    public void setOwnCarType(String ownCarType) {
        this.ownCarType = ownCarType;
    }

    public String getOwnCarTypeId() {
        return ownCarTypeId;
    }

    public void setOwnCarTypeId(String ownCarTypeId) {
        this.ownCarTypeId = ownCarTypeId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlaceCityCode() {
        return placeCityCode;
    }

    public void setPlaceCityCode(String placeCityCode) {
        this.placeCityCode = placeCityCode;
    }

    public String getPlaceCityName() {
        return placeCityName;
    }

    public void setPlaceCityName(String placeCityName) {
        this.placeCityName = placeCityName;
    }

    public String getPlaceProvinceCode() {
        return placeProvinceCode;
    }

    public void setPlaceProvinceCode(String placeProvinceCode) {
        this.placeProvinceCode = placeProvinceCode;
    }

    public String getPlaceProvinceName() {
        return placeProvinceName;
    }

    public void setPlaceProvinceName(String placeProvinceName) {
        this.placeProvinceName = placeProvinceName;
    }

    public String getPlanBuyDate() {
        return planBuyDate;
    }

    public void setPlanBuyDate(String planBuyDate) {
        this.planBuyDate = planBuyDate;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns 0 when never set. No range is enforced, so any int written through
     * setPurchaseCarPlan comes back unchanged.
     */
    public int getPurchaseCarPlan() {
        return purchaseCarPlan;
    }

    public void setPurchaseCarPlan(int purchaseCarPlan) {
        this.purchaseCarPlan = purchaseCarPlan;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    /**
     * Returns the raw String as stored. Callers that need a date must parse it themselves and
     * handle null or an unexpected format.
     */
    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getSensitiveCause() {
        return sensitiveCause;
    }

    public void setSensitiveCause(String sensitiveCause) {
        this.sensitiveCause = sensitiveCause;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUnIntentionCause() {
        return unIntentionCause;
    }

    public void setUnIntentionCause(int unIntentionCause) {
        this.unIntentionCause = unIntentionCause;
    }

    /**
     * This is a String like createTime. Nothing ensures that updateTime is not earlier than
     * createTime.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    /**
     * Stores the id as given. Null or an empty string is kept unchanged, with no check.
     */
    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }

    /**
     * Returns null until setEmployeeName is called. Setting employeeAccountName or
     * employeeAccountId does not change it.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
