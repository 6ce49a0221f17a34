/*
 * Receives a bill type's value as soon as that type is tapped in the picker.
 */
package com.prilania.fed.liutopia.db.view.widget.picker.bill;

public interface OnSelectBillListener {
    void onSelectBill(String type);
}
