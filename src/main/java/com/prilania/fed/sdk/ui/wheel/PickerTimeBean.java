package com.prilania.fed.sdk.ui.wheel;

import java.io.Serializable;
import java.util.List;

/**
 * The data of a ServiceTimePicker: one TimeBean per item of the first wheel.
 */
public class PickerTimeBean implements Serializable {
    private List<TimeBean> mTimeDataBean;

    public List<TimeBean> getmTimeDataBean() {
        return mTimeDataBean;
    }

    public void setmTimeDataBean(List<TimeBean> mTimeDataBean) {
        this.mTimeDataBean = mTimeDataBean;
    }
}
