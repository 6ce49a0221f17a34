// Stand-in for the wheel picker library (com.aaron.pickertimeview): told the index a wheel
// settles on.
package com.aaron.pickertimeview.view.wheel.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
