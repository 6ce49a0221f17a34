/*
 * Serves two shapes with one class. The first is a filter field described by id, name, label,
 * type, visibility, default value and a list of nested TableMode choices; the second is a simple
 * choice with only a label and a value. Which fields are set depends on the caller, and unused
 * ones stay null. The five-argument constructor fills the field description but leaves fieldType,
 * label, value and options null.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * One filter field of the delivery list, or one choice of a task filter.
 */
public class FilterModel implements Serializable {
    private String id;
    private String fieldName;
    private String fieldLabel;
    private String fieldType;
    private String isShow;
    private String defaultValue;
    private String label;
    private String value;
    /**
     * Null until set and returned as the stored list itself.
     */
    private List<TableMode> options;

    /**
     * Kept for callers that create the object empty and fill it through setters; without it,
     * declaring the five-argument constructor would leave the class with no no-argument
     * constructor.
     */
    public FilterModel() {
    }

    /**
     * A fixed filter field (vehicle, bill type, licence city) shown among the other fields.
     */
    public FilterModel(String fieldLabel, String id, String isShow, String fieldName, String defaultValue) {
        // The parameters arrive in the order fieldLabel, id, isShow, fieldName, defaultValue,
        // which differs from the field order, so callers must pass them in this order.
        this.fieldLabel = fieldLabel;
        this.id = id;
        this.isShow = isShow;
        this.fieldName = fieldName;
        this.defaultValue = defaultValue;
    }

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

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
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

    public List<TableMode> getOptions() {
        return options;
    }

    public void setOptions(List<TableMode> options) {
        this.options = options;
    }

    public static class TableMode implements Serializable {
        private String label;
        private String value;
        /**
         * Defaults to false when the source leaves it out.
         */
        private boolean disabled;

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

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }
    }
}
