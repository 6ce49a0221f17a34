/*
 * Shows a centered dialog where the user types a new name for a customer account, and submits that
 * name to the customer API. Callers chain the setters after construction, and the views already
 * exist by then because the constructor inflates the layout and finds them. Confirm reads the
 * typed text, sends an update request on an IO thread and handles the reply on the main thread,
 * with a loading state shown until the reply is handled. On success it calls the listener's
 * onRefresh and closes. On failure it shows the server message or a fallback string.
 */
package com.prilania.fed.liutopia.rb.view.customer.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialog;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DementionUtil;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.ModifyCustomerNameReq;
import com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyCustomerNameDialog extends BaseDialog {
    /**
     * Only its onRefresh callback is used here, after a successful rename.
     */
    private SelectPersonRelationDialog.OnSelectPersonRelationListener mOnSelectPersonRelationListener;
    private String mCustomerAccountId;
    private String mCustomerName;
    private AutoCompleteTextView mModifyNameEdit;

    public ModifyCustomerNameDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    @SuppressLint("InflateParams")
    private ModifyCustomerNameDialog(Context context, int themeSubject) {
        super(context, themeSubject);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_modify_customer_name, null);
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
        // Same sizing as the label dialog: centered, with the display width less 94 dp.
        p.width = d.getWidth() - DementionUtil.dip2px(94);
        getWindow().setAttributes(p);
    }

    private void initView(View contentView) {
        mModifyNameEdit = contentView.findViewById(R.id.modify_name_edit);
        contentView.findViewById(R.id.bt_dialog_cancel).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            dismiss();
        });
        contentView.findViewById(R.id.bt_dialog_confirm).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            getModifyName();
        });
    }


    public ModifyCustomerNameDialog setCustomerAccountId(String customerAccountId) {
        mCustomerAccountId = customerAccountId;
        return this;
    }

    /**
     * The current name is set as the hint, not the text, so the field starts empty and confirm
     * sends nothing until the user types. This setter works at any point after construction
     * because initView has already assigned mModifyNameEdit.
     */
    public ModifyCustomerNameDialog setCustomerName(String customerName) {
        mCustomerName = customerName;
        mModifyNameEdit.setHint(mCustomerName);
        return this;
    }

    public ModifyCustomerNameDialog setOnSelectPersonRelationListener(SelectPersonRelationDialog.OnSelectPersonRelationListener onSelectPersonRelationListener) {
        this.mOnSelectPersonRelationListener = onSelectPersonRelationListener;
        return this;
    }

    private void getModifyName() {
        String modifyName = mModifyNameEdit.getText().toString();
        // Both the account id and the typed name must be non-empty. Otherwise the click does
        // nothing and the dialog stays open.
        if (!CheckUtils.isEmpty(mCustomerAccountId) && !CheckUtils.isEmpty(modifyName)) {
            showLoading();
            RBDataManager.getSingleton().getCustomerApi().getUpdateCustomerName(new ModifyCustomerNameReq(mCustomerAccountId,
                    modifyName, "RB"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiUtopiaRequestListener<Object>() {
                        @Override
                        public void onAmSucceed(BaseResponse<Object> response) {
                            // Only a code of 0 counts as success. Any other code takes the failure
                            // path, so the loading state is cleared and a message is shown.
                            if (response.getCode() == 0) {
                                ModifyCustomerNameDialog.this.hideLoading();
                                mOnSelectPersonRelationListener.onRefresh();
                                ModifyCustomerNameDialog.this.dismiss();
                            } else {
                                onAmFailed(response);
                            }
                        }

                        @Override
                        public void onAmFailed(BaseResponse<Object> response) {
                            ModifyCustomerNameDialog.this.hideLoading();
                            // A null response only clears the loading state and shows no toast.
                            if (response == null) {
                                return;
                            }
                            // Shows the server's message when it has one, and falls back to the
                            // error_mag string resource when that message is empty.
                            ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ?
                                    ModifyCustomerNameDialog.this.getContext().getResources().getString(R.string.error_mag) : response.getMsg());
                        }
                    });
        }
    }
}
