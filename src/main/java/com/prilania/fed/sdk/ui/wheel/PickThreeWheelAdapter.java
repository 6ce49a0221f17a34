/*
 * Shows each string of a list on a wheel, cut at its first space, with an empty string for
 * out-of-range indexes.
 */
package com.prilania.fed.sdk.ui.wheel;

import com.aaron.pickertimeview.view.wheel.adapter.WheelAdapter;

import java.util.List;

/**
 * WheelAdapter实现类
 */

public class PickThreeWheelAdapter  implements WheelAdapter {

    private List<String> mTimeBeanList;

    public PickThreeWheelAdapter(List<String> mTimeBeanList) {
        this.mTimeBeanList = mTimeBeanList;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // For example, "a b" displays as "a", and a string without spaces shows whole.
            return mTimeBeanList.get(index).split(" ")[0];
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return mTimeBeanList.size();
    }

    @Override
    public int indexOf(Object o) {
        // Compares against the full stored strings, not the shortened text the wheel shows.
        return mTimeBeanList.indexOf(o);
    }
}
