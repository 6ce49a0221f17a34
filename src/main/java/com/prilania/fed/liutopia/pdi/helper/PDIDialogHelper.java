/*
 * Builds and shows fixed-width CustomerDialog popups of three kinds: vehicle task confirmations, a
 * plain title-and-content confirmation, and a read-only task status list. The two vehicle-cleaning
 * entry points only pick a localized prompt. They then delegate to showPDITaskConfirmDialog, which
 * parses a JSON string into VehicleInfoBean and fills the text views and Glide images from it. In
 * the two-button dialogs, each button first dismisses the dialog and then reports to the optional
 * OnDialogClickListener. If the context is null, or required text is empty, each method returns
 * quietly without showing anything.
 */
package com.prilania.fed.liutopia.pdi.helper;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.view.widget.PDITaskItemStatusWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CustomerDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.List;

@NBSInstrumented
public class PDIDialogHelper {

    /**
     * 车位媒洗 清洗 确认
     */
    public static void showVehicleClearStartConfirmDialog(Context context, String vehicleBeanJsonStr, OnDialogClickListener listener) {
        // With a null context nothing is shown and the listener is never called, so a caller
        // waiting for onConfirm or onCancel gets no callback.
        if (context == null) {
            return;
        }

        // The start and finish variants differ only in this prompt; the JSON and the listener pass
        // through unchanged.
        showPDITaskConfirmDialog(context, context.getString(R.string.are_you_ure_to_wash_the_vehicle), vehicleBeanJsonStr, listener);
    }

    /**
     * 车位媒洗 清洗完成  确认
     */
    public static void showVehicleClearFinishConfirmDialog(Context context, String vehicleBeanJsonStr, OnDialogClickListener listener) {
        if (context == null) {
            return;
        }
        showPDITaskConfirmDialog(context, context.getString(R.string.please_confirm_the_cleaning_is_completed_and_submit), vehicleBeanJsonStr, listener);
    }

    /**
     * PDI task  确认
     */
    public static void showPDITaskConfirmDialog(Context context, String title, String vehicleBeanJsonStr, OnDialogClickListener listener) {
        if (context == null) {
            return;
        }
        // Both a prompt and the vehicle JSON are required; if either is empty, the method stops
        // before any parsing or layout inflation.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(vehicleBeanJsonStr)) {
            return;
        }

        Gson gson = new Gson();
        // Gson fills fields by their names, so the JSON key "vin" becomes the title and the key
        // "isLock" sets the lock flag; keys with no matching field are ignored.
        VehicleInfoBean vehicleBean = NBSGsonInstrumentation.fromJson(gson, vehicleBeanJsonStr, VehicleInfoBean.class);
        // A null result aborts without a dialog; Gson returns null, for example, for the JSON text
        // null.
        if (vehicleBean == null) {
            return;
        }

        // The dp_320 dimension is converted to whole pixels, so the dialog width scales with
        // screen density.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_320);
        final CustomerDialog customerDialog = new CustomerDialog(context, R.style.SimpleDialog);
        // The layout must be set here first, because the findViewById lookups below search it for
        // these ids.
        customerDialog.initWidthDialog(context, R.layout.layout_pdi_task_confirm_dialog, width);
        TextView tvTitle = customerDialog.findViewById(R.id.tv_title);
        TextView tvConfirm = customerDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = customerDialog.findViewById(R.id.tv_cancel);
        TextView tvContent = customerDialog.findViewById(R.id.tv_content);
        TextView tvDesc = customerDialog.findViewById(R.id.tv_desc);
        ImageView ivColor = customerDialog.findViewById(R.id.iv_color);
        ImageView ivWheel = customerDialog.findViewById(R.id.iv_wheel);
        ImageView ivInner = customerDialog.findViewById(R.id.iv_inner);
        ImageView ivLayout = customerDialog.findViewById(R.id.iv_layout);
        ImageView ivLock = customerDialog.findViewById(R.id.iv_lock);
        tvTitle.setText(vehicleBean.getVin());
        tvContent.setText(title);
        tvDesc.setText(vehicleBean.getDesc());

        // The color, interior, wheel and layout fields are passed to Glide as image sources, not
        // as color values, and each request is bound to its own ImageView.
        Glide.with(ivColor).load(vehicleBean.getColor()).into(ivColor);
        Glide.with(ivInner).load(vehicleBean.getInteriorColor()).into(ivInner);
        Glide.with(ivWheel).load(vehicleBean.getWheelColor()).into(ivWheel);
        Glide.with(ivLayout).load(vehicleBean.getVehicleLayout()).into(ivLayout);
        // GONE, rather than INVISIBLE, frees the lock icon's space when the vehicle is not locked.
        ivLock.setVisibility(vehicleBean.isLock() ? View.VISIBLE : View.GONE);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NBS enter and exit calls bracket the handler body, so any work added to this
                // handler must stay between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Because the dialog is dismissed before the callback, the listener always runs
                // with this dialog already closed and may safely open another one.
                customerDialog.dismiss();
                // The listener is optional; when it is null, the button only closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Cancel mirrors confirm, except that it reports onCancel.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                customerDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        customerDialog.show();
    }

    /**
     * 展示简单 case确认
     */
    public static void showSimpleConfirmDialog(Context context, String title, String content, OnDialogClickListener listener) {
        if (context == null) {
            return;
        }
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_320);
        final CustomerDialog customerDialog = new CustomerDialog(context, R.style.SimpleDialog);
        customerDialog.initWidthDialog(context, R.layout.layout_simple_confirm_dialog, width);
        TextView tvConfirm = customerDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = customerDialog.findViewById(R.id.tv_cancel);
        TextView tvContent = customerDialog.findViewById(R.id.tv_content);
        TextView tvTitle = customerDialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvContent.setText(content);
        // Empty or null content hides the body, leaving only the title and the buttons; the title
        // is set as given even when it is empty.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // The scrolling movement method lets content longer than the view scroll inside it instead
        // of being cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                customerDialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                customerDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        customerDialog.show();
    }


    /**
     * 展示pdi task item  status dialog 弹窗
     */
    public static void showPDITaskItemStatusDialog(Context context, String title, String data) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(data)) {
            return;
        }

        // The list stays null when parsing fails, so a malformed data string still opens the
        // dialog and passes null to the widget.
        List<PDITaskItemStatusWidget.TaskInfo> taskInfoList = null;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<TaskInfo> type that erasure
            // would otherwise lose, so Gson builds TaskInfo items rather than plain maps.
            Type type = new TypeToken<List<PDITaskItemStatusWidget.TaskInfo>>() {
            }.getType();
            taskInfoList = NBSGsonInstrumentation.fromJson(gson, data, type);
        } catch (Exception ignore) {
        }

        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_320);
        final CustomerDialog customerDialog = new CustomerDialog(context, R.style.SimpleDialog);
        customerDialog.initWidthDialog(context, R.layout.layout_pdi_task_item_status_dialog, width);
        TextView tvConfirm = customerDialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = customerDialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // The status rows come entirely from this widget; this method only sets the title and the
        // confirm button.
        PDITaskItemStatusWidget taskItemStatusWidget = customerDialog.findViewById(R.id.PDI_task_item_status_widget);
        taskItemStatusWidget.setData(taskInfoList);
        customerDialog.show();
        // This dialog has a single button and no listener; the button only closes the dialog.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                customerDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    //车辆信息
    final static class VehicleInfoBean {
        /**
         * color  颜色
         * desc     描述
         * interiorColor 内饰颜色
         * isLock   是否锁车
         * vehicleLayout 车辆平面图
         * vin vin
         * wheelColor 轮毂
         */
        private String vin;
        private String desc;
        private String wheelColor;
        private String color;
        private String interiorColor;
        private String vehicleLayout;
        /**
         * Gson sets this field from the JSON key isLock; the setter name setLock plays no part in
         * the JSON mapping.
         */
        private boolean isLock;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWheelColor() {
            return wheelColor;
        }

        public void setWheelColor(String wheelColor) {
            this.wheelColor = wheelColor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getInteriorColor() {
            return interiorColor;
        }

        public void setInteriorColor(String interiorColor) {
            this.interiorColor = interiorColor;
        }

        public String getVehicleLayout() {
            return vehicleLayout;
        }

        public void setVehicleLayout(String vehicleLayout) {
            this.vehicleLayout = vehicleLayout;
        }

        public boolean isLock() {
            return isLock;
        }

        public void setLock(boolean lock) {
            isLock = lock;
        }
    }

    /**
     * Callbacks from the two-button dialogs; each button press fires exactly one of them, after
     * the dialog has been dismissed.
     */
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

}
