/*
 * Drives three linked wheels inside a given view: the first lists TimeBean days, the second the
 * hour strings of the selected day, and the third the entries that day's minute map keys to the
 * selected hour. setPicker looks up the wheels, fills them and attaches listeners, so the styling
 * setters need it to have run first. twoList and threeList track the day on the first wheel, and
 * both the scroll listeners and getTime read them. Changes are reported through an
 * ISelectTimeCallback, which must be set before setPicker to cover the third wheel.
 */
package com.prilania.fed.sdk.ui.wheel;

import android.view.View;

import com.aaron.pickertimeview.adapter.ArrayWheelAdapter;
import com.aaron.pickertimeview.listener.ISelectTimeCallback;
import com.aaron.pickertimeview.view.wheel.listener.OnItemSelectedListener;
import com.aaron.pickertimeview.view.wheel.view.WheelView;
import com.prilania.fed.sdk.ui.R;
import com.prilania.fed.sdk.ui.util.UICheckUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 管理WheelView的类
 */

public class PickerWheel {
    private WheelView wv_one;
    private WheelView wv_two;
    private WheelView wv_three;
    /**
     * One visibility flag per wheel, in order; setLunar throws unless there are exactly three
     * entries.
     */
    private boolean[] type;
    private int gravity;
    private int textSize;

    private ISelectTimeCallback mSelectChangeCallback;//条目选中事件监听
    private View view;
    private List<TimeBean> mTimeDataBean;
    /**
     * Hour strings of the current day; when this is null, getTime falls back to the day string.
     */
    private List<String> twoList;
    /**
     * Minute lists of the current day keyed by hour string, so the third wheel's content depends
     * on the second wheel's item.
     */
    private HashMap<String, List<String>> threeList;

    public PickerWheel(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        this.type = type;
        this.gravity = gravity;
        this.textSize = textSize;
    }

    public void setPicker(List<TimeBean> mCalendarDataBean) {
        this.mTimeDataBean = mCalendarDataBean;

        // Starts from the first day, matching the first wheel's initial index 0; an empty list
        // fails here with an index error before any wheel is set.
        twoList = mCalendarDataBean.get(0).getHourList();
        threeList = mCalendarDataBean.get(0).getMinuteList();

        setLunar(mCalendarDataBean, twoList, threeList);
    }


    /**
     * Fills all three wheels, then installs listeners, visibility and text size; the cascading
     * listeners read the twoList and threeList fields, so they see later day changes.
     */
    private void setLunar(final List<TimeBean> mTimeDataBean, final List<String> twoList, final HashMap<String, List<String>> threeList) {
        if (!UICheckUtils.isEmpty(mTimeDataBean)) {
            wv_one = (WheelView) view.findViewById(R.id.one);
            wv_two = (WheelView) view.findViewById(R.id.two);
            wv_three = (WheelView) view.findViewById(R.id.three);

            wv_one.setAdapter(new PickTimeWheelAdapter(mTimeDataBean));//设置显示数据
            wv_one.setLabel("");//添加文字
            wv_one.setGravity(gravity);
            wv_one.setCurrentItem(0);//初始化时显示的数据

            if (twoList != null && !twoList.isEmpty() && twoList.size() > 0) {
                wv_two.setAdapter(new ArrayWheelAdapter<String>(twoList));//设置显示数据
                wv_two.setLabel("");//添加文字
                wv_two.setGravity(gravity);
                wv_two.setCurrentItem(0);//初始化时显示的数据
            }

            if (threeList != null && !threeList.isEmpty() && threeList.size() > 0) {
                // The third wheel starts on the minutes keyed by the first hour, matching the
                // second wheel's index 0.
                wv_three.setAdapter(new PickThreeWheelAdapter(threeList.get(twoList.get(0))));//设置显示数据
                wv_three.setGravity(gravity);
                wv_three.setCurrentItem(0);//初始化时显示的数据
            }
        }

        //设置第一条目滚动监听事件
        wv_one.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Fields switch to the new day first so the refresh below and later getTime calls
                // use its lists; if its hour list is null, the wheels keep their old data while
                // getTime returns the day string.
                setTimeDataList(index);

                if (mTimeDataBean.get(index).getHourList() != null) {
                    wv_two.setAdapter(new ArrayWheelAdapter<String>(mTimeDataBean.get(index).getHourList()));//更新起始时间显示数据
                    wv_two.setCurrentItem(0);//滚动刷新
                    if (PickerWheel.this.threeList != null && !PickerWheel.this.threeList.isEmpty()) {
                        // Keys by the new day's first hour, since the second wheel was just reset
                        // to 0.
                        wv_three.setAdapter(new PickThreeWheelAdapter(PickerWheel.this.threeList.get(PickerWheel.this.twoList.get(0))));
                        wv_three.setCurrentItem(0);
                    }
                    if (mSelectChangeCallback != null) {
                        mSelectChangeCallback.onTimeSelectChanged();
                    }
                }
            }
        });

        //设置第二条目滚动监听事件
        wv_two.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Uses the hour now selected; for example, index 2 makes twoList.get(2) the key
                // into threeList.
                wv_three.setAdapter(new PickThreeWheelAdapter(PickerWheel.this.threeList.get(PickerWheel.this.twoList.get(index))));//更新起始时间显示数据
                wv_three.setCurrentItem(0);//滚动刷新
                if (mSelectChangeCallback != null) {
                    mSelectChangeCallback.onTimeSelectChanged();
                }
            }
        });

        //设置第三条目选择滚动监听事件
        setChangedListener(wv_three);

        // Checked only after the wheels and listeners are set, so a wrong length throws with the
        // wheels already filled.
        if (type.length != 3) {
            throw new IllegalArgumentException("type[] length is not 3");
        }
        wv_one.setVisibility(type[0] ? View.VISIBLE : View.GONE);
        wv_two.setVisibility(type[1] ? View.VISIBLE : View.GONE);
        wv_three.setVisibility(type[2] ? View.VISIBLE : View.GONE);

        /*每个条目的视图的 字体大小 */
        setContentTextSize();
    }

    /*****条目滚动监听******/
    private void setChangedListener(WheelView wheelView) {
        // The third wheel only gets a listener if a callback already exists, so a callback set
        // after setPicker never hears third-wheel changes.
        if (mSelectChangeCallback != null) {
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mSelectChangeCallback.onTimeSelectChanged();
                }
            });
        }
    }

    /**
     * Reloads both lists from the day at index; either may be null.
     */
    private void setTimeDataList(int index) {
        twoList = mTimeDataBean.get(index).getHourList();
        threeList = mTimeDataBean.get(index).getMinuteList();
    }

    /*****设置滚动条的X轴偏移量******/
    public void setTextXOffset(int xOffset_one, int xOffset_two, int xOffset_three) {
        // Acts on the wheels found in setLunar, so setPicker must have run; the other public
        // styling setters share this need.
        wv_one.setTextXOffset(xOffset_one);
        wv_two.setTextXOffset(xOffset_two);
        wv_three.setTextXOffset(xOffset_three);
    }

    /*****设置WheelView是否循环滚动******/
    public void setCyclic(boolean cyclic) {
        wv_one.setCyclic(cyclic);
        wv_two.setCyclic(cyclic);
        wv_three.setCyclic(cyclic);
    }

    /******设置是否只显示中间的label********/
    public void isCenterLabel(boolean isCenterLabel) {
        wv_one.isCenterLabel(isCenterLabel);
        wv_two.isCenterLabel(isCenterLabel);
        wv_three.isCenterLabel(isCenterLabel);
    }

    /*****每个条目的视图的字体大小*******/
    private void setContentTextSize() {
        wv_one.setTextSize(textSize);
        wv_two.setTextSize(textSize);
        wv_three.setTextSize(textSize);
    }

    /***********条目视图字体颜色*************/
    private void setTextColorOut() {
        wv_one.setTextColorOut(textColorOut);
        wv_two.setTextColorOut(textColorOut);
        wv_three.setTextColorOut(textColorOut);
    }

    /** 中间条目视图字体 颜色 */
    private void setTextColorCenter() {
        wv_one.setTextColorCenter(textColorCenter);
        wv_two.setTextColorCenter(textColorCenter);
        wv_three.setTextColorCenter(textColorCenter);
    }

    /** 分割线颜色 */
    private void setDividerColor() {
        wv_one.setDividerColor(dividerColor);
        wv_two.setDividerColor(dividerColor);
        wv_three.setDividerColor(dividerColor);
    }

    /** 设置分割线的类型 */
    private void setDividerType() {
        wv_one.setDividerType(dividerType);
        wv_two.setDividerType(dividerType);
        wv_three.setDividerType(dividerType);
    }

    /** 分割线的高度 */
    private void setLineSpacingMultiplier() {
        wv_one.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_two.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_three.setLineSpacingMultiplier(lineSpacingMultiplier);
    }


    // ---------------------------------------- 分割线的高度  分割线颜色  分割线样式 条目中间的字体颜色   条目外部的字体颜色设置方法  ---------------------------------------------

    /***** 设置分割线的高度 *****/
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) { this.lineSpacingMultiplier = lineSpacingMultiplier; setLineSpacingMultiplier(); }

    /****** 设置分割线的颜色 ******/
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        setDividerColor();
    }

    /***** 设置分割线的样式 *****/
    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        setDividerType();
    }

    /***** 更改文字的中心颜色******/
    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        setTextColorCenter();
    }

    /****** 更改文字的外部颜色 ******/
    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        setTextColorOut();
    }

    /**
     * Last styling values set through the public setters; the private no-argument overloads push
     * them to all three wheels.
     */
    private int dividerColor;//分割线颜色
    private WheelView.DividerType dividerType;//分割线类型
    private float lineSpacingMultiplier;//分割线高度
    private int textColorOut;
    private int textColorCenter;

    /************ 获取选中时间点 *************/
    public String getTime() {
        // Returns the full stored entry, not the first-space token the third wheel shows: with the
        // second wheel on hour h and the third on index 1, the result is threeList.get(h).get(1).
        // With no hour list, it returns the selected day's string.
        StringBuffer sb = new StringBuffer();
        if (twoList == null) {
            sb.append(mTimeDataBean.get(wv_one.getCurrentItem()).getDayStr());
        } else {
            sb.append(threeList.get(twoList.get(wv_two.getCurrentItem())).get(wv_three.getCurrentItem()));
        }
        return sb.toString();
    }


    /**
     * Must be set before setPicker for the third wheel's listener to be attached; the first two
     * wheels check for it at each event.
     */
    public void setSelectChangeCallback(ISelectTimeCallback mSelectChangeCallback) {
        this.mSelectChangeCallback = mSelectChangeCallback;
    }

    public boolean isScrolling() {
        return (wvIsScrolling(wv_one) || wvIsScrolling(wv_two) || wvIsScrolling(wv_three));
    }

    private boolean wvIsScrolling(WheelView wv) {
        // Hidden or missing wheels count as still, so only visible wheels can block a result.
        return wv != null && wv.getVisibility() == View.VISIBLE && wv.isScrolling();
    }
}
