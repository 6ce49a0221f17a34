/*
 * Carries one test-drive appointment as a serializable bean, used both as a list item and as the
 * appointment detail. It holds the appointment codes and times, the customer and executor, the
 * store and car, agreement data, companions, and the temporary vehicle-control grant in the nested
 * TempVehicleCtrlStatus. Every accessor only stores or returns its field, with no parsing or
 * checks, so status codes and times stay the text they arrived as. Nested objects and lists stay
 * null when absent. For the object to be written out by Java serialization, each nested type it
 * holds must be serializable as well.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：试驾详情（试驾记录列表项、预约详情）
 */
public class DriveDetailsRes implements Serializable {

    /**
     * A primitive int, so an absent id reads as 0, never null.
     */
    private int id;//看车订单id
    private String appointCode;//预约编码
    private String appointDate;//预约日期
    /**
     * Held as text although it carries milliseconds, so parse it to a long before comparing or
     * formatting; for example, "3600000" parses to 3600000, one hour, and endTime needs the same
     * treatment.
     */
    private String beginTime;//开始时间（毫秒）
    private String endTime;//结束时间（毫秒）
    /**
     * A String, so test the editable codes with equals against "10" and "20", not with == or a
     * numeric compare; a null state matches neither.
     */
    private String appointState;//预约状态 10、20：可修改
    private String appointStateName;//预约状态名称
    /**
     * Also text, compared the same way as appointState; it is a separate field from appointState,
     * so one record carries both and they are not derived from each other.
     */
    private String testDriveStatus;//试驾状态 10：进行中 30：已结束
    private String customerAccountId;//客户账号
    private String customerName;//客户姓名
    private String customerPhone;//客户手机号
    /**
     * Nested customer object kept alongside the flat customerName and customerPhone; the copies
     * are filled independently, so either side may be null while the other is set.
     */
    private CustomerInfoRes customerInfo;//客户信息
    private String employeeAccountId;//执行人id
    private String employeeName;//执行人姓名
    private String createUser;//创建人
    private String createUsername;//创建人名称
    private String storeCode;//门店编码
    private String storeName;//门店名称
    /**
     * carCode and carPlateNo are two separate plate fields, and TempVehicleCtrlStatus carries a
     * third; none of them is copied from another here.
     */
    private String carCode;//车牌号
    private String carPlateNo;//试驾车牌号
    private String vinCode;//vin
    private String drivingType;//试驾类型
    /**
     * A primitive int, so an absent value reads as 0, the "no" value in its comment.
     */
    private int isHelp;//是否协助 0：否
    /**
     * A text code like appointState, so compare it with equals on "10" or "20".
     */
    private String signType;//协议类型 10：纸质 20：电子
    /**
     * A single text of companion names, set independently of accompanyToList, which holds the same
     * companions as SearchCustomerBean entries.
     */
    private String drivePersons;//同行人姓名
    private List<SearchCustomerBean> accompanyToList;//同行人
    /**
     * Null when the response has no images, so check it before iterating; the same holds for
     * accompanyToList.
     */
    private List<ImageBean> attemptAgreementList;//试驾协议图片
    private AppointContractInfoTo appointContractInfoTo;//电子协议信息
    private TempVehicleCtrlStatus tempVehicleCtrlStatus;//临时车控授权

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppointCode() {
        return appointCode;
    }

    public void setAppointCode(String appointCode) {
        this.appointCode = appointCode;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAppointState() {
        return appointState;
    }

    public void setAppointState(String appointState) {
        this.appointState = appointState;
    }

    public String getAppointStateName() {
        return appointStateName;
    }

    public void setAppointStateName(String appointStateName) {
        this.appointStateName = appointStateName;
    }

    public String getTestDriveStatus() {
        return testDriveStatus;
    }

    public void setTestDriveStatus(String testDriveStatus) {
        this.testDriveStatus = testDriveStatus;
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

    public CustomerInfoRes getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoRes customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public int getIsHelp() {
        return isHelp;
    }

    public void setIsHelp(int isHelp) {
        this.isHelp = isHelp;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getDrivePersons() {
        return drivePersons;
    }

    public void setDrivePersons(String drivePersons) {
        this.drivePersons = drivePersons;
    }

    public List<SearchCustomerBean> getAccompanyToList() {
        return accompanyToList;
    }

    public void setAccompanyToList(List<SearchCustomerBean> accompanyToList) {
        this.accompanyToList = accompanyToList;
    }

    public List<ImageBean> getAttemptAgreementList() {
        return attemptAgreementList;
    }

    public void setAttemptAgreementList(List<ImageBean> attemptAgreementList) {
        this.attemptAgreementList = attemptAgreementList;
    }

    public AppointContractInfoTo getAppointContractInfoTo() {
        return appointContractInfoTo;
    }

    public void setAppointContractInfoTo(AppointContractInfoTo appointContractInfoTo) {
        this.appointContractInfoTo = appointContractInfoTo;
    }

    public TempVehicleCtrlStatus getTempVehicleCtrlStatus() {
        return tempVehicleCtrlStatus;
    }

    public void setTempVehicleCtrlStatus(TempVehicleCtrlStatus tempVehicleCtrlStatus) {
        this.tempVehicleCtrlStatus = tempVehicleCtrlStatus;
    }

    /**
     * 临时车控授权：车牌号和状态（10、60：可授权 30：授权中）
     */
    public static class TempVehicleCtrlStatus implements Serializable {
        private String carPlateNo;
        /**
         * An int here, unlike the String codes of the outer class, so compare it numerically, for
         * example status == 30; an absent value reads as 0, which matches none of the listed
         * codes.
         */
        private int status;

        public String getCarPlateNo() {
            return carPlateNo;
        }

        public void setCarPlateNo(String carPlateNo) {
            this.carPlateNo = carPlateNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
