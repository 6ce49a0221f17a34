/*
 * Describes one link between two customers as a serializable bean. It holds the owning customer's
 * id, the related customer's id, name and phone, and the relation as a code plus its display name.
 * The accessors only store and return fields.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;

/**
 * 描述：客户关系人：关系主（from）与关系人（to）及关系类型
 */
public class RelationPersonRes implements Serializable {

    /**
     * Only an id is kept for the "from" side; name and phone exist for the "to" side alone.
     */
    private String fromCustomerId;//关系主客户id
    private String toCustomerId;//关系人客户id
    private String toCustomerName;//关系人姓名
    private String toCustomerPhone;//关系人手机号
    /**
     * The code and the name are set separately and nothing keeps them in step, so decisions should
     * read the code and the screen the name.
     */
    private String customerRelationType;//关系类型编码
    private String customerRelationValue;//关系类型名称

    public String getFromCustomerId() {
        return fromCustomerId;
    }

    public void setFromCustomerId(String fromCustomerId) {
        this.fromCustomerId = fromCustomerId;
    }

    public String getToCustomerId() {
        return toCustomerId;
    }

    public void setToCustomerId(String toCustomerId) {
        this.toCustomerId = toCustomerId;
    }

    public String getToCustomerName() {
        return toCustomerName;
    }

    public void setToCustomerName(String toCustomerName) {
        this.toCustomerName = toCustomerName;
    }

    public String getToCustomerPhone() {
        return toCustomerPhone;
    }

    public void setToCustomerPhone(String toCustomerPhone) {
        this.toCustomerPhone = toCustomerPhone;
    }

    public String getCustomerRelationType() {
        return customerRelationType;
    }

    public void setCustomerRelationType(String customerRelationType) {
        this.customerRelationType = customerRelationType;
    }

    public String getCustomerRelationValue() {
        return customerRelationValue;
    }

    public void setCustomerRelationValue(String customerRelationValue) {
        this.customerRelationValue = customerRelationValue;
    }
}
