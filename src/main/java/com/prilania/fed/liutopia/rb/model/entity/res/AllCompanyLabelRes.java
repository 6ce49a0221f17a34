/*
 * Describes a group of labels: the group's code and name, plus a list of nested LabelsDTO code and
 * label pairs.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class AllCompanyLabelRes implements Serializable {
    private String code;
    private String name;
    /**
     * Stored by reference and null until set, so an absent list and an empty list remain distinct
     * states.
     */
    private List<LabelsDTO> labels;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LabelsDTO> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsDTO> labels) {
        this.labels = labels;
    }

    /**
     * Static, so each entry holds no reference to an outer instance, and it implements
     * Serializable so the list can be serialized with the group.
     */
    public static class LabelsDTO implements Serializable {
        private String code;
        private String label;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
