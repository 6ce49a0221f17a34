/*
 * Describes one loan application by id, channel name, active status and tip text, plus a list of
 * nested LabelVoList entries that each hold an id, name and value. Each LabelVoList object is one
 * entry of that outer list. All values pass through getter and setter pairs unchanged.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * One loan application of an order.
 */
public class LoanListRes implements Serializable {
    private String installmentApplyId;
    private String channelName;
    /**
     * Status and tips are free strings, so their allowed values are not checked here.
     */
    private String activeStatus;
    private String tips;
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private List<LabelVoList> labelVoList;

    public String getInstallmentApplyId() {
        return installmentApplyId;
    }

    public void setInstallmentApplyId(String installmentApplyId) {
        this.installmentApplyId = installmentApplyId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<LabelVoList> getLabelVoList() {
        return labelVoList;
    }

    public void setLabelVoList(List<LabelVoList> labelVoList) {
        this.labelVoList = labelVoList;
    }

    /**
     * Static nested class, so entries are built on their own and serialized with their outer
     * object.
     */
    public static class LabelVoList implements Serializable {
        private String id;
        private String name;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
