/*
 * Holds one search result as a flat set of String fields plus four nested groups: vehicle
 * configuration, quality registration, quality loss and technology upgrade. The registration and
 * loss groups each pair two int fields, left and right, with a list of items, while the upgrade
 * group holds only right. No method computes or checks anything; every value is stored and
 * returned as set, and none of these types implements Serializable.
 */
package com.prilania.fed.liutopia.pdi.model.res;

import java.util.List;

/**
 * 按 VIN 检索到的单据：车辆配置、质量登记、质损与技术升级进度
 */
public class PDISearchResultRes {

    private String vin;

    /**
     * billType is a String here, unlike the int codes in the nested items.
     */
    private String billType;

    private String deliverierName;

    /**
     * Both times are kept as raw Strings, and nothing here parses or validates their format.
     */
    private String arriveDbTime;

    private String appointTime;

    /**
     * The four nested group references start null and stay so unless set, so readers must check
     * each one before use.
     */
    private VehicleConfigBean vehicleConfig;

    private QualityRegistrationBean qualityRegistration;

    private QualityLossBean qualityLoss;

    private TechnologyUpgradeBean technologyUpgrade;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getDeliverierName() {
        return deliverierName;
    }

    public void setDeliverierName(String deliverierName) {
        this.deliverierName = deliverierName;
    }

    public String getArriveDbTime() {
        return arriveDbTime;
    }

    public void setArriveDbTime(String arriveDbTime) {
        this.arriveDbTime = arriveDbTime;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public VehicleConfigBean getVehicleConfig() {
        return vehicleConfig;
    }

    public void setVehicleConfig(VehicleConfigBean vehicleConfig) {
        this.vehicleConfig = vehicleConfig;
    }

    public QualityRegistrationBean getQualityRegistration() {
        return qualityRegistration;
    }

    public void setQualityRegistration(QualityRegistrationBean qualityRegistration) {
        this.qualityRegistration = qualityRegistration;
    }

    public QualityLossBean getQualityLoss() {
        return qualityLoss;
    }

    public void setQualityLoss(QualityLossBean qualityLoss) {
        this.qualityLoss = qualityLoss;
    }

    public TechnologyUpgradeBean getTechnologyUpgrade() {
        return technologyUpgrade;
    }

    public void setTechnologyUpgrade(TechnologyUpgradeBean technologyUpgrade) {
        this.technologyUpgrade = technologyUpgrade;
    }

    /**
     * Four independent String attributes of the vehicle, any of which may be null.
     */
    public static class VehicleConfigBean {

        private String color;

        private String wheelColor;

        private String interiorColor;

        private String vehicleLayout;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getWheelColor() {
            return wheelColor;
        }

        public void setWheelColor(String wheelColor) {
            this.wheelColor = wheelColor;
        }

        public String getInteriorColor() {
            return interiorColor;
        }

        public void setInteriorColor(String interiorColor) {
            this.interiorColor = interiorColor;
        }

        public String getVehicleLayout() {
            return vehicleLayout;
        }

        public void setVehicleLayout(String vehicleLayout) {
            this.vehicleLayout = vehicleLayout;
        }
    }


    public static class QualityRegistrationBean {

        /**
         * left and right are separate ints, each 0 unless set, and nothing links them to each
         * other or to the list size.
         */
        private int left;

        private int right;

        /**
         * The getter hands back this list itself, which is null until set.
         */
        private List<QualityRegistrationItemBean> qualityRegistrations;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public List<QualityRegistrationItemBean> getQualityRegistrations() {
            return qualityRegistrations;
        }

        public void setQualityRegistrations(List<QualityRegistrationItemBean> qualityRegistrations) {
            this.qualityRegistrations = qualityRegistrations;
        }

        public static class QualityRegistrationItemBean {

            private String name;

            /**
             * An int code, not a boolean or an enum, so any int value is accepted as given.
             */
            private int status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

    }


    public static class QualityLossBean {

        /**
         * Same shape as the registration group's left and right: two unrelated ints that default
         * to 0.
         */
        private int left;

        private int right;

        /**
         * The getter returns the stored list itself, which is null until set.
         */
        private List<QualityLostListBean> qualityLostList;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public List<QualityLostListBean> getQualityLostList() {
            return qualityLostList;
        }

        public void setQualityLostList(List<QualityLostListBean> qualityLostList) {
            this.qualityLostList = qualityLostList;
        }

        public static class QualityLostListBean {

            private String partName;

            /**
             * An int rather than a boolean despite the is-prefix, so callers compare its value
             * instead of testing it for truth; it reads 0 unless set.
             */
            private int isAssess;

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public int getIsAssess() {
                return isAssess;
            }

            public void setIsAssess(int isAssess) {
                this.isAssess = isAssess;
            }
        }

    }


    public static class TechnologyUpgradeBean {

        /**
         * This is the only field of the group. Unlike the other two groups there is no left and no
         * item list, so readers must not expect them here.
         */
        private int right;

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }
    }

}
