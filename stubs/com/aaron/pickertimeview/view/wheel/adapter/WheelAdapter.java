// Stand-in for the wheel picker library (com.aaron.pickertimeview), not served by any registry:
// the items of one wheel.
package com.aaron.pickertimeview.view.wheel.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
