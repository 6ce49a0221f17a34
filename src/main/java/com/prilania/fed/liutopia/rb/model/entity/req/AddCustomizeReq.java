/*
 * Plain holder for a label plus the account id and name of whoever performs the operation. There
 * is only the implicit constructor, so every field starts null and is set one at a time. The class
 * is not Serializable.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

public class AddCustomizeReq {
    private String label;
    private String operationAccountId;
    private String operationName;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOperationAccountId() {
        return operationAccountId;
    }

    public void setOperationAccountId(String operationAccountId) {
        this.operationAccountId = operationAccountId;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }
}
