package com.prilania.fed.liutopia.db.view.widget.picker.license;

/**
 * selected listener
 */
public interface OnSelectLicenseListener {

    /**
     * callback select data
     *
     * @param item selected item
     */
    void onSelectProvince(String item);

}
