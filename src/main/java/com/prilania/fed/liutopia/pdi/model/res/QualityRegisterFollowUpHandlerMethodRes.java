package com.prilania.fed.liutopia.pdi.model.res;

/**
 * 质量登记跟进处理方式
 */
public class QualityRegisterFollowUpHandlerMethodRes {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
