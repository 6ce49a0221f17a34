/*
 * Screen at route "/db/create/customer" that takes a customer's name and phone, checks both and
 * posts them to the create-customer API. initData may prefill the phone from the "parameter1"
 * extra, and a tap on commit runs createCustomer. The request runs on an IO thread and its result
 * is delivered on the main thread. Success opens the customer information screen with the returned
 * data and closes this one, while failure shows the server message or a fallback text.
 */
package com.prilania.fed.liutopia.db.view.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.DbCreateCustomerReq;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 *      新建客户
 * </p>
 * A name and a valid phone create the customer; its information screen opens next.
 */
@Route(path = "/db/create/customer")
public class CreateCustomerActivity extends DbBaseActivity {

    private EditText mEtCustomerName;
    private EditText mEtCustomerPhone;

    @Override
    public int setLayoutId() {
        return R.layout.activity_db_create_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mEtCustomerName = findViewById(R.id.et_customer_name);
        mEtCustomerPhone = findViewById(R.id.et_customer_phone);
        findViewById(R.id.tv_commit_create).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.db_create_customer);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        // A caller may hand over the phone it already knows, e.g. from a call.
        String phone = getIntent().getStringExtra("parameter1");
        if (!CheckUtils.isEmpty(phone)) {
            mEtCustomerPhone.setText(phone);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit_create) {
            createCustomer();
        }
    }

    /**
     * The name is checked before the phone, so a form missing both shows only the name hint; the
     * loading view appears only after both checks pass.
     */
    private void createCustomer() {
        String name = mEtCustomerName.getText().toString().trim();
        String phone = mEtCustomerPhone.getText().toString().trim();
        if (CheckUtils.isEmpty(name)) {
            ToastUtil.shortShow(getResources().getString(R.string.db_customer_name_hint));
            return;
        }
        if (!CheckUtils.isPhoneNumber(phone)) {
            ToastUtil.shortShow(getResources().getString(R.string.db_phone_error));
            return;
        }
        showLoading();
        DBDataManager.getSingleton().getAppApi()
                .createCustomer(new DbCreateCustomerReq(name, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<String>() {
                    @Override
                    public void onAmSucceed(BaseResponse<String> response) {
                        // Success needs code 0 and non-empty data; anything else goes through
                        // onAmFailed, so the loading view is hidden and a message shown as for a
                        // server failure.
                        if (response.getCode() != 0 || CheckUtils.isEmpty(response.getData())) {
                            onAmFailed(response);
                            return;
                        }
                        hideLoading();
                        ToastUtil.shortShow(getResources().getString(R.string.success_text));
                        // The returned data travels as "parameter1", the same extra name this
                        // screen reads its phone from, and finish() then drops this form from the
                        // back stack.
                        ARouter.getInstance().build("/db/customer/info")
                                .withString("parameter1", response.getData())
                                .navigation();
                        finish();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<String> response) {
                        hideLoading();
                        // Falls back to the no_result text when the response has no message.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())
                                ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    @Override
    protected IPresenter createPresenter() {
        // Null presenter: the screen calls the API directly through DBDataManager.
        return null;
    }
}
