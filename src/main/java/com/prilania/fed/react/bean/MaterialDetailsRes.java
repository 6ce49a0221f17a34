/*
 * Describes one content material item as a serializable bean: two counts, publish time, code,
 * name, a link with its icon, picture and title, photo and text lists, tag lists, a type and a
 * suggestion. Each accessor only reads or writes its field, and the two counts are set on their
 * own, never computed from the lists.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;
import java.util.List;

/*
 * 类描述：美图社群详情Respose
 */
public class MaterialDetailsRes implements Serializable {

    /**
     * Both counts default to 0 and are not tied to momentsTextList or materialPhotoUrlList, so a
     * count can differ from the size of the list it accompanies.
     */
    private int momentsTextCount;
    private int materialPhotoCount;
    /**
     * Publish time is kept as an unformatted string and is null until set.
     */
    private String publicTime;
    private String materialCode;//素材Code
    /**
     * All list fields are stored and returned by reference without copying, and read null rather
     * than empty when never set.
     */
    private List<String> materialCustomerTagNameList;//客户标签
    private String materialName;//素材名称
    private String materialUrl;//素材链接
    private List<String> materialPhotoUrlList;//素材图片
    private List<String> materialTagNameList;//标签
    /**
     * Any int is accepted here; an unset type reads 0.
     */
    private int materialType;//素材类型
    private String materialUrlIcon;//素材信息-图标
    private String materialUrlPicture;//素材信息-图
    private String materialUrlTitle;//素材信息-标题
    private List<String> momentsTextList;
    /**
     * Free text, null until set.
     */
    private String operationSuggest;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public List<String> getMaterialCustomerTagNameList() {
        return materialCustomerTagNameList;
    }

    public void setMaterialCustomerTagNameList(List<String> materialCustomerTagNameList) {
        this.materialCustomerTagNameList = materialCustomerTagNameList;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public List<String> getMaterialPhotoUrlList() {
        return materialPhotoUrlList;
    }

    public void setMaterialPhotoUrlList(List<String> materialPhotoUrlList) {
        this.materialPhotoUrlList = materialPhotoUrlList;
    }

    public List<String> getMaterialTagNameList() {
        return materialTagNameList;
    }

    public void setMaterialTagNameList(List<String> materialTagNameList) {
        this.materialTagNameList = materialTagNameList;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    /**
     * Returns the stored count, not the size of momentsTextList.
     */
    public int getMomentsTextCount() {
        return momentsTextCount;
    }

    public void setMomentsTextCount(int momentsTextCount) {
        this.momentsTextCount = momentsTextCount;
    }

    public int getMaterialPhotoCount() {
        return materialPhotoCount;
    }

    public void setMaterialPhotoCount(int materialPhotoCount) {
        this.materialPhotoCount = materialPhotoCount;
    }

    /**
     * This setter sits apart from its getter but works the same way, storing the link string
     * unchanged with no URL check.
     */
    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getMaterialUrlPicture() {
        return materialUrlPicture;
    }

    public void setMaterialUrlPicture(String materialUrlPicture) {
        this.materialUrlPicture = materialUrlPicture;
    }

    public List<String> getMomentsTextList() {
        return momentsTextList;
    }

    public void setMomentsTextList(List<String> momentsTextList) {
        this.momentsTextList = momentsTextList;
    }

    public String getOperationSuggest() {
        return operationSuggest;
    }

    public void setOperationSuggest(String operationSuggest) {
        this.operationSuggest = operationSuggest;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public String getMaterialUrlIcon() {
        return materialUrlIcon;
    }

    public void setMaterialUrlIcon(String materialUrlIcon) {
        this.materialUrlIcon = materialUrlIcon;
    }

    public String getMaterialUrlTitle() {
        return materialUrlTitle;
    }

    public void setMaterialUrlTitle(String materialUrlTitle) {
        this.materialUrlTitle = materialUrlTitle;
    }
}
