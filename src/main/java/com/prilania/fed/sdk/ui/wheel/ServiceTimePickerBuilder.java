/*
 * Fluent builder for a ServiceTimePicker: the constructor creates one ServicePickerOptions in
 * time-picker mode holding the context and selection listener, every setter writes one or more
 * fields of that object and returns the builder for chaining, and build() passes the object to a
 * new ServiceTimePicker. Setters may be called in any order and repeated; the last value written
 * to a field wins. Because build() hands over this builder's own options instance, setters called
 * after build() still write to that same object.
 */
package com.prilania.fed.sdk.ui.wheel;

import android.content.Context;
import android.view.ViewGroup;

import com.aaron.pickertimeview.listener.CustomListener;
import com.aaron.pickertimeview.view.wheel.view.WheelView;

import java.util.List;

/**
 * 建造者
 */

public class ServiceTimePickerBuilder {

    /**
     * The only options object; created in the constructor, filled by all setters and never
     * replaced.
     */
    private ServicePickerOptions mServicePickerOptions;

    public ServiceTimePickerBuilder(Context context, OnServiceTimeSelectListener listener) {
        // The picker type is fixed here and no setter changes it, so this builder always produces
        // the time variant.
        mServicePickerOptions = new ServicePickerOptions(ServicePickerOptions.TYPE_PICKER_TIME);
        mServicePickerOptions.context = context;
        // Stored as given; the builder never checks the listener or context for null.
        mServicePickerOptions.timeSelectListener = listener;
    }

    /**
     * @param gravity 内容显示位置
     */
    public ServiceTimePickerBuilder setGravity(int gravity) {
        mServicePickerOptions.textGravity = gravity;
        return this;
    }

    /**
     * 设置选中类型 0：选中日，1：时，2：分钟
     *
     * @param type
     * @return
     */
    public ServiceTimePickerBuilder setType(boolean[] type) {
        // The caller's array itself is kept, not copied, so later edits to that array show up in
        // the options.
        mServicePickerOptions.type = type;
        return this;
    }

    /**
     * 设置时间数据
     *
     * @param timeBeans
     * @return
     */
    public ServiceTimePickerBuilder setTimeDataList(List<TimeBean> timeBeans) {
        // Each TimeBean carries one day with its hours and minutes; the list reference is stored
        // as passed, so changes the caller makes to it later are visible through the options.
        mServicePickerOptions.mTimeDataBean = timeBeans;
        return this;
    }

    /**
     * 设置确定按钮文字
     *
     * @param textContentConfirm
     */
    public ServiceTimePickerBuilder setSubmitText(String textContentConfirm) {
        mServicePickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }


    /**
     * Sets the isDialog option only; decorView from setDecorView is a separate field and is not
     * cleared here.
     */
    public ServiceTimePickerBuilder isDialog(boolean isDialog) {
        mServicePickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param textContentCancel
     */
    public ServiceTimePickerBuilder setCancelText(String textContentCancel) {
        mServicePickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    /**
     * 设置头部标题
     */

    public ServiceTimePickerBuilder setTitleText(String textContentTitle) {
        mServicePickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 确定按钮颜色
     */

    public ServiceTimePickerBuilder setSubmitColor(int textColorConfirm) {
        mServicePickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * 取消按钮颜色
     */

    public ServiceTimePickerBuilder setCancelColor(int textColorCancel) {
        mServicePickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * 设置 decorView
     */

    public ServiceTimePickerBuilder setDecorView(ViewGroup decorView) {
        mServicePickerOptions.decorView = decorView;
        return this;
    }

    /**
     * 滚轮背景颜色
     */

    public ServiceTimePickerBuilder setBgColor(int bgColorWheel) {
        mServicePickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * 标题背景颜色 Color
     */

    public ServiceTimePickerBuilder setTitleBgColor(int bgColorTitle) {
        mServicePickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    /**
     * 标题字体颜色 Color
     */

    public ServiceTimePickerBuilder setTitleColor(int textColorTitle) {
        mServicePickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * 确定取消按钮大小
     */

    public ServiceTimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        mServicePickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /**
     * 标题字体大小
     */

    public ServiceTimePickerBuilder setTitleSize(int textSizeTitle) {
        mServicePickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }


    /**
     * 内容字体大小
     */

    public ServiceTimePickerBuilder setContentTextSize(int textSizeContent) {
        mServicePickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 自定义布局
     *
     * @param layoutRes            资源id
     */
    public ServiceTimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        // Layout id and listener are always set together, so a custom layout cannot be given
        // without also replacing the listener, even with null.
        mServicePickerOptions.layoutRes = layoutRes;
        mServicePickerOptions.customListener = customListener;
        return this;
    }

    /**
     * 条目间距倍数
     */

    public ServiceTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mServicePickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 分割线的颜色
     *
     * @param dividerColor
     */
    public ServiceTimePickerBuilder setDividerColor(int dividerColor) {
        mServicePickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * 分割线的类型
     *
     * @param dividerType
     */
    public ServiceTimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        mServicePickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * 选中项的文字颜色
     *
     * @param textColorCenter
     */
    public ServiceTimePickerBuilder setTextColorCenter(int textColorCenter) {
        mServicePickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 滚轮外文字颜色
     *
     * @param textColorOut
     */
    public ServiceTimePickerBuilder setTextColorOut(int textColorOut) {
        mServicePickerOptions.textColorOut = textColorOut;
        return this;
    }


    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环滚动
     * @return
     */
    public ServiceTimePickerBuilder isCyclic(boolean cyclic) {
        mServicePickerOptions.cyclic = cyclic;
        return this;
    }

    /**
     * 设置是否能取消
     * 外部点击
     *
     * @param cancelable
     * @return
     */
    public ServiceTimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mServicePickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * 设置外部遮罩颜色
     *
     * @param outSideColor
     * @return
     */
    @Deprecated
    public ServiceTimePickerBuilder setBackgroundId(int outSideColor) {
        // Writes the same outSideColor field as setOutSideColor, so whichever of the two runs last
        // decides the colour.
        mServicePickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * 设置外部遮罩颜色
     *
     * @param outSideColor
     * @return
     */
    public ServiceTimePickerBuilder setOutSideColor(int outSideColor) {
        mServicePickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * 设置单位字符串
     */
    public ServiceTimePickerBuilder setLabel(String label_one, String label_two, String label_three) {
        // All three labels are replaced on every call; to change one, pass the current values for
        // the other two, since null overwrites as well.
        mServicePickerOptions.label_one = label_one;
        mServicePickerOptions.label_two = label_two;
        mServicePickerOptions.label_three = label_three;
        return this;
    }

    /**
     * 设置x轴偏移量
     *
     * @param x_offset_one
     * @param x_offset_two
     * @param x_offset_three
     * @return
     */
    public ServiceTimePickerBuilder setTextXOffset(int x_offset_one, int x_offset_two, int x_offset_three) {
        // Like setLabel, every call overwrites all three offsets, so a zero passed for one column
        // replaces any earlier value.
        mServicePickerOptions.x_offset_one = x_offset_one;
        mServicePickerOptions.x_offset_two = x_offset_two;
        mServicePickerOptions.x_offset_three = x_offset_three;
        return this;
    }

    /**
     * 设置分割线之间的文字
     *
     * @param center_label
     * @return
     */
    public ServiceTimePickerBuilder isCenterLabel(boolean center_label) {
        // Only sets the flag; the label strings themselves come from setLabel.
        mServicePickerOptions.isCenterLabel = center_label;
        return this;
    }

    /**
     * May be called more than once; each call creates a new ServiceTimePicker over the same shared
     * options object.
     */
    public ServiceTimePicker build() {
        return new ServiceTimePicker(mServicePickerOptions);
    }
}
