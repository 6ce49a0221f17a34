// Stand-in for the wheel picker library (com.aaron.pickertimeview): told when any wheel of a
// picker changes.
package com.aaron.pickertimeview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
