/*
 * Holds the details of one vehicle as plain serializable properties, with colour, layout and SKU
 * settings grouped in the nested static VehicleConfig. No method computes anything: each getter
 * returns what its setter last stored, and every field starts out null. The sample block gives
 * example values for five of the outer properties; carAddress and carStatus have no sample.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

public class CatDetailsVo implements Serializable {

    /**
     * licensePlateBelong : Beijing
     * pdiStatusStr : B级(产品、备件有损坏)
     * skuName : OneLi8
     * vehicleConfig : {"color":"深空蓝","interiorColor":"焦糖色","wheelColor":"焦糖色"}
     * vin : XXX
     */

    private String carAddress;
    private String carStatus;
    private String licensePlateBelong;
    private String pdiStatusStr;
    private String skuName;
    /**
     * A nested object rather than flat fields, matching the map shape in the sample's
     * vehicleConfig entry; it stays null until setVehicleConfig is called.
     */
    private VehicleConfig vehicleConfig;
    private String vin;

    public String getCarAddress() {
        return carAddress;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public String getLicensePlateBelong() {
        return licensePlateBelong;
    }

    public void setLicensePlateBelong(String licensePlateBelong) {
        this.licensePlateBelong = licensePlateBelong;
    }

    public String getPdiStatusStr() {
        return pdiStatusStr;
    }

    public void setPdiStatusStr(String pdiStatusStr) {
        this.pdiStatusStr = pdiStatusStr;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public VehicleConfig getVehicleConfig() {
        return vehicleConfig;
    }

    public void setVehicleConfig(VehicleConfig vehicleConfig) {
        this.vehicleConfig = vehicleConfig;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Static, so it can be created and serialized without an enclosing CatDetailsVo; it must stay
     * Serializable because the outer class holds it as a field, and Java serialization of the
     * outer object would fail otherwise.
     */
    public static class VehicleConfig implements Serializable {
        /**
         * color : 深空蓝
         * interiorColor : 焦糖色
         * wheelColor : 焦糖色
         */

        private String color;
        private String interiorColor;
        /**
         * Separate from the outer skuName: setting one leaves the other unchanged. This field and
         * vehicleLayout have no entry in the sample above.
         */
        private String skuName;
        private String vehicleLayout;
        private String wheelColor;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getInteriorColor() {
            return interiorColor;
        }

        public void setInteriorColor(String interiorColor) {
            this.interiorColor = interiorColor;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getVehicleLayout() {
            return vehicleLayout;
        }

        public void setVehicleLayout(String vehicleLayout) {
            this.vehicleLayout = vehicleLayout;
        }

        public String getWheelColor() {
            return wheelColor;
        }

        public void setWheelColor(String wheelColor) {
            this.wheelColor = wheelColor;
        }
    }
}
