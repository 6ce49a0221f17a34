/*
 * Holds one type code and type name pair, using the same tagTypeCode field name that
 * MaterialFeedReq's nested param carries.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class MaterialTypeListRes implements Serializable {
    private String tagTypeCode;
    private String tagTypeName;

    public String getTagTypeCode() {
        return tagTypeCode;
    }

    public void setTagTypeCode(String tagTypeCode) {
        this.tagTypeCode = tagTypeCode;
    }

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }
}
