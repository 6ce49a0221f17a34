/*
 * Shows a centered dialog with no title that lists a customer's customer-defined labels and
 * enterprise labels in two LabelWidget views, and a confirm button closes it. The constructor
 * inflates and wires the view tree. The label data goes into the widgets in onCreate, which runs
 * when the dialog is first shown, after the public constructor has stored the customer info.
 */
package com.prilania.fed.liutopia.rb.view.customer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.prilania.fed.base.view.utils.DementionUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.customer.widget.LabelWidget;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

public class LabelWidgetDialog extends Dialog {
    private CustomerInfoRes mCustomerInfoRes;
    private LabelWidget mCompanyLabelWidget;
    private LabelWidget mCustomizeLabelWidget;

    /**
     * The private constructor runs first and builds the views. The customer info is stored only
     * afterwards, which is still in time because initData reads it only from onCreate.
     */
    public LabelWidgetDialog(@NonNull Context context, CustomerInfoRes customerInfoRes) {
        this(context, R.style.quick_option_dialog);
        this.mCustomerInfoRes = customerInfoRes;
    }

    @SuppressLint("InflateParams")
    private LabelWidgetDialog(Context context, int themeSubject) {
        super(context, themeSubject);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_label_widget, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        initView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the display width less 94 dp converted by dip2px. For example, a 1080 px
        // wide screen at density 3 loses 282 px, which leaves a 798 px wide dialog.
        p.width = d.getWidth() - DementionUtil.dip2px(94);
        getWindow().setAttributes(p);
        initData();
    }

    private void initView(View contentView) {
        mCompanyLabelWidget = contentView.findViewById(R.id.company_label_widget);
        mCustomizeLabelWidget = contentView.findViewById(R.id.customize_label_widget);
        contentView.findViewById(R.id.bt_dialog_confirm).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            dismiss();
        });
    }


    private void initData() {
        CustomerInfoRes.CustomerTagGroupModelBean customerTagGroupModelBean = mCustomerInfoRes.getCustomerTag();
        // When the customer has no tag group, neither widget receives data.
        if (customerTagGroupModelBean != null){
            mCustomizeLabelWidget.setData(customerTagGroupModelBean.getCustomerLabelList());
            mCompanyLabelWidget.setData(customerTagGroupModelBean.getEnterpriseLabelList());
        }
    }

}
