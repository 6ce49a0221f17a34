package com.prilania.fed.liutopia.pdi.model.res;

/**
 * 缺陷分类
 */
public class QualityRegisterClassificationRes {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
