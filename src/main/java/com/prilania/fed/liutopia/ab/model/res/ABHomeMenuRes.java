/*
 * Plain data bean for one home-screen menu entry from the home menu response; the adapter shows
 * logoName as the label and loads logoPath as the icon, and the fragment picks the screen to open
 * from logoCode. index and logoAction are carried but not read in the code here.
 */
package com.prilania.fed.liutopia.ab.model.res;

public class ABHomeMenuRes {

    private int index;
    private String logoAction;
    private String logoCode;
    private String logoName;
    private String logoPath;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLogoAction() {
        return logoAction;
    }

    public void setLogoAction(String logoAction) {
        this.logoAction = logoAction;
    }

    public String getLogoCode() {
        return logoCode;
    }

    public void setLogoCode(String logoCode) {
        this.logoCode = logoCode;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }
}
