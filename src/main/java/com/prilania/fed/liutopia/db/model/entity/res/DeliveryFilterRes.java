/*
 * Groups the option sets of the list filters: a list of generic FilterModel fields plus three
 * fixed ones. The fixed ones are a vehicle field as the nested VehicleModel, and bill type and
 * province-city fields typed by the picker widget beans. The picker classes come from the view
 * widget package, so this model depends on those widget types and changes there reach it. Every
 * member is a plain field with a getter and setter.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import com.prilania.fed.liutopia.db.view.widget.picker.VehicleConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.bill.BillConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.license.LicenseConfigBean;
import java.io.Serializable;
import java.util.List;

/**
 * Options of the delivery list filters.
 */
public class DeliveryFilterRes implements Serializable {
    /**
     * Null until set; the getter returns the stored list itself, so callers share it.
     */
    private List<FilterModel> otherFields;
    private VehicleModel vehicleConfig;
    private BillConfigBean billType;
    private LicenseConfigBean provinceCity;

    public List<FilterModel> getOtherFields() {
        return otherFields;
    }

    public void setOtherFields(List<FilterModel> otherFields) {
        this.otherFields = otherFields;
    }

    public VehicleModel getVehicleConfig() {
        return vehicleConfig;
    }

    public void setVehicleConfig(VehicleModel vehicleConfig) {
        this.vehicleConfig = vehicleConfig;
    }

    public BillConfigBean getBillType() {
        return billType;
    }

    public void setBillType(BillConfigBean billType) {
        this.billType = billType;
    }

    public LicenseConfigBean getProvinceCity() {
        return provinceCity;
    }

    public void setProvinceCity(LicenseConfigBean provinceCity) {
        this.provinceCity = provinceCity;
    }

    /**
     * Mirrors the field keys of FilterModel, but its options are VehicleConfigBean items rather
     * than FilterModel.TableMode, so it is kept as its own type.
     */
    public static class VehicleModel implements Serializable {
        private String id;
        private String fieldName;
        private String fieldLabel;
        /**
         * isShow and defaultValue are strings, not booleans or typed values, so callers compare
         * them as text.
         */
        private String isShow;
        private String defaultValue;
        private List<VehicleConfigBean> options;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldLabel() {
            return fieldLabel;
        }

        public void setFieldLabel(String fieldLabel) {
            this.fieldLabel = fieldLabel;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public List<VehicleConfigBean> getOptions() {
            return options;
        }

        public void setOptions(List<VehicleConfigBean> options) {
            this.options = options;
        }
    }
}
