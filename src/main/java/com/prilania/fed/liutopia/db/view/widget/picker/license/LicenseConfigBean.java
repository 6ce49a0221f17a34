/*
 * Describes a serializable province-and-city filter as a tree: the filter's field data, a list of
 * ProvinceModel entries, and under each province a list of CityModel entries. Each entry has a
 * label, a value and a boolean status, and only provinces hold a nested list, so cities are the
 * leaves. The class only stores and returns values, with no validation or copying.
 */
package com.prilania.fed.liutopia.db.view.widget.picker.license;

import java.io.Serializable;
import java.util.List;

/**
 * The licence city filter: its field, the provinces and their cities.
 */
public class LicenseConfigBean implements Serializable {
    private String id;
    private String fieldName;
    private String fieldLabel;
    /**
     * Held as a String rather than a boolean, and this class never interprets it.
     */
    private String isShow;
    private String defaultValue;
    /**
     * Stored and returned by reference: setOptions keeps the caller's list and getOptions hands
     * back that same list, which is null until set.
     */
    private List<ProvinceModel> options;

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

    public List<ProvinceModel> getOptions() {
        return options;
    }

    public void setOptions(List<ProvinceModel> options) {
        this.options = options;
    }

    public static class ProvinceModel implements Serializable {
        private String label;
        private String value;
        /**
         * Primitive, so it reads false unless setStatus is called.
         */
        private boolean status;
        private List<CityModel> options;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<CityModel> getOptions() {
            return options;
        }

        public void setOptions(List<CityModel> options) {
            this.options = options;
        }
    }

    /**
     * Leaf level of the tree: there is no options field, so a city cannot hold further entries.
     */
    public static class CityModel implements Serializable {
        private String label;
        private String value;
        private boolean status;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
