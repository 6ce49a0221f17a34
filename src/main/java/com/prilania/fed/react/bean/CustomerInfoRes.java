/*
 * Carries one customer's detail response as a plain serializable bean: flat fields for identity,
 * contact, regions, purchase intent, assigned staff and audit data, plus nested objects for lead
 * and opportunity follow-up, a recycle reminder, a bound employee, labels, related persons and a
 * backup-lead flag. Every accessor only reads or writes one field, with no validation, conversion
 * or defaults, so whatever fills the bean decides every value. Five nested types are inner classes
 * tied to an enclosing instance, while the label group is a static nested class that stands alone.
 * Code/name pairs and number/text status pairs are stored separately, and nothing here keeps them
 * in step.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 描述：客户详情接口响应
 * <p>
 */
public class CustomerInfoRes implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class structure;
     * adding, removing or retyping any field here changes it, and data serialized before the
     * change fails to deserialize afterwards.
     */
    private String customerName; //客户姓名
    private String phone; //客户手机号
    /**
     * As a primitive int, sex reads 0 when never set, which is neither listed code, and 0 also
     * results if a caller sets it to 0 explicitly, so readers cannot tell the two apart.
     */
    private int sex; //性别 1：男 2：女
    /**
     * An unset int defaults to 0, which the listed codes treat as normal, so a response whose
     * real-name status was never filled looks the same as a normal one.
     */
    private int realNameStatus; //实名状态（0：正常；1：禁用）
    private String customerCode; //客户编码
    private String customerAccountId;//客户账号
    /**
     * The numeric status here and the text in the next field are written by separate setters;
     * nothing derives one from the other, so changing one without the other leaves them
     * disagreeing.
     */
    private int accountStatus;//账号状态
    private String accountStatusStr;//账号状态描述
    private String contactAddress; //通信地址
    private String inviteDrive; //是否邀请试驾
    private String ownCarType; //本人用车车系名称
    private String otherBrands; //其他意向品牌名称
    private String otherCarType; //其他意向车系名称
    /**
     * Held as text rather than a number, so the bean accepts any string, including non-numeric
     * text or null, and any parsing or range check belongs to the code that reads it.
     */
    private String familySize; //家庭成员数量
    private String sourceType; //线索来源
    private String purchaseCarPlan; //购车计划
    /**
     * Each code and name pair for province, city and county is stored as two unrelated strings;
     * the bean never looks up a name from its code, so both halves need to be set together.
     */
    private String provinceCode; //省份编码
    private String provinceName; //省份名称
    private String cityCode; //城市编码
    private String cityName; //城市名称
    private String countyCode; //区县编码
    private String countyName; //区县名称
    private String wxUserId; //微信用户id
    private String customerDesc; //备注
    /**
     * All audit and registration times here are plain strings with no format check; dccFollowTime
     * further down is the only time held as a number.
     */
    private String createUser; //创建人ID
    private String registerTime; //注册时间
    private String createUsername; //创建人
    private String createTime; //创建时间
    private String updateUser; //修改人ID
    private String updateUsername; //修改人
    private String updateTime; //修改时间
    private String driverLicenseCode; //驾照编号
    private String driverLicenseImg; //驾照图片路径
    private String email; //邮箱
    private String idCard; //身份证号码
    /**
     * Stored as a String, so the setter accepts any text, null included, not only the four letters
     * listed beside it.
     */
    private String isIntention; //意向度 Y：有意向 N：无意向 H：高意向 M：低意向
    /**
     * Staff id and name fields, like the deliverer pair after them, are set through independent
     * setters and are never checked against each other.
     */
    private String employeeAccountId; //员工id 职级经理
    private String employeeAccountName; //员工姓名 职级经理姓名
    private String employeeDeliverAccountId;//交车员工id
    private String employeeDeliverAccountName;//交车员工姓名
    /**
     * These code fields pair with the name fields otherBrands, otherCarType, ownCarBrands and
     * ownCarType; each side has its own setter and no lookup links them.
     */
    private String otherBrandsId; //其他意向品牌code
    private String otherCarTypeId; //其他意向车系code
    private String ownCarBrandsId; //本人用车品牌code
    private String ownCarTypeId; //本人用车车系code
    /**
     * Unset ints here default to 0; for isDrive that lies outside its two listed values, so 0 is a
     * value the listed codes do not cover.
     */
    private int isDelete; //是否删除
    private int isDrive; //试驾(1:试乘试驾 2:试乘试驾+用价)
    private String unIntentionCause;  //未跟进原因
    /**
     * Here the listed not-set value 0 matches the int default, so a bean that never had this field
     * set already reads as not followed.
     */
    private int isFocusTrace;//是否关注跟踪 0：未设置  1：设置为关注
    /**
     * Text companion of realNameStatus, set on its own; the three int flags after it carry no
     * listed codes, read 0 when never set, and their setters accept any int.
     */
    private String realNameStatusStr;
    private int isOrder;
    private int isPeposit;
    private int isArrivaled;
    /**
     * Only 1 and 2 are listed, so the int default 0 falls outside both codes.
     */
    private int isSensitive; //是否敏感词，1 关键词， 2敏感词
    private String sensitiveCause;//客户敏感原因
    private String planBuyDate; //客户计划购买时间
    private String ownCarBrands; //本人用车品牌名称
    /**
     * These three nested objects, like the other object and list fields below, stay null until a
     * setter is called, so readers need a null check before calling their getters.
     */
    private TicketDetail ticketDetail; // 线索跟进状态
    private OpportunityDetail opportunityDetail; //机会点跟进状态
    private TicketRecycleTime ticketRecycleTime; //线索回收时间
    /**
     * Place and bound-phone regions repeat the province/city code-and-name pattern; as with the
     * customer's own region fields, codes and names are stored separately and never derived from
     * each other.
     */
    private String placeProvinceCode; //车辆失效提醒-所在省code
    private String placeProvinceName;//车辆失效提醒-所在省
    private String placeCityCode;//车辆失效提醒-所在市code
    private String placeCityName;//车辆失效提醒-所在市
    private String phoneProvinceCode; //绑定手机号省code
    private String phoneProvinceName;//绑定手机号省名
    private String phoneCityCode;//绑定手机号市code
    private String phoneCityName;//绑定手机号市
    private String dccFollowContent;//dcc通话标签内容
    /**
     * A primitive long, so it reads 0 when no follow time was set, whereas the string time fields
     * read null; this class does not fix the unit.
     */
    private long dccFollowTime;//通话标签时间
    private String dccEmployeeAccountId; //dcc员工id
    private String dccEmployeeName;//dcc员工名
    private String opportunityStatus; //机会点状态描述
    private String bindingTime; //用户最新关注车系车友绑定时间
    /**
     * The label group is a static nested class holding its own customerAccountId, which no code
     * here copies from or compares with the customerAccountId field of this bean.
     */
    private CustomerTagGroupModelBean customerTag; //客户标签
    private VehicleOwnersBindEmp vehicleOwnersBindEmp; // 绑定小智管家
    /**
     * Getter and setter pass this list reference straight through without copying, so changes a
     * caller makes to the list it set or got show up in this bean.
     */
    private List<RelationPersonRes> customerRelation;//关系人信息
    private ReplacementTicketVO replacementTicketVO;//是否有备用线索

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    /**
     * Returns the raw code with no lookup; the matching text is read separately through
     * getRealNameStatusStr.
     */
    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Under JavaBeans naming this get-prefixed accessor exposes a property called isFocusTrace,
     * matching the field; the other isXxx int accessors follow the same pattern.
     */
    public int getIsFocusTrace() {
        return isFocusTrace;
    }

    public void setIsFocusTrace(int isFocusTrace) {
        this.isFocusTrace = isFocusTrace;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    /**
     * Returns null when the setter was never called; the setter accepts null as well, clearing any
     * earlier value.
     */
    public VehicleOwnersBindEmp getVehicleOwnersBindEmp() {
        return vehicleOwnersBindEmp;
    }

    public void setVehicleOwnersBindEmp(VehicleOwnersBindEmp vehicleOwnersBindEmp) {
        this.vehicleOwnersBindEmp = vehicleOwnersBindEmp;
    }

    public TicketDetail getTicketDetail() {
        return ticketDetail;
    }

    public void setTicketDetail(TicketDetail ticketDetail) {
        this.ticketDetail = ticketDetail;
    }

    public OpportunityDetail getOpportunityDetail() {
        return opportunityDetail;
    }

    public void setOpportunityDetail(OpportunityDetail opportunityDetail) {
        this.opportunityDetail = opportunityDetail;
    }

    public TicketRecycleTime getTicketRecycleTime() {
        return ticketRecycleTime;
    }

    public void setTicketRecycleTime(TicketRecycleTime ticketRecycleTime) {
        this.ticketRecycleTime = ticketRecycleTime;
    }

    public String getCustomerDesc() {
        return customerDesc;
    }

    public void setCustomerDesc(String customerDesc) {
        this.customerDesc = customerDesc;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsIntention() {
        return isIntention;
    }

    public void setIsIntention(String isIntention) {
        this.isIntention = isIntention;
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

    public String getRealNameStatusStr() {
        return realNameStatusStr;
    }

    public void setRealNameStatusStr(String realNameStatusStr) {
        this.realNameStatusStr = realNameStatusStr;
    }

    public String getAccountStatusStr() {
        return accountStatusStr;
    }

    public void setAccountStatusStr(String accountStatusStr) {
        this.accountStatusStr = accountStatusStr;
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

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public int getIsPeposit() {
        return isPeposit;
    }

    public void setIsPeposit(int isPeposit) {
        this.isPeposit = isPeposit;
    }

    public int getIsArrivaled() {
        return isArrivaled;
    }

    public void setIsArrivaled(int isArrivaled) {
        this.isArrivaled = isArrivaled;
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

    public String getUnIntentionCause() {
        return unIntentionCause;
    }

    public void setUnIntentionCause(String unIntentionCause) {
        this.unIntentionCause = unIntentionCause;
    }

    public int getIsSensitive() {
        return isSensitive;
    }

    public void setIsSensitive(int isSensitive) {
        this.isSensitive = isSensitive;
    }

    public String getSensitiveCause() {
        return sensitiveCause;
    }

    public void setSensitiveCause(String sensitiveCause) {
        this.sensitiveCause = sensitiveCause;
    }

    public String getPlanBuyDate() {
        return planBuyDate;
    }

    public void setPlanBuyDate(String planBuyDate) {
        this.planBuyDate = planBuyDate;
    }

    public String getInviteDrive() {
        return inviteDrive;
    }

    public void setInviteDrive(String inviteDrive) {
        this.inviteDrive = inviteDrive;
    }

    public String getOwnCarType() {
        return ownCarType;
    }

    public void setOwnCarType(String ownCarType) {
        this.ownCarType = ownCarType;
    }

    public String getOtherBrands() {
        return otherBrands;
    }

    public void setOtherBrands(String otherBrands) {
        this.otherBrands = otherBrands;
    }

    public String getOtherCarType() {
        return otherCarType;
    }

    public void setOtherCarType(String otherCarType) {
        this.otherCarType = otherCarType;
    }

    public String getFamilySize() {
        return familySize;
    }

    public void setFamilySize(String familySize) {
        this.familySize = familySize;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getPurchaseCarPlan() {
        return purchaseCarPlan;
    }

    public void setPurchaseCarPlan(String purchaseCarPlan) {
        this.purchaseCarPlan = purchaseCarPlan;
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

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }

    /**
     * Returns the stored label object itself, so editing its lists changes the labels held by this
     * bean.
     */
    public CustomerTagGroupModelBean getCustomerTag() {
        return customerTag;
    }

    public void setCustomerTag(CustomerTagGroupModelBean customerTag) {
        this.customerTag = customerTag;
    }

    public String getDccEmployeeAccountId() {
        return dccEmployeeAccountId;
    }

    public void setDccEmployeeAccountId(String dccEmployeeAccountId) {
        this.dccEmployeeAccountId = dccEmployeeAccountId;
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

    public long getDccFollowTime() {
        return dccFollowTime;
    }

    public void setDccFollowTime(long dccFollowTime) {
        this.dccFollowTime = dccFollowTime;
    }

    public String getOpportunityStatus() {
        return opportunityStatus;
    }

    public void setOpportunityStatus(String opportunityStatus) {
        this.opportunityStatus = opportunityStatus;
    }

    public String getBindingTime() {
        return bindingTime;
    }

    public void setBindingTime(String bindingTime) {
        this.bindingTime = bindingTime;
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

    public String getOwnCarTypeId() {
        return ownCarTypeId;
    }

    public void setOwnCarTypeId(String ownCarTypeId) {
        this.ownCarTypeId = ownCarTypeId;
    }

    public String getOtherBrandsId() {
        return otherBrandsId;
    }

    public void setOtherBrandsId(String otherBrandsId) {
        this.otherBrandsId = otherBrandsId;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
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

    public List<RelationPersonRes> getCustomerRelation() {
        return customerRelation;
    }

    public void setCustomerRelation(List<RelationPersonRes> customerRelation) {
        this.customerRelation = customerRelation;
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

    public String getOtherCarTypeId() {
        return otherCarTypeId;
    }

    public void setOtherCarTypeId(String otherCarTypeId) {
        this.otherCarTypeId = otherCarTypeId;
    }

    /**
     * Returns null until a ReplacementTicketVO has been set, which in turn needs an existing
     * CustomerInfoRes to create it.
     */
    public ReplacementTicketVO getReplacementTicketVO() {
        return replacementTicketVO;
    }

    public void setReplacementTicketVO(ReplacementTicketVO replacementTicketVO) {
        this.replacementTicketVO = replacementTicketVO;
    }

    /**
     * Non-static inner class: every instance keeps a hidden reference to the CustomerInfoRes that
     * created it, is made with outer.new ReplacementTicketVO(), and has no constructor without
     * that outer argument, so code that only calls no-argument constructors cannot create it. Java
     * serialization of an instance also writes the enclosing bean.
     */
    public class ReplacementTicketVO implements Serializable {
        /**
         * Defaults to false, so a never-set flag reads the same as an explicit no.
         */
        private boolean hasFollowUpTicket;

        /**
         * The is prefix on a boolean getter makes JavaBeans introspection expose the property as
         * hasFollowUpTicket.
         */
        public boolean isHasFollowUpTicket() {
            return hasFollowUpTicket;
        }

        public void setHasFollowUpTicket(boolean hasFollowUpTicket) {
            this.hasFollowUpTicket = hasFollowUpTicket;
        }
    }

    /**
     * Inner class with the same creation and serialization rules as ReplacementTicketVO; the
     * reminder is free text that this class neither formats nor computes.
     */
    public class TicketRecycleTime implements Serializable {
        private String recycleTimeTip; // 回收时间提醒

        public String getRecycleTimeTip() {
            return recycleTimeTip;
        }

        public void setRecycleTimeTip(String recycleTimeTip) {
            this.recycleTimeTip = recycleTimeTip;
        }
    }

    /**
     * Inner class with the same rules as ReplacementTicketVO; its ownerName is separate from the
     * one in OpportunityDetail, though both expose the same accessor names.
     */
    public class TicketDetail implements Serializable {
        private String ownerName;       //线索负责人姓名
        private String ticketStatusStr; //线索跟进状态描述

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getTicketStatusStr() {
            return ticketStatusStr;
        }

        public void setTicketStatusStr(String ticketStatusStr) {
            this.ticketStatusStr = ticketStatusStr;
        }
    }

    /**
     * Inner class with the same rules; the status text here is stored apart from the outer
     * opportunityStatus field, and nothing keeps the two equal.
     */
    public class OpportunityDetail implements Serializable {
        private String ownerName; //机会点负责人姓名
        private String opptyStatusStr;//机会点跟进状态描述

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOpptyStatusStr() {
            return opptyStatusStr;
        }

        public void setOpptyStatusStr(String opptyStatusStr) {
            this.opptyStatusStr = opptyStatusStr;
        }
    }

    /**
     * Inner class with the same rules, holding only the name of the bound employee, with no id
     * beside it.
     */
    public class VehicleOwnersBindEmp implements Serializable {
        private String bindEmployeeName;    // 绑定小智管家

        public String getBindEmployeeName() {
            return bindEmployeeName;
        }

        public void setBindEmployeeName(String bindEmployeeName) {
            this.bindEmployeeName = bindEmployeeName;
        }
    }

    /**
     * Static nested class, so unlike the inner classes above it needs no enclosing bean: new
     * CustomerInfoRes.CustomerTagGroupModelBean() works on its own, and serializing it writes only
     * its own fields.
     */
    public static class CustomerTagGroupModelBean implements Serializable {
        /**
         * The three label lists are stored and returned by reference without copying and stay null
         * until set, so an unset group has no empty list to iterate.
         */
        private List<String> enterpriseLabelList; //企业标签
        private List<String> customerLabelList;//客户标签
        private List<String> pointLabelList;//潜在客户标签
        private String customerAccountId;

        public List<String> getEnterpriseLabelList() {
            return enterpriseLabelList;
        }

        public void setEnterpriseLabelList(List<String> enterpriseLabelList) {
            this.enterpriseLabelList = enterpriseLabelList;
        }

        public List<String> getCustomerLabelList() {
            return customerLabelList;
        }

        public void setCustomerLabelList(List<String> customerLabelList) {
            this.customerLabelList = customerLabelList;
        }

        public List<String> getPointLabelList() {
            return pointLabelList;
        }

        public void setPointLabelList(List<String> pointLabelList) {
            this.pointLabelList = pointLabelList;
        }

        public String getCustomerAccountId() {
            return customerAccountId;
        }

        /**
         * Assigning here changes only the label group's account id; the outer bean's
         * customerAccountId is untouched.
         */
        public void setCustomerAccountId(String customerAccountId) {
            this.customerAccountId = customerAccountId;
        }
    }
}
