/*
 * Shows each TimeBean of a list on a wheel as its day string, with an empty string for
 * out-of-range indexes.
 */
package com.prilania.fed.sdk.ui.wheel;

import com.aaron.pickertimeview.view.wheel.adapter.WheelAdapter;

import java.util.List;

/**
 * WheelAdapter实现类
 */

public class PickTimeWheelAdapter  implements WheelAdapter {

    private List<TimeBean> mTimeBeanList;

    public PickTimeWheelAdapter(List<TimeBean> mTimeBeanList) {
        this.mTimeBeanList = mTimeBeanList;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return mTimeBeanList.get(index).getDayStr();
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return mTimeBeanList.size();
    }

    @Override
    public int indexOf(Object o) {
        // Searches the TimeBean list itself, not the day strings the wheel displays.
        return mTimeBeanList.indexOf(o);
    }
}
