/*
 * Holds, as public mutable fields with defaults, everything ServiceTimePicker reads to build,
 * style and wire a three-wheel picker. Most fields are read once in the picker's constructor, so
 * they must be set before it is built; only mTimeDataBean is read again, by setDate.
 */
package com.prilania.fed.sdk.ui.wheel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.aaron.pickertimeview.listener.CustomListener;
import com.aaron.pickertimeview.view.wheel.view.WheelView;
import com.prilania.fed.sdk.ui.R;

import java.util.List;

/**
 * 配置项
 */
public class ServicePickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;
    private static final int PICKER_VIEW_COLOR_TITLE = 0xFF2F2F2F;
    private static final int PICKER_VIEW_BG_COLOR_TITLE = 0xFFFFFFFF;
    private static final int PICKER_VIEW_BG_COLOR_DEFAULT = 0xFFFFFFFF;

    // 公共属性

    // 确定和取消文本
    public String textContentCancel;
    public String textContentConfirm;

    // 标题
    public String textContentTitle;

    // 选中项的坐标
    public int option1;
    public int option2;
    public int option3;

    /**
     * Called with the cancel button before the picker dismisses.
     */
    public View.OnClickListener cancelListener;// 取消按钮回调监听
    /**
     * When set, layoutRes is inflated instead of the default layout and handed to this listener;
     * that layout still needs the timepicker container and the one, two and three wheels.
     */
    public CustomListener customListener;// 自定义布局监听

    // 选项的单位
    public String label1;
    public String label2;
    public String label3;

    // 单位的自定义文本
    public String label_one;
    public String label_two;
    public String label_three;

    // x轴偏移量
    public int x_offset_one;
    public int x_offset_two;
    public int x_offset_three;

    // 循环 第一个 第二个 第三个
    public boolean cyclic1 = false;
    public boolean cyclic2 = false;
    public boolean cyclic3 = false;

    // 原数据返回
    public boolean isRestoreItem = false;


    /**
     * Visibility of the day, hour and minute wheels, in order; any length other than three makes
     * PickerWheel throw.
     */
    public boolean[] type = new boolean[]{true, true, true};//显示类型
    /**
     * Applied to all three wheels together.
     */
    public boolean cyclic = false;//是否循环滚动

    // 文字对齐方式
    public int textGravity = Gravity.CENTER;

    // 确定和取消文本颜色
    public int textColorConfirm = 0xFF378BFF;
    public int textColorCancel = 0xFF999999;//按钮取消

    // 标题文字颜色
    public int textColorTitle = PICKER_VIEW_COLOR_TITLE;

    // 滚轮背景颜色 滚轮顶部和底部背景颜色
    public int bgColorWheel = PICKER_VIEW_BG_COLOR_DEFAULT;
    public int bgColorTitle = PICKER_VIEW_BG_COLOR_TITLE;

    // 按钮文字大小
    public int textSizeSubmitCancel = 16;

    // 标题文字大小
    public int textSizeTitle = 16;
    // 条目文字大小
    public int textSizeContent = 20;


    // 条目滚轮内容 字体颜色
    public int textColorOut = 0xFF999999;
    public int textColorCenter = 0xFF2F2F2F;

    // 条目滚轮内容 分割线颜色 和 条目内 分割线上下外的颜色
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = 0xFFFFFFFF;

    // 条目滚轮内容 分割线高度
    public float lineSpacingMultiplier = 2.2f;

    // dismiss方式 可取消 选项滚动是否只显示中间label
    public boolean cancelable = true;
    public boolean isCenterLabel = false;

    // 自定义字体
    public Typeface font = Typeface.MONOSPACE;

    // 条目滚轮内容 条目分割线的样式，FILL 填满效果，WARP 包裹文字效果，CIRCLE 条目文字无分割线，仅周边部分有分割线
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;



    // 自定义属性
    public int layoutRes;//内容区域布局
    /**
     * Day list for the wheels; null leaves them unfilled, and an empty list fails when the wheels
     * are built.
     */
    public List<TimeBean> mTimeDataBean;
    public Context context;
    public ViewGroup decorView;//activity的根View
    /**
     * Receives the full selected entry on submit, unless a wheel is still scrolling.
     */
    public OnServiceTimeSelectListener timeSelectListener;
    /**
     * Returned by the picker's isDialog.
     */
    public boolean isDialog;//是否为Dialog模式
    /**
     * Only wired if set before the picker is constructed; it then receives the selection on each
     * wheel change.
     */
    public OnTimeSelectChangeListener timeSelectChangeListener;// 时间滚动 回调监听

    /**
     * @param type 选择器类型，两种类型使用同一布局
     */
    public ServicePickerOptions(int type) {
        if (type == TYPE_PICKER_OPTIONS) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_options;
        }
    }

}
